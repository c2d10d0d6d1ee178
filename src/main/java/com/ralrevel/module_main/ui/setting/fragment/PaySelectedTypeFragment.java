/*
 * Collects a security-check method and an image captcha from the user, then hands the stored
 * account and the chosen method on by posting an event. initData reads the account from
 * preferences and draws the first captcha. Picking a method in the bottom dialog sets checkType,
 * clears isSecret and asks the presenter whether that method is bound. The presenter answers
 * through checkSecretGuardBindSuccess or checkSecretGuardBindFail, which set isSecret. The Next
 * button therefore passes only after a success callback for the method currently chosen and a
 * matching captcha.
 */
package com.ralrevel.module_main.ui.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PaySelectedTypePresenter;
import com.ralrevel.module_main.view.PaySelectedTypeView;

public class PaySelectedTypeFragment extends BaseFragment<PaySelectedTypePresenter, MainModel> implements PaySelectedTypeView{

    private AppCompatTextView main_pay_check_type;
    private EditText main_pay_et_code;
    private ImageView main_pay_iv_code;
    private AppCompatTextView main_pay_selected_type_next;
    /**
     * Read from preferences under the key "account" and passed both to the bind check and to the
     * posted event.
     */
    private String account;
    /**
     * Holds "phone", "mail" or "secret" once a dialog option is tapped, and is null until then.
     */
    private String checkType;
    /**
     * True only after the presenter reports success for the current checkType. Each new selection
     * resets it to false.
     */
    private boolean isSecret = false;
    /**
     * Lowercased captcha text for the bitmap on screen, compared against the lowercased input in
     * onClick.
     */
    private String imgCode;

    public static PaySelectedTypeFragment newInstance() {
        Bundle args = new Bundle();
        PaySelectedTypeFragment fragment = new PaySelectedTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_pay_selected_type;
    }

    @Override
    protected void initView() {
        main_pay_check_type = mView.findViewById(R.id.main_pay_check_type);
        main_pay_et_code = mView.findViewById(R.id.main_pay_et_code);
        main_pay_iv_code = mView.findViewById(R.id.main_pay_iv_code);
        main_pay_selected_type_next = mView.findViewById(R.id.main_pay_selected_type_next);
        main_pay_check_type.setOnClickListener(this);
        main_pay_iv_code.setOnClickListener(this);
        main_pay_selected_type_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        account = PreferenceUtil.getString(mContext,"account");
        main_pay_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        // Both this value and the typed input are lowercased, so the captcha check ignores case.
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_pay_check_type){
            showCheckType();
        }else if (id == R.id.main_pay_iv_code){
            // Tapping the image draws a new captcha and replaces imgCode, so any code typed for
            // the old image no longer matches.
            main_pay_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        }else if (id == R.id.main_pay_selected_type_next){
            // The checks run in a fixed order: a method is chosen, it is bound, the captcha field
            // is not empty, and the captcha matches. Only the first failing check shows a toast.
            if (MyUtil.isEmpty(checkType)){
                ToastUtils.showToast(mContext,"请选择验证方式");
                return;
            }
            // This also blocks Next while the bind check is still pending or after it failed,
            // because the field stays false until a success callback arrives.
            if (!isSecret){
                ToastUtils.showToast(mContext,"您还未绑定密保");
                return;
            }
            // The input is not trimmed. If the image shows "aB3x", typing "AB3X" becomes "ab3x"
            // and matches, but "ab3x " with a trailing space does not.
            String code = main_pay_et_code.getText().toString().toLowerCase();
            if (MyUtil.isEmpty(code)){
                ToastUtils.showToast(mContext,"请输入图片验证码");
                return;
            }
            if (!code.equals(imgCode)){
                ToastUtils.showToast(mContext,"图片验证码有误");
                return;
            }

            ForgetIntentData intentData = new ForgetIntentData();
            intentData.setAccount(account);
            intentData.setCheckType(checkType);
            // The fragment does not navigate itself; whatever subscribes to this event code
            // receives the account and checkType.
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.PAY_PASSWORD_SELECTED_TYPE_TO_CHECK, intentData));
        }
    }

    /**
     * Opens a bottom sheet with three methods and a cancel option. Each method option runs the
     * same steps with a different checkType value.
     */
    private void showCheckType() {
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_forget_secretGuardPhone = v.findViewById(R.id.main_forget_secretGuardPhone);
                        TextView main_forget_secretGuardEmail = v.findViewById(R.id.main_forget_secretGuardEmail);
                        TextView main_forget_secretGuardQuestion = v.findViewById(R.id.main_forget_secretGuardQuestion);
                        v.findViewById(R.id.main_forget_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        main_forget_secretGuardPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // checkType is set before the presenter call so the callbacks can
                                // tell which method was checked. isSecret is cleared so an earlier
                                // success cannot carry over to this method.
                                checkType = "phone";
                                isSecret = false;
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                        main_forget_secretGuardEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkType = "mail";
                                isSecret = false;
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                        main_forget_secretGuardQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkType = "secret";
                                isSecret = false;
                                BottomDialog.cancel();
                                mPresenter.checkSecretGuardBind(account,checkType);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_forget_check_type_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * isSecret becomes true even if checkType matches none of the three values; in that case the
     * label text is left unchanged.
     */
    @Override
    public void checkSecretGuardBindSuccess(Object object) {
        isSecret = true;
        if ("phone".equals(checkType)){
            main_pay_check_type.setText(R.string.secretGuardPhone);
        }else if ("mail".equals(checkType)){
            main_pay_check_type.setText(R.string.secretGuardEmail);
        }else if ("secret".equals(checkType)){
            main_pay_check_type.setText(R.string.secretGuardQuestion);
        }
    }

    @Override
    public void checkSecretGuardBindFail(String message) {
        isSecret = false;
        if ("phone".equals(checkType)){
            ToastUtils.showToast(mContext,"密保手机未绑定");
        }else if ("mail".equals(checkType)){
            ToastUtils.showToast(mContext,"密保邮箱未绑定");
        }else if ("secret".equals(checkType)){
            ToastUtils.showToast(mContext,"密保问题未绑定");
        }else {
            ToastUtils.showToast(mContext,message);
        }
    }
}
