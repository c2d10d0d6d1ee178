/*
 * Shows the star-light membership page: the user's profile and balances, a claimable gift list, a
 * grid of membership durations and a grid of payment methods. Requests go out through the
 * presenter, and results come back through the VipHomeView callbacks. initData asks for payment
 * methods, and every onStart re-checks the token and reloads the gifts; a valid token then
 * triggers the user-info and price requests. Choices made in the two grids are kept in payTypeCode
 * and buyDay, which the open button passes to buyStarLightVip. The lists are owned here and shared
 * with their adapters, which are refreshed with notifyDataSetChanged after each change.
 */
package com.ralrevel.module_vip;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_vip.adapter.VipBuyAdapter;
import com.ralrevel.module_vip.adapter.VipGiftAdapter;
import com.ralrevel.module_vip.adapter.VipPayTypeAdapter;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.bean.VipBuyData;
import com.ralrevel.module_vip.model.VipModel;
import com.ralrevel.module_vip.presenter.VipHomePresenter;
import com.ralrevel.module_vip.view.VipHomeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/vip/home/Activity")
public class VipHomeActivity extends BaseActivity<VipHomePresenter, VipModel> implements VipHomeView, VipGiftAdapter.OnClickListener, AdapterView.OnItemClickListener {


    private ImageView vip_back;
    private LinearLayout vip_toLogin;
    private CircleImageView vip_userHeader;
    private TextView vip_userNick;
    private TextView vip_userStarLightLevel;
    private TextView vip_platform, vip_Integral, vip_exp;
    private MyListView vip_giftListView;
    /**
     * Gift rows. The adapter holds this same list instance, so updates clear and refill it instead
     * of replacing it.
     */
    private List<StarLightGiftBean> data = new ArrayList<>();
    private VipGiftAdapter giftAdapter;
    private MyGridView vip_rechargeGridView;
    private MyGridView vip_payTypeGridView;
    private List<VipBuyData> buyDataList = new ArrayList<>();
    private List<PayTypeBean> payTypeData = new ArrayList<>();
    private TextView vip_openStarLight;
    private VipBuyAdapter buyAdapter;
    private VipPayTypeAdapter payTypeAdapter;
    /**
     * Code of the selected payment method. It is set to "currency" once the methods load, and each
     * tap in the payment grid replaces it.
     */
    private String payTypeCode;
    private LinearLayout vip_is_login_layout;
    /**
     * Day count of the selected duration entry. It is set to 360 when the duration list is first
     * built.
     */
    private int buyDay;


    @Override
    protected int initLayoutId() {
        return R.layout.vip_activity_vip_home;
    }

