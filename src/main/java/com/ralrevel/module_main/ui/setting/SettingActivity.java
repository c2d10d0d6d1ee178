/*
 * Settings screen that shows the cache size and app version and keeps three on/off options in
 * preferences. It links to account security and offers clearing the cache or logging out, each
 * behind a confirm dialog. The three preference keys read in initData are the same ones written in
 * onCheckedChanged, so a toggle's state survives reopening the screen. A non-null token is taken
 * as the sign of being logged in, both for the account security link and for logout.
 */
package com.ralrevel.module_main.ui.setting;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.CacheUtil;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.ui.login.LoginActivity;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    private AppCompatTextView main_setting_accountSecurity;
    private AppCompatCheckBox main_setting_pushNews, main_setting_downloadAutoInstall, main_setting_installRemovePackage;
    private RelativeLayout main_setting_clearCache;
    private AppCompatTextView main_setting_cacheSize, main_setting_versionCode;
    private AppCompatButton main_setting_exit;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_setting;
    }

    @Override
    protected void initView() {
        main_setting_accountSecurity = findViewById(R.id.main_setting_accountSecurity);
        main_setting_pushNews = findViewById(R.id.main_setting_pushNews);
        main_setting_downloadAutoInstall = findViewById(R.id.main_setting_downloadAutoInstall);
        main_setting_installRemovePackage = findViewById(R.id.main_setting_installRemovePackage);
        main_setting_clearCache = findViewById(R.id.main_setting_clearCache);
        main_setting_cacheSize = findViewById(R.id.main_setting_cacheSize);
        main_setting_versionCode = findViewById(R.id.main_setting_versionCode);
        main_setting_exit = findViewById(R.id.main_setting_exit);

        main_setting_accountSecurity.setOnClickListener(this);
        main_setting_clearCache.setOnClickListener(this);
        main_setting_exit.setOnClickListener(this);
        main_setting_pushNews.setOnCheckedChangeListener(this);
        main_setting_downloadAutoInstall.setOnCheckedChangeListener(this);
        main_setting_installRemovePackage.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);
        setTitles(R.string.main_setting);

        // The size text comes from CacheUtil as-is; after clearing, it is not recomputed but set
        // to a fixed label.
        String cacheSize = CacheUtil.getTotalCacheSize(mContext);
        main_setting_cacheSize.setText(cacheSize);
        main_setting_versionCode.setText(String.format("V%s", DeviceUtil.getVersionName()));

        // Each checkbox starts from the value stored under its key; changes are written back one
        // by one in onCheckedChanged.
        boolean isOpenPush = PreferenceUtil.getBoolean(mContext, "isOpenPush");
        boolean isOpenAutoInstall = PreferenceUtil.getBoolean(mContext, "isOpenAutoInstall");
        boolean isOpenInstallRemove = PreferenceUtil.getBoolean(mContext, "isOpenInstallRemove");

        main_setting_pushNews.setChecked(isOpenPush);
        main_setting_downloadAutoInstall.setChecked(isOpenAutoInstall);
        main_setting_installRemovePackage.setChecked(isOpenInstallRemove);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_setting_accountSecurity) {
            // The token is the login test: without one the account security entry opens the login
            // screen instead.
            String uid = AppConfig.getToken();
            if (uid != null) {
                readyGo(AccountSecurityActivity.class);
            } else {
                readyGo(LoginActivity.class);
            }
        } else if (id == R.id.main_setting_clearCache) {
            clearCache();
        } else if (id == R.id.main_setting_exit) {
            // Logging out when no token exists only shows a toast; no dialog opens.
            String uid = AppConfig.getToken();
            if (uid != null) {
                exitLogin();
            } else {
                ToastUtils.showToast(mContext, "您还没有登录哦~");
            }


        }
    }

    /**
     * Opens a modal confirm dialog that cannot be dismissed by tapping outside or pressing back,
     * so only its two buttons close it. Confirming clears all cache through CacheUtil and sets the
     * size label to "0KB".
     */
    private void clearCache() {
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.main_setting_clear_cache);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        customDialog.findViewById(R.id.main_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(R.id.main_setting_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                CacheUtil.clearAllCache(mContext);
                main_setting_cacheSize.setText("0KB");
            }
        });

    }

    /**
     * Confirming logout clears the token and uid, deletes every stored login record, then closes
     * this screen; cancel only closes the dialog.
     */
    private void exitLogin() {
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.main_setting_exit_login);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        customDialog.findViewById(R.id.main_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(R.id.main_setting_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                AppConfig.setToken(null);
                AppConfig.setUid(null);
                LoginConfigUtil.deleteAll();
                finish();
            }
        });

    }

    /**
     * Each checkbox writes its new state at once under its own key; the ids are checked one by
     * one, and any other view is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.main_setting_pushNews) {
            PreferenceUtil.putBoolean(mContext, "isOpenPush", isChecked);

        } else if (buttonView.getId() == R.id.main_setting_downloadAutoInstall) {
            PreferenceUtil.putBoolean(mContext, "isOpenAutoInstall", isChecked);

        } else if (buttonView.getId() == R.id.main_setting_installRemovePackage) {
            PreferenceUtil.putBoolean(mContext, "isOpenInstallRemove", isChecked);

        }
    }
}
