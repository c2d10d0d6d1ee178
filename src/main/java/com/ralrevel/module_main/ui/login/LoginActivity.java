/*
 * Signs a user in, either with a typed account and password or through QQ, WeChat or Weibo
 * authorization, and then fills the global user state before closing. Every path feeds the same
 * presenter chain: doLogin or doRegister gives a token, doToken stores the uid and flags, and
 * getUserInfo loads the profile into AppConfig and the database, after which the activity
 * finishes. Third-party buttons stay hidden until getThirdLoginInfoSuccess receives the server's
 * per-platform ids, keys and on/off states and builds the SDK objects. A third-party id is hashed
 * into an account and passed to checkAccount, which either logs in an existing account or
 * registers a new one. The account, password and token fields carry values between these
 * asynchronous callbacks, so each step reads what the step before it stored.
 */
package com.ralrevel.module_main.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.PlatformConfig;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.RequestCodeConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.LoginPresenter;
import com.ralrevel.module_main.view.LoginView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path; extras is the int flag attached to the route, which
 * route interceptors can read.
 */
@Route(path = "/login/LoginActivity", extras = 200)
public class LoginActivity extends BaseActivity<LoginPresenter, MainModel> implements LoginView {
    private ImageView main_login_close;
    private TextView main_register;
    private EditText main_login_account;
    private EditText main_login_password;
    private CheckBox main_login_save_password;
    private TextView main_login_forget_password;
    private TextView main_login;
    private LinearLayout main_login_third_layout;
    private ImageView main_login_qq;
    private ImageView main_login_weChat;
    private ImageView main_login_weibo;
    /**
     * Shared across callbacks: doTokenSuccess saves whatever account and password were last
     * assigned, whether typed in, hashed from a third-party id, or returned by RegisterActivity.
     */
    private String account, password,token;
    /**
     * mTencent, mWxApi and mSsoHandler are created in getThirdLoginInfoSuccess, and only for
     * platforms whose state is "1"; mIUiListener is created on each QQ tap and reused by
     * onActivityResult.
     */
    private Tencent mTencent;
    private IWXAPI mWxApi;
    private BaseUiListener mIUiListener;
    private SsoHandler mSsoHandler;
    /**
     * Comes from the server config and is used when the WeChat API object has to be created lazily
     * on tap.
     */
    private String weChatAppId;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_login;
    }

    @Override
    protected void initView() {
        main_login_close = (ImageView) findViewById(R.id.main_login_close);
        main_register = (TextView) findViewById(R.id.main_register);
        main_login_account = (EditText) findViewById(R.id.main_login_account);
        main_login_password = (EditText) findViewById(R.id.main_login_password);
        main_login_save_password = (CheckBox) findViewById(R.id.main_login_save_password);
        main_login_forget_password = (TextView) findViewById(R.id.main_login_forget_password);
        main_login = (TextView) findViewById(R.id.main_login);
        main_login_third_layout = (LinearLayout) findViewById(R.id.main_login_third_layout);
        main_login_qq = (ImageView) findViewById(R.id.main_login_qq);
        main_login_weChat = (ImageView) findViewById(R.id.main_login_weChat);
        main_login_weibo = (ImageView) findViewById(R.id.main_login_weibo);

        main_login_close.setOnClickListener(this);
        main_register.setOnClickListener(this);
        main_login_forget_password.setOnClickListener(this);
        main_login.setOnClickListener(this);
        main_login_qq.setOnClickListener(this);
        main_login_weChat.setOnClickListener(this);
        main_login_weibo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(true);
        // Registration lets mainThreadEvent receive the WeChat login event; onDestroy undoes it.
        EventBusUtils.register(this);
        // Prefills the form from values doTokenSuccess wrote on an earlier login; the password is
        // an empty string when the box was unchecked then.
        boolean isSave = PreferenceUtil.getBoolean(mContext, "isSavePassword");
        account = PreferenceUtil.getString(mContext,"account");
        password = PreferenceUtil.getString(mContext,"password");

        main_login_save_password.setChecked(isSave);

        main_login_account.setText(account);
        main_login_password.setText(password);
        // Fetches the third-party config; the result lands in getThirdLoginInfoSuccess or
        // getThirdLoginInfoFail.
        mPresenter.getThirdLoginInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.main_login_close) {
            finish();
        } else if (viewId == R.id.main_register) {
            readyGoForResult(RegisterActivity.class, RequestCodeConfig.LOGIN_REQUEST_REGISTER);
        } else if (viewId == R.id.main_login_forget_password) {
            readyGo(ForgetPasswordActivity.class);
        } else if (viewId == R.id.main_login) {
            // Input is trimmed, so an entry of only spaces counts as empty and is rejected with a
            // toast.
            account = main_login_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            password = main_login_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext, "请输入密码");
                return;
            }
            LoadingDialog.showLoading(mContext, "登录中...");
            // Third argument is an empty string; success continues at doLoginSuccess, and failure
            // closes the dialog in doLoginFail.
            mPresenter.doLogin(account, password, "");
        } else if (viewId == R.id.main_login_qq) {
            // The channel id is reloaded from preferences into the shared ApiService.PID before
            // each third-party attempt; for the one listed value, all three third-party buttons do
            // nothing.
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            mIUiListener = new BaseUiListener();
            //all表示获取所有权限
            mTencent.login(LoginActivity.this, "all", mIUiListener);

        } else if (viewId == R.id.main_login_weChat) {
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            // The install check runs only when the API object already exists; when it is null the
            // object is created below and the request is sent without that check.
            if (mWxApi != null && !mWxApi.isWXAppInstalled()) {
                ToastUtils.showToast(mContext, "您还未安装微信");
                return;
            }
            if (mWxApi == null) {
                mWxApi = WXAPIFactory.createWXAPI(getApplication(), weChatAppId, true);
            }
            // No reply is handled here; a WECHAT_LOGIN_SUCCESS_CALLBACK event carrying the account
            // later arrives in mainThreadEvent.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
        } else if (viewId == R.id.main_login_weibo) {
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            if (ApiService.PID.equals("52xinyou")) {
                return;
            }
            if (!WbSdk.isWbInstall(this)) {
                ToastUtils.showToast(this, "您还没有安装微博");
                return;
            }
            //发起微博授权
            if (mSsoHandler != null) {
                // mSsoHandler exists only when Weibo is enabled and its app id is non-empty, so
                // otherwise the tap does nothing; the result flows through onActivityResult and
                // authorizeCallBack into SelfWbAuthListener.
                mSsoHandler.authorize(new SelfWbAuthListener());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        // The event data is treated as the account string and enters the same checkAccount step
        // that the QQ and Weibo listeners use.
        if (event.getCode() == EventCode.WECHAT_LOGIN_SUCCESS_CALLBACK) {
            account = (String) event.getData();
            mPresenter.checkAccount(account);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Stores the ids and keys in preferences and registers them with the Umeng PlatformConfig;
     * each platform is enabled only when its state is exactly "1", so a null or other value hides
     * its button.
     */
    @Override
    public void getThirdLoginInfoSuccess(ThirdLoginBean thirdLoginBean) {
        String qqAppId = thirdLoginBean.getQqappid();
        String qqAppKey = thirdLoginBean.getQqsecret();
        String qqState = thirdLoginBean.getQqstate();
        weChatAppId = thirdLoginBean.getWechatappid();
        String weChatAppKey = thirdLoginBean.getWechatsecret();
        String weChatState = thirdLoginBean.getWechatstate();
        String weiBoAppId = thirdLoginBean.getSappid();
        String weiBoAppKey = thirdLoginBean.getSsecret();
        String weiBoAppState = thirdLoginBean.getSstate();
        PreferenceUtil.putString(mContext, "qqappid", qqAppId);
        PreferenceUtil.putString(mContext, "qqappkey", qqAppKey);
        PreferenceUtil.putString(mContext, "wxappid", weChatAppId);
        PreferenceUtil.putString(mContext, "wxsecret", weChatAppKey);
        PreferenceUtil.putString(mContext, "sinappid", weiBoAppId);
        PreferenceUtil.putString(mContext, "sinappkey", weiBoAppKey);

        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setWeixin(weChatAppId, weChatAppKey);
        PlatformConfig.setSinaWeibo(weiBoAppId, weiBoAppKey, "https://api.weibo.com/oauth2/default.html");

        if ("1".equals(qqState)) {
            main_login_qq.setVisibility(View.VISIBLE);
            //qq授权登录
            mTencent = Tencent.createInstance(qqAppId, mContext.getApplicationContext());
        } else {
            main_login_qq.setVisibility(View.GONE);
        }
        if ("1".equals(weChatState)) {
            main_login_weChat.setVisibility(View.VISIBLE);
            //微信授权
            mWxApi = WXAPIFactory.createWXAPI(mContext, weChatAppId, true);
            // 将该app注册到微信
            mWxApi.registerApp(weChatAppId);
        } else {
            main_login_weChat.setVisibility(View.GONE);
        }
        if ("1".equals(weiBoAppState)) {
            main_login_weibo.setVisibility(View.VISIBLE);
            //微博授权
            if (!MyUtil.isEmpty(weiBoAppId)) {
                WbSdk.install(this, new AuthInfo(mContext, weiBoAppId, "https://api.weibo.com/oauth2/default.html", null));
                mSsoHandler = new SsoHandler(this);
            }
        } else {
            main_login_weibo.setVisibility(View.GONE);
        }
        // When all three buttons are gone, the whole third-party row is hidden too.
        if (main_login_qq.getVisibility() == View.GONE && main_login_weChat.getVisibility() == View.GONE && main_login_weibo.getVisibility() == View.GONE) {
            main_login_third_layout.setVisibility(View.GONE);
        } else {
            main_login_third_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getThirdLoginInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void checkAccountSuccess(CheckAccountBean checkAccountBean) {
        // An existing third-party account logs in with its uname as both account and password,
        // matching registration in checkAccountFail, which sets the password to the account.
        account = checkAccountBean.getUname();
        password = checkAccountBean.getUname();
        LoadingDialog.showLoading(mContext, "登录中...");
        mPresenter.doLogin(account, password, "");
    }

    @Override
    public void checkAccountFail(String msg, String code) {
        // Code "23" leads to registration in bind mode, with the account as password; its success
        // joins the same doToken step in doRegisterSuccess. Any other code only shows the message.
        if ("23".equals(code)) {
            password = account;
            mPresenter.doRegister(account, password, "bind", "", "", "", "");
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void doLoginSuccess(String token) {
        // Kept in the field because doTokenSuccess writes this value to AppConfig; the TokenBean
        // supplies only the uid and the flag.
        this.token = token;
        mPresenter.doToken(token);
    }

    @Override
    public void doLoginFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void doTokenSuccess(TokenBean tokenBean) {
        //保存登录信息
        PreferenceUtil.putString(mContext,"account",account);
        if (main_login_save_password.isChecked()) {
            PreferenceUtil.putString(mContext,"password",password);
            PreferenceUtil.putBoolean(mContext,"isSavePassword",true);
        } else {
            PreferenceUtil.putString(mContext,"password","");
            PreferenceUtil.putBoolean(mContext,"isSavePassword",false);
        }

        AppConfig.setUid(tokenBean.getUid());
        AppConfig.setToken(token);
        // Only a value of exactly 1 sets the flag; 0 or any other number clears it.
        if(tokenBean.getIsFcm() == 1){
            AppConfig.setIsFcm(true);
        }else{
            AppConfig.setIsFcm(false);
        }

        // Last step of the chain; getUserInfoSuccess closes the dialog and finishes the activity.
        mPresenter.getUserInfo();
    }

    @Override
    public void doTokenFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        LoadingDialog.dismissLoading();
        AppConfig.setNickName(userBean.getData().getXy_nickname());
        AppConfig.setHeaderImg(userBean.getData().getXy_userface());
        AppConfig.setSex(userBean.getData().getXy_sex());
        AppConfig.setAge(userBean.getData().getXy_age());
        AppConfig.setBirthday(userBean.getData().getXy_birthday());
        AppConfig.setWeChat(userBean.getData().getXy_wechat());
        AppConfig.setQq(userBean.getData().getXy_qq());
        AppConfig.setEmail(userBean.getData().getXy_email());
        AppConfig.setPhone(userBean.getData().getXy_phone());
        AppConfig.setCity(userBean.getData().getXy_city());
        AppConfig.setAddress(userBean.getData().getXy_address());
        AppConfig.setVipLevel(userBean.getData().getXy_level());
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());

        // As with the token flag, only 1 marks the user as a star VIP.
        if (userBean.getData().getXy_svip_state() == 1){
            AppConfig.setIsStarVip(true);
        }else {
            AppConfig.setIsStarVip(false);
        }
        AppConfig.setStarVipEndDay(userBean.getDaoqi());

        // Only the string "1" counts as having a payment password.
        if (userBean.getData().getXy_paypwd().equals("1")) {
            AppConfig.setIsPayPwd(true);
        } else {
            AppConfig.setIsPayPwd(false);
        }
        //保存用户信息
        LoginConfigUtil.saveDataDB();
        finish();
    }

    @Override
    public void getUserInfoFail(String msg) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void doRegisterSuccess(String token) {
        this.token = token;
        mPresenter.doToken(token);
    }

    @Override
    public void doRegisterFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeConfig.LOGIN_REQUEST_REGISTER && resultCode == RequestCodeConfig.ResultCode.REGISTER_RESULT_LOGIN) {
            // RegisterActivity returns token, account and password; they are stored so that
            // doTokenSuccess saves them as in a normal login. If no data comes back, nothing
            // happens.
            if (data != null) {
                token = data.getStringExtra("token");
                account = data.getStringExtra("account");
                password = data.getStringExtra("password");
                mPresenter.doToken(token);
            }
        } else if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        } else {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives the QQ result: the openid, prefixed with "qq", is hashed with MD516 into the
     * account, e.g. openid X becomes MD516("qqX"). The prefix keeps a QQ id apart from an equal
     * Weibo id.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            JSONObject obj = (JSONObject) o;
            try {
                //授权完成
                String openID = obj.getString("openid");
                account = MD5Tools.MD516("qq" + openID);
                mPresenter.checkAccount(account);
            } catch (JSONException e) {
                // A response without openid is only logged; no toast appears and the login stops
                // here.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "授权取消");
        }
    }

    /**
     * 微博认证授权回调。
     * SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后，
     * 该回调才会被执行。
     */
    private class SelfWbAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            // Same scheme as QQ but with the "wb" prefix, so the uid U becomes the account
            // MD516("wbU") before checkAccount.
            String sinaId = oauth2AccessToken.getUid();
            account = MD5Tools.MD516("wb" + sinaId);
            mPresenter.checkAccount(account);
        }

        @Override
        public void cancel() {
            ToastUtils.showToast(mContext, "授权取消");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtils.showToast(mContext, "授权失败");
        }
    }
}