    @Override
    protected void initView() {
        vip_back = findViewById(R.id.vip_back);
        vip_toLogin = findViewById(R.id.vip_toLogin);
        vip_userHeader = findViewById(R.id.vip_userHeader);
        vip_userNick = findViewById(R.id.vip_userNick);
        vip_userStarLightLevel = findViewById(R.id.vip_userStarLightLevel);
        vip_platform = findViewById(R.id.vip_platform);
        vip_Integral = findViewById(R.id.vip_Integral);
        vip_exp = findViewById(R.id.vip_exp);
        vip_giftListView = findViewById(R.id.vip_giftListView);
        vip_rechargeGridView = findViewById(R.id.vip_rechargeGridView);
        vip_payTypeGridView = findViewById(R.id.vip_payTypeGridView);
        vip_openStarLight = findViewById(R.id.vip_openStarLight);
        vip_is_login_layout = findViewById(R.id.vip_is_login_layout);


        // These clicks arrive in this activity's onClick, which first passes each one to the base
        // class.
        vip_back.setOnClickListener(this);
        vip_toLogin.setOnClickListener(this);
        vip_openStarLight.setOnClickListener(this);

        // Both grids share one onItemClick, which tells them apart by the parent of the tapped
        // view.
        vip_rechargeGridView.setOnItemClickListener(this);
        vip_payTypeGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        // Payment methods are requested only here. getPayTypeSuccess appends to payTypeData
        // without clearing it, so it relies on this being the single request.
        mPresenter.getPayType();

        // Both adapters are attached to the still-empty lists, so the later callbacks only fill
        // the lists and notify.
        buyAdapter = new VipBuyAdapter(mContext, buyDataList);
        vip_rechargeGridView.setAdapter(buyAdapter);


        payTypeAdapter = new VipPayTypeAdapter(mContext, payTypeData);
        vip_payTypeGridView.setAdapter(payTypeAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the login screen re-checks the token and shows
        // the logged-in state. The gift list reloads whether or not the user is logged in.
        mPresenter.doToken();

        mPresenter.getStarLightGiftList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.vip_back) {//返回
            finish();
        } else if (id == R.id.vip_openStarLight) {//开通星耀会员
            // Paying with currency requires a pay password. Without one, a dialog that can't be
            // dismissed by touching outside offers only cancel or the pay-password screen, and no
            // purchase request is sent.
            if ("currency".equals(payTypeCode) && !AppConfig.isIsPayPwd()) {
                final CustomDialog customDialog = new CustomDialog(mContext,R.layout.vip_home_pay_password_setting_dialog);
                customDialog.show();
                customDialog.setGravity(Gravity.CENTER);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setCancelable(false);


                customDialog.findViewById(R.id.vip_setting_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                customDialog.findViewById(R.id.vip_setting_pay_password).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        RouterUtil.navigationGreen(mContext, "/setting/PayPasswordActivity");
                    }
                });

            } else {
                // Any other method, or currency with a pay password already set, sends the chosen
                // method code and day count.
                mPresenter.buyStarLightVip(payTypeCode, buyDay);
            }
        } else if (id == R.id.vip_toLogin) {//跳转登录
            // Tapping the profile area leads to login only while no token is stored; otherwise the
            // tap does nothing.
            if (AppConfig.getToken() == null) {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }
        }
    }

    @Override
    public void doTokenSuccess(Object o) {
        vip_is_login_layout.setVisibility(View.VISIBLE);
        GlideUtils.setImageView(vip_userHeader, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
        vip_userNick.setText(AppConfig.getNickName());
        // Balances and the duration price are fetched only after the token has been accepted.
        mPresenter.getUserInfo();
        mPresenter.getStarLightPayPrice();
    }

    @Override
    public void doTokenFail(String msg) {
        // With no stored token, the page shows the logged-out prompt and hides the balances block.
        // A stored token that failed the check shows the returned message instead.
        if (AppConfig.getToken() == null) {
            vip_userNick.setText("点击登录");
            vip_userStarLightLevel.setText("登录后可享受更多福利");
            vip_is_login_layout.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void getStarLightGiftListSuccess(List<StarLightGiftBean> starLightGiftBeans) {
        data.clear();
        data.addAll(starLightGiftBeans);
        // The adapter is created on the first load only; later loads reuse it and just notify it.
        if (giftAdapter == null) {
            giftAdapter = new VipGiftAdapter(mContext, data, this);
            vip_giftListView.setAdapter(giftAdapter);
        } else {
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getStarLightGiftListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getStarLightGiftSuccess(Object o) {
        ToastUtils.showToast(mContext, "领取成功");
        // After a successful claim, both the gift list and the user's balances are re-read.
        mPresenter.getStarLightGiftList();
        mPresenter.getUserInfo();
    }

    @Override
    public void getStarLightGiftFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getStarLightPayPriceSuccess(StarLightPayPriceBean starLightPayPriceBean) {
        // The duration list is built only once, so later price callbacks after each onStart keep
        // the list and the current selection. Every entry gets the same unit price, stored next to
        // its day count. The 360-day entry is the only one created with both flags true, which
        // matches the default buyDay.
        if (MyUtil.isEmpty(buyDataList)) {
            double pay = starLightPayPriceBean.getPay();//星耀会员购买单价

            buyDataList.add(new VipBuyData(360, pay, true, true));
            buyDataList.add(new VipBuyData(180, pay, false, false));
            buyDataList.add(new VipBuyData(90, pay, false, false));
            buyDataList.add(new VipBuyData(30, pay, false, false));
            buyDataList.add(new VipBuyData(7, pay, false, false));
            buyDataList.add(new VipBuyData(1, pay, false, false));

            buyAdapter.notifyDataSetChanged();

            buyDay = 360;
        }
    }

    @Override
    public void getStarLightPayPriceFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getPayTypeSuccess(List<PayTypeBean> payTypeBeans) {
        // Each method is copied into a fresh bean, so selection state lives only in payTypeData.
        // Only the entry whose code is "currency" starts out selected.
        for (int i = 0; i < payTypeBeans.size(); i++) {
            PayTypeBean payTypeBean = new PayTypeBean();
            payTypeBean.setMethod_name(payTypeBeans.get(i).getMethod_name());
            payTypeBean.setMethod_code(payTypeBeans.get(i).getMethod_code());
            if ("currency".equals(payTypeBeans.get(i).getMethod_code())) {
                payTypeBean.setSelected(true);
            } else {
                payTypeBean.setSelected(false);
            }
            payTypeData.add(payTypeBean);
        }
        payTypeAdapter.notifyDataSetChanged();

        // This default matches the pre-selected entry, and it is set even when no "currency"
        // method came back.
        payTypeCode = "currency";
    }

    @Override
    public void getPayTypeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void buyStarLightVipSuccess(String url) {
        // The returned url opens in the web screen, with isCheckToken passed as false.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "充值");
        bundle.putBoolean("isCheckToken", false);
        RouterUtil.navigation(mContext, "/home/web/Activity", bundle);
    }

    @Override
    public void buyStarLightVipFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // Server values are first copied into AppConfig and saved with saveDataDB. The labels
        // below then read the stored values back from AppConfig.
        AppConfig.setVipLevel(userBean.getData().getXy_level());
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());
        // Only an xy_svip_state of 1 counts as a member; any other value clears the flag.
        if (userBean.getData().getXy_svip_state() == 1) {
            AppConfig.setIsStarVip(true);
        } else {
            AppConfig.setIsStarVip(false);
        }
        AppConfig.setStarVipEndDay(userBean.getDaoqi());

        LoginConfigUtil.saveDataDB();

        vip_userStarLightLevel.setText(AppConfig.isIsStarVip() ? "您当前是星耀会员，剩余" + AppConfig.getStarVipEndDay() + "天到期" : "您当前还不是星耀会员");
        // Each label shows the number on one line and its caption on the next. For example, a coin
        // value of 50 shows "50" above "平台币".
        vip_platform.setText(String.format("%s\n平台币", AppConfig.getCoin()));
        vip_Integral.setText(String.format("%s\n积分", AppConfig.getIntegral()));
        vip_exp.setText(String.format("%s\n经验", AppConfig.getExp()));

        // The button text switches between the renew string and the open string, depending on the
        // stored membership flag.
        vip_openStarLight.setText(getString(AppConfig.isIsStarVip() ? R.string.renewalMember : R.string.openActivate));
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onReceive(int position) {
        // Claiming requires a token. With one, the row's gift id is sent as text; without one, the
        // user goes to login.
        if (AppConfig.getToken() != null)
            mPresenter.getStarLightGift(data.get(position).getXy_starshine_id() + "");
        else
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item views are direct children of their AdapterView, so comparing the parent tells the
        // two grids apart.
        if (view.getParent() == vip_payTypeGridView) {
            // Single selection: every entry is cleared before the tapped one is marked.
            for (int i = 0; i < payTypeData.size(); i++) {
                payTypeData.get(i).setSelected(false);
            }

            payTypeData.get(position).setSelected(true);
            payTypeAdapter.notifyDataSetChanged();

            // The purchase uses whichever method code was tapped last.
            payTypeCode = payTypeData.get(position).getMethod_code();
        } else if (view.getParent() == vip_rechargeGridView) {
            for (int i = 0; i < buyDataList.size(); i++) {
                buyDataList.get(i).setSelected(false);
            }

            buyDataList.get(position).setSelected(true);
            buyAdapter.notifyDataSetChanged();

            // With the list built in getStarLightPayPriceSuccess, tapping position 2 picks the
            // 90-day entry and sets buyDay to 90.
            buyDay = buyDataList.get(position).getDay();
        }
    }
}
