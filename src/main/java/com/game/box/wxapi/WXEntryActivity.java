package com.game.box.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen (<applicationId>.wxapi.WXEntryActivity): WeChat opens it with the answer
 * to LoginActivity's SendAuth request. A granted sign-in goes on to LoginActivity as EventBus code 1
 * with this WeChat user's account, made as QQ's and Weibo's are: MD516 of "wx" + openid.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, PreferenceUtil.getString(this, "wxappid"), false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.WECHAT_LOGIN_SUCCESS_CALLBACK, MD5Tools.MD516("wx" + resp.openId)));
            } else {
                ToastUtils.showToast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "授权取消" : "授权失败");
            }
        }
        finish();
    }
}
