/*
 * Real-name verification screen with two modes, chosen once in initData from AppConfig.isIsFcm().
 * When the flag is true, it shows the stored name and ID number as read-only text fetched through
 * the presenter. Otherwise it shows input fields and a save button. Saving checks both fields and
 * passes them to RealNameAuthPresenter.saveAuthInfo; on success it sets the flag, calls
 * LoginConfigUtil.saveDataDB and closes. Failures of either request only show the message as a
 * toast.
 */
package com.ralrevel.module_main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RealNameAuthPresenter;
import com.ralrevel.module_main.view.RealNameAuthView;

/**
 * Registered as an ARouter destination, so other modules can open this screen by this path string
 * without referring to the class.
 */
@Route( path = "/main/RealNameAuthActivity" )
public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter, MainModel> implements RealNameAuthView {

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_real_name_auth;
    }

    private TextView                    main_auth_tv_name;
    private TextView                    main_auth_tv_idCard;

    private EditText                    main_auth_et_name;
    private EditText                    main_auth_et_idCard;
    private AppCompatButton             main_auth_save;

    @Override
    protected void initView() {

        main_auth_tv_name   = (TextView) findViewById(R.id.main_auth_tv_name);
        main_auth_tv_idCard = (TextView) findViewById(R.id.main_auth_tv_idCard);

        main_auth_et_name   = (EditText) findViewById(R.id.main_auth_et_name);
        main_auth_et_idCard = (EditText) findViewById(R.id.main_auth_et_idCard);

        main_auth_save      = (AppCompatButton) findViewById(R.id.main_auth_save);

        main_auth_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);
        setTitles("实名认证");

        // Each branch sets all five views, so exactly one of the two groups is visible. Only the
        // read-only branch sends a request, and getAuthInfoSuccess fills the text views with its
        // result.
        if (AppConfig.isIsFcm()) {
            main_auth_tv_name.setVisibility(View.VISIBLE);
            main_auth_tv_idCard.setVisibility(View.VISIBLE);

            main_auth_et_name.setVisibility(View.GONE);
            main_auth_et_idCard.setVisibility(View.GONE);
            main_auth_save.setVisibility(View.GONE);

            mPresenter.getAuthInfo();
        }else {
            main_auth_tv_name.setVisibility(View.GONE);
            main_auth_tv_idCard.setVisibility(View.GONE);

            main_auth_et_name.setVisibility(View.VISIBLE);
            main_auth_et_idCard.setVisibility(View.VISIBLE);
            main_auth_save.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.main_auth_save) {
            // Both fields are trimmed before the check, so input made only of spaces is rejected.
            // The name is checked first, so with both fields blank only the name prompt appears
            // and no request is sent.
            String name = main_auth_et_name.getText().toString().trim();
            if (MyUtil.isEmpty(name)) {
                ToastUtils.showToast(mContext, getString(R.string.pleaseInputName));
                return;
            }
            String idCard = main_auth_et_idCard.getText().toString().trim();
            if (MyUtil.isEmpty(idCard)) {
                ToastUtils.showToast(mContext, getString(R.string.pleaseInputIdCard));
                return;
            }

            mPresenter.saveAuthInfo(name, idCard);
        }
    }

    @Override
    public void getAuthInfoSuccess(RealNameAuthBean realNameAuthBean) {
        main_auth_tv_name.setText(String.format("姓名：%s", realNameAuthBean.getRealname()));
        main_auth_tv_idCard.setText(String.format("身份证：%s", realNameAuthBean.getIdcard()));
    }

    @Override
    public void getAuthInfoFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void saveAuthInfoSuccess(Object o) {
        ToastUtils.showToast(mContext, "认证成功");
        // The flag is set before saving and closing, so a later initData that sees isIsFcm()
        // report true takes the read-only branch instead of showing the form again.
        AppConfig.setIsFcm(true);
        LoginConfigUtil.saveDataDB();
        finish();
    }

    @Override
    public void saveAuthInfoFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
