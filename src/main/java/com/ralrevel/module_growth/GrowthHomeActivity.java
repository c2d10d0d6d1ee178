/*
 * Shows nine fixed growth tasks, each pairing the user's progress with its reward, and fetches
 * them through the presenter on every resume. getGrowthSuccess rebuilds all nine rows in a fixed
 * order. onItem uses a row's position and progress either to claim the reward or to route to the
 * screen that completes the task. A successful claim asks for the growth data again, so the rows
 * show the new state.
 */
package com.ralrevel.module_growth;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_growth.adapter.GrowthMainAdapter;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.bean.GrowthListBean;
import com.ralrevel.module_growth.model.GrowthModel;
import com.ralrevel.module_growth.presenter.GrowthPresenter;
import com.ralrevel.module_growth.view.GrowthView;

import java.util.ArrayList;
import java.util.List;

/**
 * Other modules open this screen through this router path.
 */
@Route(path = "/growth/home/Activity")
public class GrowthHomeActivity extends BaseActivity<GrowthPresenter, GrowthModel> implements GrowthView, GrowthMainAdapter.OnItemClickListener {
    private GrowthMainAdapter adapter;
    /**
     * Shared with the adapter; each successful load rebuilds it to exactly nine rows.
     */
    private List<GrowthListBean> data = new ArrayList<>();
    private XRecyclerView xRecyclerView;

    @Override
    protected int initLayoutId() {
        return R.layout.growth_activity_main;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        setTitles(R.string.growth_title);
        xRecyclerView = findViewById(R.id.recy_gamerightsear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);

        /*是否允许下拉刷新*/
        xRecyclerView.setPullRefreshEnabled(false);
        /*是否允许上拉刷新*/
        xRecyclerView.setLoadingMoreEnabled(false);

        xRecyclerView.refresh();
        adapter = new GrowthMainAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initView means that coming back from a task screen
        // opened by onItem reloads the progress.
        mPresenter.getGrowth();
    }

    @Override
    public void getGrowthSuccess(GrowthBean beans) {
        // Clearing and then adding nine new beans fixes positions 0 to 8, which onItem relies on
        // when it maps positions 3 to 8 to their task screens.
        data.clear();
        for (int i = 0; i < 9; i++) {
            data.add(new GrowthListBean());
        }
        // Each progress value is turned into its string form by concatenating it with an empty
        // string, e.g. 1 becomes "1", which is the form onItem compares against; the award getters
        // already return strings.
        String NoCoinPay = beans.getXy_progress().getNoCoinPay() + "";
        String NoCoinPay2 = beans.getAward().getNoCoinPay();
        String CoinPay = beans.getXy_progress().getCoinPay() + "";
        String CoinPay2 = beans.getAward().getCoinPay();
        String PayCoin = beans.getXy_progress().getPayCoin() + "";
        String PayCoin2 = beans.getAward().getPayCoin();
        String Reg = beans.getXy_progress().getReg() + "";
        String Reg2 = beans.getAward().getReg();
        String Vip = beans.getXy_progress().getVip() + "";
        String Vip2 = beans.getAward().getVip();
        String Question = beans.getXy_progress().getQuestion() + "";
        String Question2 = beans.getAward().getQuestion();
        String Phone = beans.getXy_progress().getPhone() + "";
        String Phone2 = beans.getAward().getPhone();
        String Mail = beans.getXy_progress().getMail() + "";
        String Mail2 = beans.getAward().getMail();
        String RealName = beans.getXy_progress().getRealName() + "";
        String RealName2 = beans.getAward().getRealName();
        data.get(0).setName("非平台币充值每一元");
        data.get(0).setProgress(NoCoinPay);
        data.get(0).setAward(NoCoinPay2);
        // The first three rows, which are payment-based, get an empty type, while rows 3 to 8 each
        // carry a type name matching their task.
        data.get(0).setType("");

        data.get(1).setName("每消耗1平台币充值游戏");
        data.get(1).setProgress(CoinPay);
        data.get(1).setAward(CoinPay2);
        data.get(1).setType("");

        data.get(2).setName("每充值一元平台币");
        data.get(2).setProgress(PayCoin);
        data.get(2).setAward(PayCoin2);
        data.get(2).setType("");

        data.get(3).setName("注册账号");
        data.get(3).setProgress(Reg);
        data.get(3).setAward(Reg2);
        data.get(3).setType("Reg");

        data.get(4).setName("完善个人信息");
        data.get(4).setProgress(Vip);
        data.get(4).setAward(Vip2);
        data.get(4).setType("Vip");

        data.get(5).setName("绑定问题");
        data.get(5).setProgress(Question);
        data.get(5).setAward(Question2);
        data.get(5).setType("Question");

        data.get(6).setName("绑定手机");
        data.get(6).setProgress(Phone);
        data.get(6).setAward(Phone2);
        data.get(6).setType("Phone");

        data.get(7).setName("绑定邮箱");
        data.get(7).setProgress(Mail);
        data.get(7).setAward(Mail2);
        data.get(7).setType("Mail");

        data.get(8).setName("实名认证");
        data.get(8).setProgress(RealName);
        data.get(8).setAward(RealName2);
        data.get(8).setType("RealName");

        adapter.notifyDataSetChanged();

    }

    @Override
    public void getGrowthFail(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void getGiveSuccess(Object result) {
        // After a claim, the data is reloaded so the updated progress and reward show; no toast is
        // shown on success.
        mPresenter.getGrowth();
    }

    @Override
    public void getGiveFail(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onItem(int item, String progress, String xy_type) {
        //领取
        if ("1".equals(progress)) {
            mPresenter.getGive(xy_type);
        }
        //注册账号
        if ("0".equals(progress) && 3 == item) {
            RouterUtil.navigation(mContext, "/main/login/RegisterActivity");
        }
        //完善个人信息
        if ("0".equals(progress) && 4 == item) {
            RouterUtil.navigation(mContext, "/main/UserInfoActivity");
        }
        //绑定问题
        if ("0".equals(progress) && 5 == item) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardQuestionActivity");
        }
        //绑定手机
        if ("0".equals(progress) && 6 == item) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardPhonePhoneActivity");
        }
        //绑定邮箱
        if ("0".equals(progress) && 7 == item) {
            RouterUtil.navigation(mContext, "/main/setting/SecretGuardEmailActivity");
        }
        //实名认证
        if ("0".equals(progress) && 8 == item) {
            RouterUtil.navigation(mContext, "/main/RealNameAuthActivity");
        }
    }
}
