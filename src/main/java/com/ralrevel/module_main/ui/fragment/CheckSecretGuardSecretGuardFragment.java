/*
 * Runs one identity-check step for an account: depending on the check type in its arguments it
 * shows a phone-and-code form, an email-and-code form, or a security question and answer. Clicks
 * are validated locally and then handed to the presenter, which reports back through the success
 * and fail callbacks of the view interface. A send-code success starts a shared 60-second
 * countdown that disables and relabels the visible send button. A passed check posts one of two
 * event bus events, chosen by the source flag, and a failed one shows the error text as a toast.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.CheckSecretGuardPresenter;
import com.ralrevel.module_main.view.CheckSecretGuardView;

/**
 * The fragment is both the view the presenter calls back and the click listener for its own
 * widgets, so the presenter request and its result land in the same object.
 */
public class CheckSecretGuardSecretGuardFragment extends BaseFragment<CheckSecretGuardPresenter, MainModel>
        implements CheckSecretGuardView {
    private LinearLayout main_forget_phone_code_layout;
    private LinearLayout main_forget_email_code_layout;

    private EditText main_forget_et_phone;
    private EditText main_forget_phone_et_code;
    private TextView main_forget_phone_tv_code;
    private EditText main_forget_et_email;
    private EditText main_forget_email_et_code;
    private TextView main_forget_email_tv_code;
    private EditText main_forget_et_answer;
    private TextView main_forget_selected_question;
    private TextView main_forget_check_next;

    /**
     * Set once in initData from the arguments; the values acted on are "phone", "mail" and
     * "secret", and any other value leaves every input group untouched and makes the next button
     * do nothing.
     */
    private String checkType;
    /**
     * Passed unchanged to each presenter check call, never shown or edited here.
     */
    private String account;
    /**
     * Picks the event posted after a passed check: true sends the pay-password event, false the
     * forget-password event.
     */
    private boolean source;

    /**
     * Stores all three values in the arguments bundle rather than in fields, so initData can read
     * them back from getArguments().
     */
    public static CheckSecretGuardSecretGuardFragment newInstance(String checkType, String account, boolean source) {
        Bundle bundle = new Bundle();
        CheckSecretGuardSecretGuardFragment fragment = new CheckSecretGuardSecretGuardFragment();
        bundle.putString("checkType", checkType);
        bundle.putString("account", account);
        bundle.putBoolean("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_check_secret_guard;
    }

    /**
     * Fields found here are used by initData, onClick and the timer, so they must be set before
     * any of those run.
     */
    @Override
    protected void initView() {

        main_forget_et_phone = (EditText) mView.findViewById(R.id.main_forget_et_phone);
        main_forget_et_email = (EditText) mView.findViewById(R.id.main_forget_et_email);
        main_forget_et_answer = (EditText) mView.findViewById(R.id.main_forget_et_answer);
        main_forget_selected_question = (TextView) mView.findViewById(R.id.main_forget_selected_question);

        main_forget_phone_code_layout = (LinearLayout) mView.findViewById(R.id.main_forget_phone_code_layout);
        main_forget_phone_et_code = (EditText) mView.findViewById(R.id.main_forget_phone_et_code);
        main_forget_phone_tv_code = (TextView) mView.findViewById(R.id.main_forget_phone_tv_code);

        main_forget_email_code_layout = (LinearLayout) mView.findViewById(R.id.main_forget_email_code_layout);
        main_forget_email_et_code = (EditText) mView.findViewById(R.id.main_forget_email_et_code);
        main_forget_email_tv_code = (TextView) mView.findViewById(R.id.main_forget_email_tv_code);

        main_forget_check_next = (TextView) mView.findViewById(R.id.main_forget_check_next);


        // Only these four widgets get the fragment as listener; onClick tells them apart by view
        // id.
        main_forget_selected_question.setOnClickListener(this);

        main_forget_phone_tv_code.setOnClickListener(this);

        main_forget_email_tv_code.setOnClickListener(this);

        main_forget_check_next.setOnClickListener(this);
    }

    /**
     * Reads back the values stored by newInstance and then calls setVisibility on the
     * already-found views, so it relies on initView having run first.
     */
    @Override
    protected void initData() {
        super.initData();
        checkType = getArguments().getString("checkType");
        account = getArguments().getString("account");
        source = getArguments().getBoolean("source");

        // Each branch only switches its own group to VISIBLE and never hides another group.
        if ("phone".equals(checkType)) {
            main_forget_et_phone.setVisibility(View.VISIBLE);
            main_forget_phone_code_layout.setVisibility(View.VISIBLE);
        } else if ("mail".equals(checkType)) {
            main_forget_et_email.setVisibility(View.VISIBLE);
            main_forget_email_code_layout.setVisibility(View.VISIBLE);
        } else if ("secret".equals(checkType)) {
            main_forget_selected_question.setVisibility(View.VISIBLE);
            main_forget_et_answer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before this fragment checks the id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_forget_selected_question) {
            showSelectedSecretGuardQuestion();
        } else if (id == R.id.main_forget_phone_tv_code) {
            // The number is trimmed before both checks, so input of only spaces counts as empty.
            String input_mobile = main_forget_et_phone.getText().toString().trim();
            if (MyUtil.isEmpty(input_mobile)) {
                ToastUtils.showToast(mContext, "请输入手机号");
                return;
            }

            if (!MyUtil.isMobile(input_mobile)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return;
            }

            // The button is not disabled here; it is only disabled once sendMsgCodeSuccess starts
            // the countdown, so several taps before the reply can send several requests.
            mPresenter.sendMsgCode("sendmsc", input_mobile);

        } else if (id == R.id.main_forget_email_tv_code) {
            String input_email = main_forget_et_email.getText().toString().trim();
            if (MyUtil.isEmpty(input_email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return;
            }

            if (!MyUtil.isEmail(input_email)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return;
            }

            mPresenter.sendMsgCode("sendmail", input_email);

        } else if (id == R.id.main_forget_check_next) {
            // The next button checks the same type as initData, so it validates only the group
            // that was made visible.
            if ("phone".equals(checkType)) {
                String input_mobile = main_forget_et_phone.getText().toString().trim();
                if (MyUtil.isEmpty(input_mobile)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                    return;
                }

                if (!MyUtil.isMobile(input_mobile)) {
                    ToastUtils.showToast(mContext, "手机号格式错误");
                    return;
                }

                // Unlike the phone number, the code is not trimmed before the empty check or
                // before it is sent.
                String input_code = main_forget_phone_et_code.getText().toString();
                if (MyUtil.isEmpty(input_code)) {
                    ToastUtils.showToast(mContext, "请输入手机验证码");
                    return;
                }

                // Sends the stored account together with the typed number and code; the result
                // comes back in checkPhoneCodeSuccess or checkPhoneCodeFail.
                mPresenter.checkPhoneCode(account, input_mobile, input_code, source);

            } else if ("mail".equals(checkType)) {
                String input_email = main_forget_et_email.getText().toString().trim();
                if (MyUtil.isEmpty(input_email)) {
                    ToastUtils.showToast(mContext, "请输入邮箱");
                    return;
                }

                if (!MyUtil.isEmail(input_email)) {
                    ToastUtils.showToast(mContext, "邮箱格式错误");
                    return;
                }

                String input_code = main_forget_email_et_code.getText().toString();
                if (MyUtil.isEmpty(input_code)) {
                    ToastUtils.showToast(mContext, "请输入邮箱验证码");
                    return;
                }

                mPresenter.checkEmailCode(account, input_email, input_code, source);

            } else if ("secret".equals(checkType)) {
                // Until a question is picked, the label still holds the prompt string, so a match
                // with that resource means no choice was made and the prompt is shown as a toast.
                String question = main_forget_selected_question.getText().toString().trim();
                if (question.equals(getString(R.string.pleaseSelectedSecretGuardQuestion))) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseSelectedSecretGuardQuestion));
                    return;
                }

                String answer = main_forget_et_answer.getText().toString().trim();
                if (MyUtil.isEmpty(answer)) {
                    ToastUtils.showToast(mContext, getString(R.string.pleaseInputSecretGuardAnswer));
                    return;
                }

                // The question is sent as its displayed text, taken from the label set by the
                // bottom dialog.
                mPresenter.checkQuestionAnswer(account, question, answer, source);
            }

        }
    }

    /**
     * Builds a bottom sheet from the question layout with a half-dimmed background; each option
     * writes its string resource into the question label and closes the sheet.
     */
    private void showSelectedSecretGuardQuestion() {
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_forget_fatherName = (TextView) v.findViewById(R.id.main_forget_fatherName);
                        TextView main_forget_motherName = (TextView) v.findViewById(R.id.main_forget_motherName);
                        TextView main_forget_wifeBirthday = (TextView) v.findViewById(R.id.main_forget_wifeBirthday);
                        TextView main_forget_likeColor = (TextView) v.findViewById(R.id.main_forget_likeColor);
                        TextView main_forget_likeFood = (TextView) v.findViewById(R.id.main_forget_likeFood);
                        TextView main_forget_friendName = (TextView) v.findViewById(R.id.main_forget_friendName);
                        // Cancel closes the sheet without touching the label, so any earlier
                        // choice is kept.
                        View main_forget_check_cancel = v.findViewById(R.id.main_forget_check_cancel);

                        main_forget_check_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });

                        // BottomDialog.cancel() is called statically here, so it closes the sheet
                        // without a reference to the built dialog.
                        main_forget_fatherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourFatherName);
                                BottomDialog.cancel();
                            }
                        });

                        main_forget_motherName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourMotherName);
                                BottomDialog.cancel();
                            }
                        });

                        main_forget_wifeBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourWifeBirthday);
                                BottomDialog.cancel();

                            }
                        });

                        main_forget_likeColor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourLikeColor);
                                BottomDialog.cancel();
                            }
                        });

                        main_forget_likeFood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourLikeFood);
                                BottomDialog.cancel();
                            }
                        });

                        main_forget_friendName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_forget_selected_question.setText(R.string.yourFriendName);
                                BottomDialog.cancel();
                            }
                        });

                    }
                })
                .setLayoutRes(R.layout.main_forget_selected_question_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Cancels any running timer before starting a fresh one, so a second success restarts the full
     * 60 seconds instead of leaving two timers writing to the same button.
     */
    @Override
    public void sendMsgCodeSuccess(Object o) {
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
        phoneMsg = new PhoneMsg(60000, 1000);
        phoneMsg.start();
    }

    @Override
    public void sendMsgCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    /**
     * The same two-way dispatch on source appears in all three success callbacks, so phone, email
     * and question checks all lead to the same next step.
     */
    @Override
    public void checkPhoneCodeSuccess(Object o) {
        if (source) {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.PAY_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        } else {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.FORGET_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        }
    }

    /**
     * Every fail callback only shows the error as a toast; input fields are left as typed so the
     * user can retry.
     */
    @Override
    public void checkPhoneCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void checkEmailCodeSuccess(Object o) {
        if (source) {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.PAY_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        } else {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.FORGET_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        }
    }

    @Override
    public void checkEmailCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void checkQuestionAnswerSuccess(Object o) {
        if (source) {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.PAY_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        } else {
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.FORGET_PASSWORD_CHECK_TO_UPDATE_PASSWORD));
        }

    }

    @Override
    public void checkQuestionAnswerFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    /**
     * Stops the countdown so its ticks no longer touch this fragment's views and resources once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
    }

    /**
     * Holds at most one countdown at a time; it is null until the first send-code success.
     */
    private PhoneMsg phoneMsg;

    /**
     * A countdown bound to this fragment's fields, so it relabels whichever send button matches
     * checkType; for "secret" its ticks change nothing.
     */
    class PhoneMsg extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Greys out and disables the visible send button on every tick, so the button cannot be
         * pressed again while the countdown runs.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division, so 42500 ms left shows as 42 and the last
            // ticks under 1000 ms would show 0.
            String time = String.format("%s秒后重发", String.valueOf(millisUntilFinished / 1000));
            if ("phone".equals(checkType)) {
                main_forget_phone_tv_code.setText(time);
                main_forget_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_forget_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_forget_phone_tv_code.setEnabled(false);
            } else if ("mail".equals(checkType)) {
                main_forget_email_tv_code.setText(time);
                main_forget_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_forget_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_forget_email_tv_code.setEnabled(false);
            }

        }

        /**
         * Restores the send label, green text, white background and enabled state, undoing what
         * onTick set, so a new code can be requested.
         */
        @Override
        public void onFinish() {
            if ("phone".equals(checkType)) {
                main_forget_phone_tv_code.setText("发送验证码");
                main_forget_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_forget_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_forget_phone_tv_code.setEnabled(true);
            } else if ("mail".equals(checkType)) {
                main_forget_email_tv_code.setText("发送验证码");
                main_forget_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_forget_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_forget_email_tv_code.setEnabled(true);
            }

        }
    }

}
