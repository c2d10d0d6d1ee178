/*
 * Runs the forgotten-password flow in one container, swapping its root fragment through three
 * steps: type selection, then the secret-guard check, then the password update. Main-thread event
 * bus events drive each step. The account from the first event is kept in a field for the last
 * step, so the update event only makes sense after the check event. Bus registration in initView
 * is undone in onDestroy.
 */
package com.ralrevel.module_main.ui.login;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.ui.fragment.CheckSecretGuardSecretGuardFragment;
import com.ralrevel.module_main.ui.login.fragment.ForgetSelectedTypeFragment;
import com.ralrevel.module_main.ui.login.fragment.ForgetUpdateFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Set only by the select-to-check event; if the update event arrived first, the update
     * fragment would get null.
     */
    private String currentAccount;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_forget_password;
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_forget);
        // The flow always opens at type selection, and later steps are loaded only by events.
        loadRootFragment(R.id.main_forget_container, ForgetSelectedTypeFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        // 2: account checked, go to secret guard check; 3: check passed, go to password update
        if (event.getCode() == EventCode.FORGET_PASSWORD_SELECTED_TYPE_TO_CHECK) {
            ForgetIntentData forgetIntentData = (ForgetIntentData) event.getData();
            currentAccount = forgetIntentData.getAccount();
            loadRootFragment(R.id.main_forget_container, CheckSecretGuardSecretGuardFragment.newInstance(forgetIntentData.getCheckType(), currentAccount, false));
        } else if (event.getCode() == EventCode.FORGET_PASSWORD_CHECK_TO_UPDATE_PASSWORD) {
            loadRootFragment(R.id.main_forget_container, ForgetUpdateFragment.newInstance(currentAccount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity at any step, so the user leaves the whole flow at once.
        finish();
    }
}
