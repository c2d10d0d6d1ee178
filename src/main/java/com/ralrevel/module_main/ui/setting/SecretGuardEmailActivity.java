/*
 * Lets the user bind or unbind an email address as a security option, using an image code drawn on
 * the device and a code the server sends by email. On start it shows a fresh image code and asks
 * the presenter whether an email is already bound. The check callbacks then set isBind, show or
 * hide the image-code row and relabel the confirm button. A click either redraws the image,
 * validates input and requests an email code, or validates input and calls bind or unbind
 * depending on isBind. A successful send starts a 60-second PhoneMsg countdown that locks the send
 * button, and a successful bind or unbind clears the inputs and resets that button.
 */
package com.ralrevel.module_main.ui.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SecretGuardEmailPresenter;
import com.ralrevel.module_main.view.SecretGuardEmailView;

/**
 * 功能描述：密保设置-邮箱
 */
@Route(path = "/main/setting/SecretGuardEmailActivity")
public class SecretGuardEmailActivity extends BaseActivity<SecretGuardEmailPresenter, MainModel> implements SecretGuardEmailView {

    private EditText main_secret_guard_et_email;
    private EditText main_secret_guard_et_code;
    /**
     * Holds the code received by email, kept apart from the image code typed into
     * main_secret_guard_et_code.
     */
    private EditText main_secret_guard_email_et_code;
    /**
     * Row holding the image code. Its visibility also decides whether sending an email code needs
     * the image code, because it is hidden once an email is bound.
     */
    private LinearLayout main_secret_guard_code_layout;
    private AppCompatImageView main_secret_guard_iv_code;
    /**
     * The countdown started after a successful send, or null before the first send. It is kept so
     * it can be cancelled on a new send, on bind or unbind success and in onDestroy.
     */
    private PhoneMsg phoneMsg;
    private TextView main_secret_guard_email_tv_code;
    private TextView main_secret_guard_isBind;
    private TextView main_secret_guard_confirm_bind;
    /**
     * Stays false until the bind check answers, so until then the confirm button runs the bind
     * branch.
     */
    private boolean isBind;                     //是否已经绑定
    /**
     * Stored lowercased so the comparison with the lowercased input ignores case; for example, an
     * image code Ab3x matches typed AB3X.
     */
    private String imgCode;                     //验证码图片内容

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_secret_guard_email;
    }

    @Override
    protected void initView() {
        main_secret_guard_et_email = findViewById(R.id.main_secret_guard_et_email);
        main_secret_guard_et_code = findViewById(R.id.main_secret_guard_et_code);
        main_secret_guard_email_et_code = findViewById(R.id.main_secret_guard_email_et_code);
        main_secret_guard_code_layout = findViewById(R.id.main_secret_guard_code_layout);
        main_secret_guard_iv_code = findViewById(R.id.main_secret_guard_iv_code);
        main_secret_guard_email_tv_code = findViewById(R.id.main_secret_guard_email_tv_code);
        main_secret_guard_isBind = findViewById(R.id.main_secret_guard_isBind);
        main_secret_guard_confirm_bind = findViewById(R.id.main_secret_guard_confirm_bind);

        // All three clickable views route to onClick below, which dispatches on the view id.
        main_secret_guard_iv_code.setOnClickListener(this);
        main_secret_guard_email_tv_code.setOnClickListener(this);
        main_secret_guard_confirm_bind.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.secretGuardEmail);
        // The image and imgCode are refreshed together here and on each image click, so the stored
        // answer belongs to the image on screen.
        main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        // The answer arrives through checkSecretGuardIsBindSuccess or checkSecretGuardIsBindFail,
        // which set isBind and the layout.
        mPresenter.checkSecretGuardIsBind("mail");
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first; the branches below then act only on the three ids
        // registered in initView.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_secret_guard_iv_code) {
            main_secret_guard_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        } else if (id == R.id.main_secret_guard_email_tv_code) {
            String email = main_secret_guard_et_email.getText().toString().trim();
            if (MyUtil.isEmpty(email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return;
            }
            if (!MyUtil.isEmail(email)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return;
            }
            // The image code is checked only while its row is visible, that is while no email is
            // bound. Once bound, the row is GONE and only the email format is checked before
            // sending.
            if (main_secret_guard_code_layout.getVisibility() == View.VISIBLE) {
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                // Both sides are lowercased, so a typed code that differs only in case still
                // passes.
                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }
            // On success, sendMsgCodeSuccess starts the countdown; on failure, the message from
            // sendMsgCodeFail is shown as a toast.
            mPresenter.sendMsgCode("sendmail", email);
        } else if (id == R.id.main_secret_guard_confirm_bind) {
            // isBind is set by the check and by the bind and unbind callbacks, and it picks
            // between unbinding and binding.
            if (isBind) {
                //立即解绑
                String email2 = main_secret_guard_et_email.getText().toString().trim();
                if (MyUtil.isEmpty(email2)) {
                    ToastUtils.showToast(mContext, "请输入邮箱");
                    return;
                }
                if (!MyUtil.isEmail(email2)) {
                    ToastUtils.showToast(mContext, "邮箱格式错误");
                    return;
                }
                // The unbind path asks only for the email and the emailed code; the image code row
                // is hidden while bound.
                String emailCode2 = main_secret_guard_email_et_code.getText().toString().trim();
                if (MyUtil.isEmpty(emailCode2)) {
                    ToastUtils.showToast(mContext, "请输入邮箱验证码");
                    return;
                }
                mPresenter.unBindSecretGuardEmail(email2, emailCode2);
            } else {
                //立即绑定
                String email2 = main_secret_guard_et_email.getText().toString().trim();
                if (MyUtil.isEmpty(email2)) {
                    ToastUtils.showToast(mContext, "请输入邮箱");
                    return;
                }
                if (!MyUtil.isEmail(email2)) {
                    ToastUtils.showToast(mContext, "邮箱格式错误");
                    return;
                }
                // Binding checks the image code again even if it passed when the email code was
                // sent, so an image redrawn in between must be answered anew.
                String code = main_secret_guard_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(code)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                if (!imgCode.equals(code)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
                String emailCode2 = main_secret_guard_email_et_code.getText().toString().trim();
                if (MyUtil.isEmpty(emailCode2)) {
                    ToastUtils.showToast(mContext, "请输入邮箱验证码");
                    return;
                }
                // Success and failure come back through bindSecretGuardEmailSuccess and
                // bindSecretGuardEmailFail.
                mPresenter.bindSecretGuardEmail(email2, emailCode2, 1);
            }
        }
    }

    @Override
    public void sendMsgCodeSuccess(Object objectResult) {
        // A running countdown is cancelled before a new one starts, so two timers never write to
        // the send button at once.
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
        // 60000 ms in 1000 ms steps gives about sixty ticks, each showing the remaining whole
        // seconds.
        phoneMsg = new PhoneMsg(60000, 1000);
        phoneMsg.start();
    }

    @Override
    public void sendMsgCodeFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void checkSecretGuardIsBindSuccess(Object objectResult) {
        // A success answer means an email is bound, so the image code row is hidden and the button
        // switches to unbinding.
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardEmail);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);
    }

    @Override
    public void checkSecretGuardIsBindFail(String message) {
        // Any failure, whatever its message, is treated as not bound, so the image code row is
        // shown and the button offers binding.
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardEmail);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);
    }

    @Override
    public void bindSecretGuardEmailSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "绑定成功");
        // Mirrors checkSecretGuardIsBindSuccess, so the screen now behaves as bound without a new
        // check.
        isBind = true;
        main_secret_guard_isBind.setText(R.string.yourBindSecretGuardEmail);
        main_secret_guard_code_layout.setVisibility(View.GONE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmUnBind);

        //清除所有输入的内容
        main_secret_guard_et_email.getText().clear();
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_email_et_code.getText().clear();
        //取消倒计时
        if (phoneMsg != null) {
            phoneMsg.cancel();
            main_secret_guard_email_tv_code.setText("发送验证码");
            main_secret_guard_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_email_tv_code.setEnabled(true);
        }
    }

    @Override
    public void bindSecretGuardEmailFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void unBindSecretGuardEmailSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "解绑成功");
        // Mirrors checkSecretGuardIsBindFail, bringing back the image code row that the next bind
        // needs.
        isBind = false;
        main_secret_guard_isBind.setText(R.string.yourUnBindSecretGuardEmail);
        main_secret_guard_code_layout.setVisibility(View.VISIBLE);
        main_secret_guard_confirm_bind.setText(R.string.main_confirmBind);

        //清除所有输入的内容
        main_secret_guard_et_email.getText().clear();
        main_secret_guard_et_code.getText().clear();
        main_secret_guard_email_et_code.getText().clear();
        //取消倒计时
        if (phoneMsg != null) {
            // Same manual reset as after binding, because cancel alone would leave the button
            // disabled with its last countdown text.
            phoneMsg.cancel();
            main_secret_guard_email_tv_code.setText("发送验证码");
            main_secret_guard_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_email_tv_code.setEnabled(true);
        }
    }

    @Override
    public void unBindSecretGuardEmailFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Countdown that locks the send-code button while running and unlocks it at the end. As an
     * inner class it writes straight to the activity's views.
     */
    class PhoneMsg extends CountDownTimer {

        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45999 ms remaining shows 45秒后重发.
            String time = String.format("%s秒后重发", String.valueOf(millisUntilFinished / 1000));
            main_secret_guard_email_tv_code.setText(time);
            main_secret_guard_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_secret_guard_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
            // Disabling on every tick keeps the button locked for the whole countdown, so no
            // second email code can be requested from it.
            main_secret_guard_email_tv_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Returns the button to the same idle state that the bind and unbind callbacks restore
            // by hand.
            main_secret_guard_email_tv_code.setText("发送验证码");
            main_secret_guard_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
            main_secret_guard_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
            main_secret_guard_email_tv_code.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating views of the destroyed
        // activity.
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
    }
}
