/*
 * Sets a new payment password or changes an existing one, using AppConfig.isIsPayPwd to choose the
 * button text, hints and toasts for either case. onClick requires both trimmed fields to be filled
 * in and equal before calling the presenter's updatePayPassword with the single value. When the
 * presenter reports success, the pay-password flag is set. The login record is then rebuilt from
 * AppConfig, saved through LoginConfigUtil, and the host activity is closed.
 */
package com.ralrevel.module_main.ui.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PayUpdatePresenter;
import com.ralrevel.module_main.view.PayUpdateView;

public class PayUpdateFragment extends BaseFragment<PayUpdatePresenter, MainModel> implements PayUpdateView{

    private EditText main_pay_update_password;
    private EditText main_pay_update_again_password;
    private TextView main_pay_update;

    public static PayUpdateFragment newInstance() {
        Bundle args = new Bundle();
        PayUpdateFragment fragment = new PayUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_pay_update;
    }

    @Override
    protected void initView() {
        main_pay_update_password = mView.findViewById(R.id.main_pay_update_password);
        main_pay_update_again_password = mView.findViewById(R.id.main_pay_update_again_password);
        main_pay_update = mView.findViewById(R.id.main_pay_update);
        main_pay_update.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // If a pay password already exists, the screen reads as a change; otherwise it reads as a
        // first-time setup.
        if (AppConfig.isIsPayPwd()){
            main_pay_update.setText(R.string.confirmUpdate);
            main_pay_update_password.setHint("请输入新支付密码");
            main_pay_update_again_password.setHint("请再次输入支付密码");
        }else {
            main_pay_update_password.setHint("请输入支付密码");
            main_pay_update_again_password.setHint("请再次输入支付密码");
            main_pay_update.setText("确认");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.main_pay_update){
            // Both fields are trimmed, so "  1234 " and "1234" count as equal, and a field holding
            // only spaces counts as empty.
            String password = main_pay_update_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)){
                if (AppConfig.isIsPayPwd()){
                    ToastUtils.showToast(mContext,"请输入新支付密码");
                }else {
                    ToastUtils.showToast(mContext,"请输入支付密码");
                }
                return ;
            }
            String againPassword = main_pay_update_again_password.getText().toString().trim();
            if (MyUtil.isEmpty(againPassword)){
                ToastUtils.showToast(mContext,"请再次输入支付密码");
                return;
            }
            // The comparison is case-sensitive and exact after trimming, so "Abc1" and "abc1" are
            // rejected as a mismatch.
            if (!password.equals(againPassword)){
                ToastUtils.showToast(mContext,"输入支付密码不一致");
                return;
            }
            // Only the new password is sent; this screen collects no old password.
            mPresenter.updatePayPassword(password);
        }
    }

    @Override
    public void updatePayPasswordSuccess(Object o) {
        // The toast is chosen before the flag is set, so its wording reflects whether a password
        // existed before this update.
        if (AppConfig.isIsPayPwd()){
            ToastUtils.showToast(mContext,"支付密码修改成功");
        }else {
            ToastUtils.showToast(mContext,"支付密码设置成功");
        }
        // The flag must be set before the record is built, so that setIsPayPwd below copies true
        // into the saved record.
        AppConfig.setIsPayPwd(true);
        // Every field is refilled from AppConfig, so the saved record matches the in-memory
        // session. Long.parseLong throws NumberFormatException if the uid is null or not numeric.
        LoginConfig loginConfig = new LoginConfig();
        loginConfig.setId(Long.parseLong(AppConfig.getUid()));
        loginConfig.setToken(AppConfig.getToken());
        loginConfig.setHeaderImg(AppConfig.getHeaderImg());
        loginConfig.setNickName(AppConfig.getNickName());
        loginConfig.setSex(AppConfig.getSex());
        loginConfig.setBirthday(AppConfig.getBirthday());
        loginConfig.setAge(AppConfig.getAge());
        loginConfig.setWeChat(AppConfig.getWeChat());
        loginConfig.setQq(AppConfig.getQq());
        loginConfig.setEmail(AppConfig.getEmail());
        loginConfig.setPhone(AppConfig.getPhone());
        loginConfig.setCity(AppConfig.getCity());
        loginConfig.setAddress(AppConfig.getAddress());
        loginConfig.setVipLevel(AppConfig.getVipLevel());
        loginConfig.setExp(AppConfig.getExp());
        loginConfig.setCoin(AppConfig.getCoin());
        loginConfig.setIntegral(AppConfig.getIntegral());
        loginConfig.setCount(AppConfig.getCount());
        loginConfig.setIsFcm(AppConfig.isIsFcm());
        loginConfig.setIsStarVip(AppConfig.isIsStarVip());
        loginConfig.setStarVipEndDay(AppConfig.getStarVipEndDay());
        loginConfig.setIsPayPwd(AppConfig.isIsPayPwd());
        // Saving happens before finish, so the stored record is updated before the host activity
        // is closed.
        LoginConfigUtil.updateData(loginConfig);
        mActivity.finish();
    }

    @Override
    public void updatePayPasswordFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
