/*
 * Final step of password recovery. It takes the account from its arguments, validates that the two
 * password fields are filled in and match, and asks the presenter to set the new password. On
 * success it shows a toast and finishes the hosting activity. On failure it shows the presenter's
 * message and leaves the fields as they are, so the user can retry.
 */
package com.ralrevel.module_main.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ForgetUpdatePresenter;
import com.ralrevel.module_main.view.ForgetUpdateView;

public class ForgetUpdateFragment extends BaseFragment<ForgetUpdatePresenter, MainModel> implements ForgetUpdateView {

    private EditText main_forget_update_password;
    private EditText main_forget_update_again_password;
    private TextView main_forget_update;
    private String account;

    /**
     * The account is stored under the "account" key and read back in initData. The fragment must
     * therefore be created through this factory, or getArguments there has nothing to read.
     */
    public static ForgetUpdateFragment newInstance(String account) {
        Bundle bundle = new Bundle();
        ForgetUpdateFragment fragment = new ForgetUpdateFragment();
        bundle.putString("account", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_forget_update;
    }

    @Override
    protected void initView() {
        main_forget_update_password = mView.findViewById(R.id.main_forget_update_password);
        main_forget_update_again_password = mView.findViewById(R.id.main_forget_update_again_password);
        main_forget_update = mView.findViewById(R.id.main_forget_update);
        main_forget_update.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        account = getArguments().getString("account");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.main_forget_update) {
            // Both fields are trimmed before comparing, so " abc " and "abc" count as equal and
            // the trimmed value is what gets sent.
            String newPassword = main_forget_update_password.getText().toString().trim();
            if (MyUtil.isEmpty(newPassword)) {
                ToastUtils.showToast(mContext, "请输入新密码");
                return;
            }
            String againPassword = main_forget_update_again_password.getText().toString().trim();
            if (MyUtil.isEmpty(againPassword)) {
                ToastUtils.showToast(mContext, "请再次输入新密码");
                return;
            }
            // This runs only after both fields are non-empty, so a mismatch toast never hides a
            // missing-field toast.
            if (!newPassword.equals(againPassword)) {
                ToastUtils.showToast(mContext, "输入密码不一致");
                return;
            }
            mPresenter.updatePassword(account, newPassword);
        }
    }

    @Override
    public void updatePasswordSuccess(Object objectResult) {
        ToastUtils.showToast(mContext, "密码修改成功");
        // Finishes the whole activity rather than popping this fragment, which ends the recovery
        // flow.
        mActivity.finish();
    }

    @Override
    public void updatePasswordFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
