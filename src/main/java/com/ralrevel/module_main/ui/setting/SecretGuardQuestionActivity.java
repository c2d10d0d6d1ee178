/*
 * Lets the user bind a security question to the account or unbind it. On load it draws an image
 * captcha and asks the presenter whether a question is already bound. The check callbacks set
 * isBind and switch the screen between bind mode, with the captcha row shown, and unbind mode,
 * with it hidden. The confirm button reads isBind to choose between the bind and unbind presenter
 * calls. Their success callbacks flip the mode and reset every input, so the next action starts
 * from a fresh selection.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SecretGuardQuestionPresenter;
import com.ralrevel.module_main.view.SecretGuardQuestionView;

@Route(path = "/main/setting/SecretGuardQuestionActivity")
public class SecretGuardQuestionActivity extends BaseActivity<SecretGuardQuestionPresenter, MainModel> implements SecretGuardQuestionView {


    private AppCompatTextView main_secret_guard_tv_question;
    private LinearLayout main_secret_guard_code_layout;
    private EditText main_secret_guard_et_code;
    private AppCompatImageView main_secret_guard_iv_code;
    private EditText main_secret_guard_et_answer;
    private TextView main_secret_guard_isBind;
    private TextView main_secret_guard_confirm_bind;
    /**
     * Lowercased text of the captcha image now on screen; it is replaced every time a new bitmap
     * is drawn.
     */
    private String imgCode;
    /**
     * Starts false and is set only by the presenter callbacks, so until the bind check answers,
     * the confirm button takes the bind path.
     */
    private boolean isBind;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_secret_guard_question;
    }

    @Override
    protected void initView() {
        main_secret_guard_tv_question = findViewById(R.id.main_secret_guard_tv_question);
        main_secret_guard_code_layout = findViewById(R.id.main_secret_guard_code_layout);
        main_secret_guard_et_code = findViewById(R.id.main_secret_guard_et_code);
        main_secret_guard_iv_code = findViewById(R.id.main_secret_guard_iv_code);
        main_secret_guard_et_answer = findViewById(R.id.main_secret_guard_et_answer);
        main_secret_guard_isBind = findViewById(R.id.main_secret_guard_isBind);
        main_secret_guard_confirm_bind = findViewById(R.id.main_secret_guard_confirm_bind);

        // Clicks from these three views go to onClick below, which dispatches by view id after the
        // base class handles the click first.
        main_secret_guard_tv_question.setOnClickListener(this);
        main_secret_guard_iv_code.setOnClickListener(this);
        main_secret_guard_confirm_bind.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);
        setTitles(R.string.secretGuardQuestion);

        // The typed code is lowercased before it is compared with imgCode, so case is ignored: an
        // image reading "aB3x" accepts "AB3X".
        main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();

        // The answer arrives in checkSecretGuardIsBindSuccess or checkSecretGuardIsBindFail, which
        // set up the rest of the screen.
        mPresenter.checkSecretGuardIsBind("secret");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_secret_guard_tv_question) {
            showSelectedSecretGuardQuestion();

        } else if (id == R.id.main_secret_guard_iv_code) {
            // Tapping the image draws a new captcha and replaces imgCode, so any code typed for
            // the old image no longer matches.
            main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();

        } else if (id == R.id.main_secret_guard_confirm_bind) {
            String question = main_secret_guard_tv_question.getText().toString().trim();
            // A question counts as picked only when the visible text differs from the placeholder
            // string; the success callbacks restore that placeholder, so a new pick is needed
            // after each bind or unbind.
            if (question.equals(getString(R.string.pleaseSelectedSecretGuardQuestion))) {
                ToastUtils.showToast(mContext, getString(R.string.pleaseSelectedSecretGuardQuestion));
                return;
            }
            // Unbinding needs only the question and its answer; the captcha row is hidden in this
            // mode and is not checked.
            if (isBind) {
                String answer = main_secret_guard_et_answer.getText().toString().trim();
                if (MyUtil.isEmpty(answer)) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                    return;
                }
                mPresenter.unBindSecretGuardQuestion(question, answer);

            } else {
                // Binding checks, in this order, that a captcha was typed, that it matches
                // imgCode, and that an answer was typed, and stops at the first failure with a
                // toast.
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();

                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }

                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }

                String answer = main_secret_guard_et_answer.getText().toString().trim();
                if (MyUtil.isEmpty(answer)) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                    return;
                }

                mPresenter.bindSecretGuardQuestion(question, answer, 1);

            }


        }

    }

    /**
     * Shows a bottom sheet listing six fixed questions. Tapping one writes its string resource
     * into the question view and closes the sheet; the cancel entry closes it without changing the
     * current text. The question sent to the server is whatever text this view holds.
     */
    private void showSelectedSecretGuardQuestion() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_forget_fatherName = v.findViewById(R.id.main_forget_fatherName);
                        TextView main_forget_motherName = v.findViewById(R.id.main_forget_motherName);
                        TextView main_forget_wifeBirthday = v.findViewById(R.id.main_forget_wifeBirthday);
                        TextView main_forget_likeColor = v.findViewById(R.id.main_forget_likeColor);
                        TextView main_forget_likeFood = v.findViewById(R.id.main_forget_likeFood);
                        TextView main_forget_friendName = v.findViewById(R.id.main_forget_friendName);

                        v.findViewById(R.id.main_forget_check_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_fatherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourFatherName);
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_motherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourMotherName);
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_wifeBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourWifeBirthday);
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_likeColor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourLikeColor);
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_likeFood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourLikeFood);
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_friendName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_secret_guard_tv_question.setText(R.string.yourFriendName);
                                BottomDialog.cancel();
                            }
                        });

                    }
                })
                .setLayoutRes(R.layout.main_forget_selected_question_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void checkSecretGuardIsBindSuccess(Object objectResult) {
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
    }

    @Override
    public void checkSecretGuardIsBindFail(String msg) {
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
    }

    @Override
    public void bindSecretGuardQuestionSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "绑定成功");
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
        main_secret_guard_tv_question.setText(R.string.pleaseSelectedSecretGuardQuestion);
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_et_answer.getText().clear();
    }

    @Override
    public void bindSecretGuardQuestionFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void unBindSecretGuardQuestionSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "解绑成功");
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardQuestion);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
        main_secret_guard_tv_question.setText(R.string.pleaseSelectedSecretGuardQuestion);
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_et_answer.getText().clear();
    }

    @Override
    public void unBindSecretGuardQuestionFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
