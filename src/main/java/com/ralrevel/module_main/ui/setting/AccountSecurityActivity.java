/*
 * Settings screen with five security entries: login password, pay password, and the phone, email
 * and question guards. Each click starts a separate activity through readyGo, and no data is
 * passed. The screen keeps no state of its own beyond the view references.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_main.R;

/**
 * 类说明：账户与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    private AppCompatTextView main_security_updatePassword;
    private AppCompatTextView main_security_payPassword;
    private AppCompatTextView main_security_secretGuardPhone;
    private AppCompatTextView main_security_secretGuardEmail;
    private AppCompatTextView main_security_secretGuardQuestion;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_account_security;
    }

    @Override
    protected void initView() {
        main_security_updatePassword = findViewById(R.id.main_security_updatePassword);
        main_security_payPassword = findViewById(R.id.main_security_payPassword);
        main_security_secretGuardPhone = findViewById(R.id.main_security_secretGuardPhone);
        main_security_secretGuardEmail = findViewById(R.id.main_security_secretGuardEmail);
        main_security_secretGuardQuestion = findViewById(R.id.main_security_secretGuardQuestion);
        main_security_updatePassword.setOnClickListener(this);
        main_security_payPassword.setOnClickListener(this);
        main_security_secretGuardPhone.setOnClickListener(this);
        main_security_secretGuardEmail.setOnClickListener(this);
        main_security_secretGuardQuestion.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets up the status bar and title here, after the views are bound in initView.
        initStatusBar(true);
        setTitles(R.string.accountSecurity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the five entries fall through and do nothing beyond super.onClick.
        int i = v.getId();
        if (i == R.id.main_security_updatePassword) {
            readyGo(UpdatePasswordActivity.class);
        } else if (i == R.id.main_security_payPassword) {
            readyGo(PayPasswordActivity.class);
        } else if (i == R.id.main_security_secretGuardPhone) {
            readyGo(SecretGuardPhonePhoneActivity.class);
        } else if (i == R.id.main_security_secretGuardEmail) {
            readyGo(SecretGuardEmailActivity.class);
        } else if (i == R.id.main_security_secretGuardQuestion) {
            readyGo(SecretGuardQuestionActivity.class);
        }
    }
}
