/*
 * Screen for changing the password, checked by an image captcha. The confirm button validates the
 * inputs in a fixed order and calls the presenter only if all of them pass. The new password is
 * kept in a field, since the success callback needs it after the server replies. On success the
 * whole login session is cleared, the login screen opens, and both this screen and the account
 * security screen are closed.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.UpdatePasswordPresenter;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.view.UpdatePasswordView;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter, MainModel> implements UpdatePasswordView {

    private EditText main_update_old_password, main_update_new_password, main_update_again_password, main_update_et_code;
    private AppCompatImageView main_update_iv_code;
    private AppCompatTextView main_update_password_sure;

    private String imgCode;
    /**
     * New password from the last confirm tap; it is read in updatePasswordSuccess to update the
     * remembered password.
     */
    private String password;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_update_password;
    }

    @Override
    protected void initView() {
        main_update_old_password = findViewById(R.id.main_update_old_password);
        main_update_new_password = findViewById(R.id.main_update_new_password);
        main_update_again_password = findViewById(R.id.main_update_again_password);
        main_update_et_code = findViewById(R.id.main_update_et_code);
        main_update_iv_code = findViewById(R.id.main_update_iv_code);
        main_update_password_sure = findViewById(R.id.main_update_password_sure);

        main_update_iv_code.setOnClickListener(this);
        main_update_password_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.updatePassword);

        main_update_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_update_iv_code) {

            // A new image replaces imgCode, so a code typed for the old image will fail the check.
            main_update_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());

            imgCode = CodeUtils.getInstance().getCode().toLowerCase();

        } else if (id == R.id.main_update_password_sure) {
            // Checks run in this order, and the first failure shows a toast and stops: old
            // password, new password, repeated password, match of the two, captcha present,
            // captcha correct.
            String oldPassword = main_update_old_password.getText().toString().trim();
            if (MyUtil.isEmpty(oldPassword)) {
                ToastUtils.showToast(mContext, "请输入原密码");
                return;
            }
            password = main_update_new_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext, "请输入新密码");
                return;
            }
            String againPassword = main_update_again_password.getText().toString().trim();
            if (MyUtil.isEmpty(againPassword)) {
                ToastUtils.showToast(mContext, "请再次输入新密码");
                return;
            }

            // Both entries are trimmed before comparing, so "abc " and "abc" count as the same.
            if (!password.equals(againPassword)) {
                ToastUtils.showToast(mContext, "输入密码不一致");
                return;
            }

            String code = main_update_et_code.getText().toString().trim().toLowerCase();
            if (MyUtil.isEmpty(code)) {
                Toast.makeText(mContext, "请输入图片验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!code.equals(imgCode)) {
                Toast.makeText(mContext, "图片验证码有误", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.updatePassword(oldPassword, password);

        }
    }

    @Override
    public void updatePasswordSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "密码修改成功，请重新登录");
        // The remembered password becomes the new one only when the save-password preference is
        // true; otherwise it is set to an empty string.
        PreferenceUtil.putString(mContext, "password", PreferenceUtil.getBoolean(mContext, "isSavePassword") ? password : "");
        AppConfig.setToken(null);
        AppConfig.setUid(null);
        LoginConfigUtil.deleteAll();
        readyGo(LoginActivity.class);
        // Also closes the account security screen, so the user is not sent back into it without a
        // session after logging in again.
        BaseAppManager.getInstance().finishActivity(AccountSecurityActivity.class);

        finish();
    }

    @Override
    public void updatePasswordFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
