/*
 * Builds the user-centre screen: a pull-to-refresh page with login state, profile, balances and
 * VIP status, plus two grids of feature tiles. On start and on each pull, the presenter's token
 * check runs. Its success callback switches to the logged-in panel and requests user info, whose
 * callback writes the fields into AppConfig, saves them with LoginConfigUtil and then fills the
 * views from AppConfig. A failed check resets the page to its logged-out state only when no token
 * is held. Taps on views, upper-grid tiles and lower-grid tiles go through onClick, an inline
 * callback and ItemClickListener respectively, each mapping an id to a route or activity.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.MineAdapter;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserFuncLabel;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.MinePresenter;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.module_main.view.MineView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter, MainModel>
        implements MineView, AdapterView.OnItemClickListener, OnRefreshListener,
        MineAdapter.MineItemCall {


    private SmartRefreshLayout main_mine_swipe;
    private ImageView main_mine_setting,main_mine_customer;
    private LinearLayout main_mine_alreadyLogin, main_mine_toLogin,my_vip,not_Open_zip;
    private CircleImageView main_mine_header;
    private TextView main_mine_nickName, main_mine_account, main_mine_sign,main_mine_counting,
            main_mine_platform, main_mine_integral, main_mine_my_vip,main_mine_vipLevel,
            main_mine_auth;
    private ImageView main_mine_now_open, main_mine_notice,main_mine_star_light;
    private MyGridView main_mine_comprehensive;
    private MyGridView main_mine_gridView;
    private FrameLayout main_mine_vip;
    private LinearLayout main_mine_get,main_mine_ll_integral,main_mine_ll_currency,main_mine_ll_counting;
    /**
     * adapter drives main_mine_gridView with labels, and compreAdapter drives
     * main_mine_comprehensive with compreLabels; both start null and are built on the first
     * initData call.
     */
    private MineAdapter adapter;
    private MineAdapter compreAdapter;

    /**
     * Tile lists filled in initData by appending, then handed to the two adapters above.
     */
    private List<UserFuncLabel> labels;
    private List<UserFuncLabel> compreLabels;

    /**
     * Shown or hidden purely by AppFuncConfig.isShowStarVip() in initData; no click listener is
     * attached to it here.
     */
    private CardView largeLabel;
    
    /**
     * Creates both lists up front so initData can append tiles without null checks.
     */
    public MineFragment() {
        labels = new ArrayList<>();
        compreLabels = new ArrayList<>();
    }

    /**
     * Attaches an empty argument Bundle; this class reads no arguments from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_mine;
    }

    @Override
    protected void initView() {
        my_vip = mView.findViewById(R.id.my_vip);
        largeLabel = mView.findViewById(R.id.largeLabel);
        not_Open_zip = mView.findViewById(R.id.Not_Open_zip);
        main_mine_ll_integral = mView.findViewById(R.id.main_mine_ll_integral);
        main_mine_ll_currency = mView.findViewById(R.id.main_mine_ll_currency);
        main_mine_ll_counting = mView.findViewById(R.id.main_mine_ll_counting);
        main_mine_get = mView.findViewById(R.id.main_mine_get);
        main_mine_notice = mView.findViewById(R.id.main_mine_notice);
        main_mine_my_vip = mView.findViewById(R.id.main_mine_my_vip);
        main_mine_swipe = mView.findViewById(R.id.main_mine_swipe);
        main_mine_alreadyLogin = mView.findViewById(R.id.main_mine_alreadyLogin);
        main_mine_toLogin = mView.findViewById(R.id.main_mine_toLogin);
        main_mine_customer = mView.findViewById(R.id.main_mine_customer);
        main_mine_setting = mView.findViewById(R.id.main_mine_setting);
        main_mine_header = mView.findViewById(R.id.main_mine_header);
        main_mine_nickName = mView.findViewById(R.id.main_mine_nickName);
        main_mine_star_light = mView.findViewById(R.id.main_mine_star_light);
        main_mine_vip = mView.findViewById(R.id.main_mine_vip);
        main_mine_vipLevel = mView.findViewById(R.id.main_mine_vipLevel);
        main_mine_account = mView.findViewById(R.id.main_mine_account);
        main_mine_auth = mView.findViewById(R.id.main_mine_auth);
        main_mine_platform = mView.findViewById(R.id.main_mine_platform);
        main_mine_integral = mView.findViewById(R.id.main_mine_integral);
        main_mine_comprehensive = mView.findViewById(R.id.main_mine_comprehensive);
        main_mine_counting = mView.findViewById(R.id.main_mine_counting);
        main_mine_now_open = mView.findViewById(R.id.main_mine_now_open);
        main_mine_gridView = mView.findViewById(R.id.main_mine_gridView);
        main_mine_sign = mView.findViewById(R.id.main_mine_sign);

        main_mine_swipe.setRefreshHeader(new ClassicsHeader(mContext));

        main_mine_swipe.setOnRefreshListener(this);
        main_mine_header.setOnClickListener(this);
        main_mine_customer.setOnClickListener(this);
        main_mine_setting.setOnClickListener(this);
        main_mine_now_open.setOnClickListener(this);
        main_mine_toLogin.setOnClickListener(this);
        // Tile actions for this grid also come through compreAdapter's MineItemCall callback,
        // which initData sets to this fragment's ItemClickListener.
        main_mine_comprehensive.setOnItemClickListener(this);
        main_mine_my_vip.setOnClickListener(this);
        main_mine_notice.setOnClickListener(this);
        main_mine_sign.setOnClickListener(this);
        main_mine_get.setOnClickListener(this);
        main_mine_ll_integral.setOnClickListener(this);
        main_mine_ll_currency.setOnClickListener(this);
        main_mine_ll_counting.setOnClickListener(this);
        my_vip.setOnClickListener(this);
        not_Open_zip.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //分享
        if (AppFuncConfig.isShowShare()) {
            labels.add(new UserFuncLabel("share", R.mipmap.main_icon_mine_share, getString(R.string.main_share), AppFuncConfig.getShareUrl()));
        }
        //星级VIP
        if (AppFuncConfig.isShowStarVip()){
            largeLabel.setVisibility(View.VISIBLE);
        }else {
            largeLabel.setVisibility(View.GONE);
        }

        if (AppFuncConfig.isShowTryPlay()) {
            labels.add(new UserFuncLabel("tryPlay", R.mipmap.main_icon_mine_try_play, getString(R.string.main_tryPlay), AppFuncConfig.getTryPlayUrl()));
        }
        //成长任务
        labels.add(new UserFuncLabel("growth", R.mipmap.main_icon_mine_growth_task, getString(R.string.main_growthTask), ""));
        //抽奖
        if (AppFuncConfig.isShowLucky()) {
            labels.add(new UserFuncLabel("lucky", R.mipmap.main_icon_mine_luck_draw, getString(R.string.main_luckyDraw), AppFuncConfig.getLuckyUrl()));
        }
        //号物交易
        if (AppFuncConfig.isShowAccountTrade()) {
            labels.add(new UserFuncLabel("accountTrade", R.mipmap.main_icon_mine_account_trade, getString(R.string.main_accountTrade), AppFuncConfig.getAccountTradeUrl()));
        }
        //小号交易
        if (AppFuncConfig.isShowSmallTrade()) {
            labels.add(new UserFuncLabel("smallTrade", R.mipmap.main_mine_small_trading , getString(R.string.main_smallTrade), AppFuncConfig.getSmallTradeUrl()));
        }
        //BBS
        if (AppFuncConfig.isShowBbs()) {
            labels.add(new UserFuncLabel("bbs", R.mipmap.main_icon_mine_player_comminity, getString(R.string.main_playerBBS), AppFuncConfig.getBbsUrl()));
        }
        //挖宝
        if (AppFuncConfig.isShowCoin()) {
            labels.add(new UserFuncLabel("treasure", R.mipmap.main_mine_treasure, getString(R.string.main_dig_treasure), AppFuncConfig.getCoinUrl()));
        }
        //摇钱树
        if (AppFuncConfig.isShowTree()) {
            labels.add(new UserFuncLabel("cow", R.mipmap.main_treasure, getString(R.string.main_cash_cow), AppFuncConfig.getTreeUrl()));
        }
        //聚宝盆
        if (AppFuncConfig.isShowBowl()) {
            labels.add(new UserFuncLabel("cornucopia", R.mipmap.main_mine_cornucopia, getString(R.string.main_cornucopia), AppFuncConfig.getBowlUrl()));
        }

        // The adapter is created once; on a later call the existing one is only notified, so the
        // lambda set here stays the handler.
        if (adapter == null) {
            adapter = new MineAdapter(mContext, labels);
            main_mine_gridView.setAdapter(adapter);
            // Maps a tile id to its destination: share, tryPlay and growth go to router paths, and
            // the seven web-backed ids open WebActivity with the tile's name as title, its URL and
            // isCheckToken true. An id with no case here does nothing when tapped.
            adapter.setCall(label -> {
                switch (label.getLabelId()) {
                    case "share":
                        RouterUtil.navigation(mContext, "/share/home/Activity");
                        break;
                    case "lucky":
                    case "accountTrade":
                    case "bbs":
                    case "treasure"://挖矿任务
                    case "cow"://摇钱树
                    case "cornucopia"://聚宝盆
                    case "smallTrade":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", label.getName());
                        bundle.putString("url", label.getUrl());
                        bundle.putBoolean("isCheckToken", true);
                        readyGo(WebActivity.class, bundle);
                        break;
                    case "tryPlay":
                        RouterUtil.navigation(mContext, "/play/home/Activity");
                        break;
                    case "growth":
                        RouterUtil.navigation(mContext, "/growth/home/Activity");
                        break;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Tied to the same switch as largeLabel, so the open-VIP button and that card show or hide
        // together.
        main_mine_now_open.setVisibility(AppFuncConfig.isShowStarVip() ? View.VISIBLE : View.GONE);

        // The comprehensive list always holds smallManager, gift, auth, record and
        // customer_service. Shop is added second only when enabled, giving five or six tiles.
        compreLabels.add(new UserFuncLabel("smallManager", R.mipmap.main_mine_trumpet_management, getString(R.string.main_smallManager), ""));
        if (AppFuncConfig.isShowShop()) {
            compreLabels.add(new UserFuncLabel("shop", R.mipmap.main_icon_mine_integral_shop, getString(R.string.main_integralShop), AppFuncConfig.getShopUrl()));
        }
        compreLabels.add(new UserFuncLabel("gift", R.mipmap.main_icon_mine_gift, getString(R.string.main_giftCoupon), AppFuncConfig.getGiftUrl()));
        compreLabels.add(new UserFuncLabel("auth", R.mipmap.main_icon_mine_real_auth, getString(R.string.main_realName), ""));
        compreLabels.add(new UserFuncLabel("record", R.mipmap.main_icon_mine_record, getString(R.string.main_record), ""));
        compreLabels.add(new UserFuncLabel("customer_service", R.mipmap.main_customer_service, getString(R.string.main_mine_customer_service), ""));
        // Passing the fragment itself as the callback routes these tiles to ItemClickListener.
        if (compreAdapter == null) {
            compreAdapter = new MineAdapter(mContext, compreLabels);
            compreAdapter.setCall(this);
            main_mine_comprehensive.setAdapter(compreAdapter);
        } else {
            compreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.doToken();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // R.id values are not constants in a library module, so no switch here;
        // main_mine_customer and main_mine_ll_integral have no action
        int id = v.getId();
        // Opens the profile only when a token is held; with no token the tap is ignored rather
        // than sent to login, unlike the later branches.
        if (id == R.id.main_mine_header) {
            if (AppConfig.getToken() != null) {
                readyGo(PersonCenterActivity.class);
            }
        } else if (id == R.id.main_mine_now_open) {// 开通VIP
            RouterUtil.navigation(mContext, "/vip/home/Activity");
        } else if (id == R.id.main_mine_setting) {
            readyGo(SettingActivity.class);
        } else if (id == R.id.main_mine_ll_currency) {
            //平台币充值
            Bundle bundle = new Bundle();
            // For uid 42 this concatenates to RECHARGE_BASE_URL + "/?uid=42&gid=-1". The next
            // branch differs only in gid=-2 and its title. Both open the /home/web/Activity route
            // with source and isCheckToken set to true.
            String url = ApiService.RECHARGE_BASE_URL + "/?uid="+AppConfig.getUid()+"&gid="+-1;
            bundle.putString("url", url);
            bundle.putString("title", "平台币充值");
            bundle.putBoolean("source",true);
            bundle.putBoolean("isCheckToken",true);
            RouterUtil.navigation(mContext,"/home/web/Activity",bundle);
        } else if (id == R.id.main_mine_ll_counting) {
            Bundle bundle = new Bundle();
            String url = ApiService.RECHARGE_BASE_URL + "/?uid="+AppConfig.getUid()+"&gid="+-2;
            bundle.putString("url", url);
            bundle.putString("title", "点券充值");
            bundle.putBoolean("source",true);
            bundle.putBoolean("isCheckToken",true);
            RouterUtil.navigation(mContext,"/home/web/Activity",bundle);
        } else if (id == R.id.main_mine_toLogin) {
            readyGo(LoginActivity.class);
        } else if (id == R.id.main_mine_sign) {
            // This branch and the five after it share one pattern: with no token the user goes to
            // LoginActivity, otherwise the router path opens. main_mine_my_vip, main_mine_get,
            // Not_Open_zip and my_vip all lead to /vip/home/Activity.
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/sign/home/Activity");
            }
        } else if (id == R.id.main_mine_my_vip) {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if (id == R.id.main_mine_notice) {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/main/Notice");
            }
        } else if (id == R.id.main_mine_get) {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if (id == R.id.Not_Open_zip) {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        } else if (id == R.id.my_vip) {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts the same token check as onStart. finishRefresh(1000) closes the refresh header
        // after one second, whether or not the check or the later user-info request has returned.
        mPresenter.doToken();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void doTokenSuccess(Object o) {
        main_mine_toLogin.setVisibility(View.GONE);
        main_mine_alreadyLogin.setVisibility(View.VISIBLE);

        mPresenter.getUserInfo();
    }

    @Override
    public void doTokenFail(String message) {
        // Only a missing token is treated as logged out: the header, balances and open-VIP icon
        // return to defaults and the login prompt shows. With a token still set, the message is
        // toasted and the views keep whatever they last showed.
        if (AppConfig.getToken() == null) {
            main_mine_header.setImageResource(R.mipmap.common_icon_default_header);
            main_mine_toLogin.setVisibility(View.VISIBLE);
            main_mine_alreadyLogin.setVisibility(View.GONE);
            main_mine_platform.setText("0");
            main_mine_integral.setText("0");
            main_mine_counting.setText("0");
            main_mine_now_open.setImageResource(R.mipmap.main_icon_now_open);
        } else {
            ToastUtils.showToast(mContext, message);
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // Copies the server fields into AppConfig and persists them first, then reads the
        // displayed values back from AppConfig, so the screen shows what was stored rather than
        // the raw bean.
        AppConfig.setNickName(userBean.getData().getXy_nickname());
        AppConfig.setHeaderImg(userBean.getData().getXy_userface());
        AppConfig.setVipLevel(userBean.getData().getXy_level());
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());
        // Only state 1 counts as star VIP; 0 or any other value stores false.
        if (userBean.getData().getXy_svip_state() == 1){
            AppConfig.setIsStarVip(true);
        }else {
            AppConfig.setIsStarVip(false);
        }
        LoginConfigUtil.saveDataDB();

        GlideUtils.setImageView(main_mine_header, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
        main_mine_nickName.setText(AppConfig.getNickName());
        // The account text comes from the preferences key "account", not from the bean.
        main_mine_account.setText(String.format("账号：%s", PreferenceUtil.getString(mContext, "account")));
        // AppConfig.isIsFcm() is not set in this method, so the label reflects whatever value was
        // stored earlier.
        if (AppConfig.isIsFcm()){
            main_mine_auth.setText("已实名认证");
        }else {
            main_mine_auth.setText("未实名认证");
        }
        main_mine_star_light.setVisibility(AppConfig.isIsStarVip() ? View.VISIBLE:View.GONE);
        // The same stored flag drives both the star icon and the open-VIP button image, so the two
        // always agree.
        main_mine_now_open.setImageResource(AppConfig.isIsStarVip() ? R.mipmap.main_icon_recharge : R.mipmap.main_icon_now_open);
        // Level 0 means no VIP: the level badge and my_vip hide and the not-opened panel shows.
        // Level 3, for example, shows the badge with text "3" and my_vip instead.
        if (AppConfig.getVipLevel() == 0) {
            main_mine_vip.setVisibility(View.GONE);
            not_Open_zip.setVisibility(View.VISIBLE);
            my_vip.setVisibility(View.GONE);
        } else {
            main_mine_vip.setVisibility(View.VISIBLE);
            main_mine_vipLevel.setText(String.valueOf(AppConfig.getVipLevel()));
            not_Open_zip.setVisibility(View.GONE);
            my_vip.setVisibility(View.VISIBLE);
        }
        // "%s" formats the value through its string form, so a coin count of 120 shows as "120".
        main_mine_platform.setText(String.format("%s", AppConfig.getCoin()));
        main_mine_integral.setText(String.format("%s", AppConfig.getIntegral()));
        main_mine_counting.setText(String.format("%s", AppConfig.getCount()));
    }

    @Override
    public void getUserInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void ItemClickListener(UserFuncLabel label) {
        switch (label.getLabelId()) {
            //小号管家
            case "smallManager":
                RouterUtil.navigation(mContext, "/small_manager/home/Activity");
                break;
            case "shop":
                Bundle bundle = new Bundle();
                bundle.putString("title", label.getName());
                bundle.putString("url", label.getUrl());
                bundle.putBoolean("isCheckToken", true);
                readyGo(WebActivity.class,bundle);
                break;
            case "gift":
                RouterUtil.navigation(mContext, "/gift/home/Activity");
                break;
            case "auth":
                if (AppConfig.getToken() != null) {
                    readyGo(RealNameAuthActivity.class);
                }else {
                    RouterUtil.navigationGreen(mContext,"/login/LoginActivity");
                }
                break;
            case "record":
                RouterUtil.navigation(mContext,"/record/home/Activity");
                break;
            case "customer_service":
                readyGo(CustomerActivity.class);
                break;
        }
    }
}
