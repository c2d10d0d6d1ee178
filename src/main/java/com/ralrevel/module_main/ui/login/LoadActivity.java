/*
 * Splash screen that sets up network configuration before the main screen opens. On first run it
 * parses a bundled JSON asset into static ApiService fields and caches each value in preferences.
 * Later runs rebuild the same fields from those preferences. After a network check and a storage
 * permission grant, the presenter fetches service domains. That success restores the first stored
 * login record into AppConfig and starts the function-config and box-config requests. The
 * box-config result, success or failure, shows the skip button and starts a three-second countdown
 * that ends in the same click that opens MainActivity.
 */
package com.ralrevel.module_main.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.FileUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.AssetsConfig;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.LoadPresenter;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.view.LoadView;

import java.util.List;

public class LoadActivity extends BaseActivity<LoadPresenter, MainModel> implements LoadView {
    private MyTimer myTimer;
    private ImageView main_load_img;
    private TextView tv_skip;
    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_load;
    }

    @Override
    protected void initView() {
        main_load_img = findViewById(R.id.main_load_img);
        tv_skip = findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);
    }

    /**
     * The lint suppression covers the ignored result of subscribe on the permission request.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);

        // A non-empty cached base URL marks a later run and skips the asset entirely. It is stored
        // without the API suffix, which is appended on every start, so a stored value X always
        // yields X/api/m/ and never a doubled suffix.
        String baseUrl = PreferenceUtil.getString(mContext, "baseUrl");
        if (MyUtil.isEmpty(baseUrl)) {
            // Reached only when nothing is cached. An empty asset stops startup with a toast
            // before any ApiService field is set.
            String s = FileUtils.redAssetFile(mContext, "xxy_box.txt");
            if (MyUtil.isEmpty(s)) {
                ToastUtils.showToast(mContext, "配置文件异常，请联系客服!");
                finish();
                return;
            } else {
                Gson gson = new Gson();
                AssetsConfig assetsConfig = gson.fromJson(s, AssetsConfig.class);
                // The suffixed form goes into ApiService, while the raw asset URL goes into
                // preferences below, matching what the else branch expects to read back.
                ApiService.BASE_URL = (assetsConfig.getUrl() + "/api/m/");
                ApiService.PID = assetsConfig.getPid();
                ApiService.KEY = assetsConfig.getKey();
                ApiService.SOURCE_ID = assetsConfig.getSourceId();
                ApiService.BOX_NAME = assetsConfig.getBoxName();
                ApiService.PACKAGE_ID = assetsConfig.getPackageId();
                ApiService.INSTALL_ID = assetsConfig.getInstallId();
                // These seven keys are the ones read back in the else branch on the next start, so
                // the key names in both branches must stay identical.
                PreferenceUtil.putString(mContext, "baseUrl", assetsConfig.getUrl());
                PreferenceUtil.putString(mContext, "pid", assetsConfig.getPid());
                PreferenceUtil.putString(mContext, "key", assetsConfig.getKey());
                PreferenceUtil.putString(mContext, "sourceId", assetsConfig.getSourceId());
                PreferenceUtil.putString(mContext, "boxName", assetsConfig.getBoxName());
                PreferenceUtil.putString(mContext, "packageId", assetsConfig.getPackageId());
                PreferenceUtil.putString(mContext, "installId", assetsConfig.getInstallId());
            }

        } else {
            // Restores from preferences the same seven fields the asset branch set.
            ApiService.BASE_URL = (baseUrl + "/api/m/");
            ApiService.PID = PreferenceUtil.getString(mContext, "pid");
            ApiService.KEY = PreferenceUtil.getString(mContext, "key");
            ApiService.SOURCE_ID = PreferenceUtil.getString(mContext, "sourceId");
            ApiService.BOX_NAME = PreferenceUtil.getString(mContext, "boxName");
            ApiService.PACKAGE_ID = PreferenceUtil.getString(mContext, "packageId");
            ApiService.INSTALL_ID = PreferenceUtil.getString(mContext, "installId");
        }
        // Runs after configuration is loaded, so on the first run the asset values are already
        // cached even when the screen closes for lack of a network.
        if (!DeviceUtil.isNetworkAvailable()) {
            ToastUtils.showToast(mContext, "请先设置网络连接!");
            finish();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(LoadActivity.this);
        // RxPermissions emits one boolean for the combined request, true only when both
        // permissions are granted. A denial closes the splash with no message and no request sent.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Starts the chain of requests: its success callback fires the
                        // function-config and box-config requests, and the box-config result
                        // starts the countdown.
                        mPresenter.getAllService();
                    } else {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_skip) {
            // Both a user tap and the countdown's end arrive here. The splash is finished so that
            // back from MainActivity does not return to it.
            readyGo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void getAllServiceSuccess(AllServiceBean allServiceBean) {
        // Domains are held in static ApiService fields, so other screens read them only after this
        // callback has run.
        ApiService.BOX_BASE_URL = allServiceBean.getBoxDomain();
        ApiService.VIP_BASE_URL = allServiceBean.getVipDomain();
        ApiService.WB_BASE_URL = allServiceBean.getCoinDomain();
        ApiService.BOWL_BASE_URL = allServiceBean.getBowlDomain();
        ApiService.SHARE_BASE_URL = allServiceBean.getShareDomain();
        ApiService.PLAY_BASE_URL = allServiceBean.getTryPlayDomain();
        ApiService.RECHARGE_BASE_URL = allServiceBean.getPayDomain();
        ApiService.SMALL_TRADE_BASE_URL = allServiceBean.getMTradeDomain();
        // The analysis domain may hold several entries joined by a pipe, and only the first is
        // kept. For example "a|b" becomes "a", and a value with no pipe is kept whole.
        ApiService.AnalysDomain = allServiceBean.getAnalysDomain().split("\\|")[0];
        // Only the first stored login record is used, restoring a previous session without a new
        // login. An empty table leaves AppConfig untouched, and the user continues as logged out.
        List<LoginConfig> loginConfigs = LoginConfigUtil.queryAll();
        if (!MyUtil.isEmpty(loginConfigs)) {
            AppConfig.setUid(String.valueOf(loginConfigs.get(0).getId()));
            AppConfig.setToken(loginConfigs.get(0).getToken());
            AppConfig.setNickName(loginConfigs.get(0).getNickName());
            AppConfig.setHeaderImg(loginConfigs.get(0).getHeaderImg());
            AppConfig.setSex(loginConfigs.get(0).getSex());
            AppConfig.setAge(loginConfigs.get(0).getAge());
            AppConfig.setBirthday(loginConfigs.get(0).getBirthday());
            AppConfig.setWeChat(loginConfigs.get(0).getWeChat());
            AppConfig.setQq(loginConfigs.get(0).getQq());
            AppConfig.setEmail(loginConfigs.get(0).getEmail());
            AppConfig.setPhone(loginConfigs.get(0).getPhone());
            AppConfig.setCity(loginConfigs.get(0).getCity());
            AppConfig.setAddress(loginConfigs.get(0).getAddress());
            AppConfig.setVipLevel(loginConfigs.get(0).getVipLevel());
            AppConfig.setExp(loginConfigs.get(0).getExp());
            AppConfig.setCoin(loginConfigs.get(0).getCoin());
            AppConfig.setIntegral(loginConfigs.get(0).getIntegral());
            AppConfig.setCount(loginConfigs.get(0).getCount());
            AppConfig.setIsFcm(loginConfigs.get(0).getIsFcm());
            AppConfig.setIsStarVip(loginConfigs.get(0).getIsStarVip());
            AppConfig.setStarVipEndDay(loginConfigs.get(0).getStarVipEndDay());
            AppConfig.setIsPayPwd(loginConfigs.get(0).getIsPayPwd());
        }
        // These two requests run independently. The box config result, success or failure, starts
        // the countdown, and each failure also shows a toast.
        mPresenter.getFuncConfig();
        mPresenter.getBoxConfig();
    }

    @Override
    public void getAllServiceFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getBoxConfigSuccess(BoxConfigBean boxConfigBean) {
        // The default banner resource is passed alongside the server banner, so the image view has
        // a picture before or without the remote one.
        GlideUtils.setBigImage(main_load_img, R.mipmap.common_icon_banner_default, boxConfigBean.getBanner());
        tv_skip.setVisibility(View.VISIBLE);
        // Total of 3000 ms with a tick every 1000 ms. A new timer is made here because the
        // instance is created only once a box-config result exists.
        myTimer = new MyTimer(3000, 1000);
        myTimer.start();
    }

    @Override
    public void getBoxConfigFail(String msg) {
        // Failure is not fatal: the user still gets the skip button and the same countdown as on
        // success.
        ToastUtils.showToast(mContext, msg);
        tv_skip.setVisibility(View.VISIBLE);
        myTimer = new MyTimer(3000, 1000);
        myTimer.start();
    }

    @Override
    public void getFuncConfigSuccess(List<FuncConfigBean> funcConfigBeans) {
        // Each entry is matched by key. An "_IsOpen" key or "sys_svip_state" sets its feature to
        // true only when the value is exactly "1". Any other value matches no branch, so a flag is
        // never set back to false here. For a repeated URL key, the last entry in the list wins.
        for (int i = 0; i < funcConfigBeans.size(); i++) {
            if ("BbsDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowBbs(true);
            } else if ("BbsDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setBbsUrl(funcConfigBeans.get(i).getValue());
            } else if ("BowlDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowBowl(true);
            } else if ("BowlDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setBowlUrl(funcConfigBeans.get(i).getValue());
            } else if ("CoinDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowCoin(true);
            } else if ("CoinDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setCoinUrl(funcConfigBeans.get(i).getValue());
            } else if ("GiftDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowGift(true);
            } else if ("GiftDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setGiftUrl(funcConfigBeans.get(i).getValue());
            } else if ("LuckyDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowLucky(true);
            } else if ("LuckyDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setLuckyUrl(funcConfigBeans.get(i).getValue());
            } else if ("MTradeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowSmallTrade(true);
            } else if ("MTradeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setSmallTradeUrl(funcConfigBeans.get(i).getValue());
            } else if ("PlayDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowPlay(true);
            } else if ("PlayDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setPlayUrl(funcConfigBeans.get(i).getValue());
            } else if ("ShareDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowShare(true);
            } else if ("ShareDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setShareUrl(funcConfigBeans.get(i).getValue());
            } else if ("ShopDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowShop(true);
            } else if ("ShopDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setShopUrl(funcConfigBeans.get(i).getValue());
            } else if ("sys_svip_state".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowStarVip(true);
            } else if ("TradeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowAccountTrade(true);
            } else if ("TradeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setAccountTradeUrl(funcConfigBeans.get(i).getValue());
            } else if ("TreeDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowTree(true);
            } else if ("TreeDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setTreeUrl(funcConfigBeans.get(i).getValue());
            } else if ("TryPlayDomain_IsOpen".equals(funcConfigBeans.get(i).getKey()) && "1".equals(funcConfigBeans.get(i).getValue())) {
                AppFuncConfig.setShowTryPlay(true);
            } else if ("TryPlayDomain".equals(funcConfigBeans.get(i).getKey())) {
                AppFuncConfig.setTryPlayUrl(funcConfigBeans.get(i).getValue());
            }
        }
    }

    @Override
    public void getFuncConfigFail(String msg) {
        // Only a toast is shown: feature flags keep their earlier values, and the countdown still
        // depends on the box-config result alone.
        ToastUtils.showToast(mContext, msg);
    }

    //定义一个倒计时的内部类
    private class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Called first right after start and then about every second. The text shows whole seconds
         * left.
         */
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 2999 ms remaining shows 2 and 999 ms shows 0.
            tv_skip.setText(String.format("跳过(%ss)", String.valueOf(l / 1000)));
        }

        @Override
        public void onFinish() {
            // Clicking programmatically reuses onClick, so the automatic path opens MainActivity
            // and finishes exactly as a tap would.
            tv_skip.callOnClick();
            // Refers to the outer field, which holds this same timer because each instance is
            // assigned before it is started.
            myTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after the box config result arrives. Cancelling it stops ticks and
        // the automatic skip from firing after the activity is gone.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
