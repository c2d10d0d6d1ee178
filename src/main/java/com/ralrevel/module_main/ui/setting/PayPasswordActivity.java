/*
 * Runs the pay-password change as a series of fragments in one container, moved forward by
 * EventBus events. It starts with PaySelectedTypeFragment. The selected-type event swaps in the
 * guard-check fragment with the chosen type, the account and a true flag, and the check-to-update
 * event swaps in PayUpdateFragment. The activity receives these events between register in
 * initView and unregister in onDestroy.
 */
package com.ralrevel.module_main.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.ui.fragment.CheckSecretGuardSecretGuardFragment;
import com.ralrevel.module_main.ui.setting.fragment.PaySelectedTypeFragment;
import com.ralrevel.module_main.ui.setting.fragment.PayUpdateFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：修改支付密码
 */
@Route(path = "/setting/PayPasswordActivity")
public class PayPasswordActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_pay_password;
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        initStatusBar(true);
        setTitles(R.string.payPassword);
        loadRootFragment(R.id.main_pay_password_container, PaySelectedTypeFragment.newInstance());
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the fragment swaps below run there
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if (event.getCode() == EventCode.PAY_PASSWORD_SELECTED_TYPE_TO_CHECK) {
            // The cast assumes this event code always carries a ForgetIntentData payload.
            ForgetIntentData data = (ForgetIntentData) event.getData();
            // Each step replaces the container's root fragment instead of stacking on it, so
            // earlier steps are not kept for Back.
            loadRootFragment(R.id.main_pay_password_container, CheckSecretGuardSecretGuardFragment.newInstance(data.getCheckType(), data.getAccount(), true));
        } else if (event.getCode() == EventCode.PAY_PASSWORD_CHECK_TO_UPDATE_PASSWORD)
            loadRootFragment(R.id.main_pay_password_container, PayUpdateFragment.newInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the whole flow at any step instead of returning to an earlier fragment.
        finish();
    }
}
