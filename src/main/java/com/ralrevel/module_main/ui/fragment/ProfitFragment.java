/*
 * Builds a grid of earning features and shows the user's platform-coin and points balances.
 * Sign-in is always listed, and each other entry appears only when its AppFuncConfig switch is on.
 * On every start, the presenter requests user info. The success callback stores the numbers in
 * AppConfig, saves them to the database, and updates the two balance texts. A grid tap looks up
 * the entry's label id: some entries open a routed screen, and the rest open WebActivity with
 * their configured URL.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.ProfitAdapter;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserFuncLabel;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ProfitPresenter;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.view.ProfitView;

import java.util.ArrayList;
import java.util.List;

public class ProfitFragment extends BaseFragment<ProfitPresenter, MainModel> implements ProfitView, AdapterView.OnItemClickListener {

    private TextView main_profit_platform;//平台币余额
    private TextView main_profit_integral;//积分余额
    private GridView main_profit_gridView;//列表
    /**
     * Shared with the adapter as the grid's data. Its order sets the grid positions that
     * onItemClick uses to look up entries.
     */
    private List<UserFuncLabel> labels = new ArrayList<>();
    private ProfitAdapter adapter;

    /**
     * The argument bundle is empty, so nothing is read from arguments later.
     */
    public static ProfitFragment newInstance() {
        Bundle args = new Bundle();
        ProfitFragment fragment = new ProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_profit;
    }

    @Override
    protected void initView() {
        main_profit_platform = mView.findViewById(R.id.main_profit_platform);
        main_profit_integral = mView.findViewById(R.id.main_profit_integral);
        main_profit_gridView = mView.findViewById(R.id.main_profit_gridView);
        main_profit_gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clearing first keeps a repeated initData call from adding every entry a second time.
        labels.clear();
        // Sign-in is added before any check, so it always sits at position 0. Every later entry's
        // position depends on which switches are on.
        labels.add(new UserFuncLabel("signTask", R.mipmap.main_icon_profit_sign_task, getString(R.string.main_signTask), "", "签到好礼领不停"));
        if (AppFuncConfig.isShowStarVip()) {
            labels.add(new UserFuncLabel("starSign", R.mipmap.main_icon_profit_sign_vip, getString(R.string.main_starSign), "", "专属好礼等你领"));
        }
        if (AppFuncConfig.isShowShare()) {
            labels.add(new UserFuncLabel("share", R.mipmap.main_icon_profit_share, getString(R.string.main_share), AppFuncConfig.getShareUrl(), "邀请好友领奖励"));
        }
        if (AppFuncConfig.isShowTryPlay()) {
            labels.add(new UserFuncLabel("tryPlay", R.mipmap.main_icon_profit_try_play, getString(R.string.main_tryPlay), AppFuncConfig.getTryPlayUrl(), "试玩有奖领不停"));
        }
        if (AppFuncConfig.isShowSmallTrade()) {
            labels.add(new UserFuncLabel("smallTrade", R.mipmap.main_icon_profit_small_trade, getString(R.string.main_smallTrade), AppFuncConfig.getSmallTradeUrl(), "小号交易平台"));
        }
        if (AppFuncConfig.isShowCoin()) {
            labels.add(new UserFuncLabel("coin", R.mipmap.main_icon_profit_coin, getString(R.string.main_coin), AppFuncConfig.getCoinUrl(), "挖宝天天得宝石"));
        }
        if (AppFuncConfig.isShowTree()) {
            labels.add(new UserFuncLabel("tree", R.mipmap.main_icon_profit_tree, getString(R.string.main_tree), AppFuncConfig.getTreeUrl(), "平台币定期理财"));
        }
        if (AppFuncConfig.isShowBowl()) {
            labels.add(new UserFuncLabel("bowl", R.mipmap.main_icon_profit_bowl, getString(R.string.main_bowl), AppFuncConfig.getBowlUrl(), "海量平台币赚不停"));
        }
        // The first call creates the adapter. A grid not yet holding it gets it bound. Otherwise
        // only notify, since the adapter holds this same labels list.
        if (adapter == null) {
            adapter = new ProfitAdapter(mContext, labels);
        }
        if (main_profit_gridView.getAdapter() != adapter) {
            main_profit_gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start rather than once, so the balances are fetched again whenever the
        // fragment comes back into view.
        mPresenter.getUserInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching on the label id, not the position, keeps taps correct when optional entries are
        // missing. For example, with the star-VIP switch off, "share" sits at position 1 instead
        // of 2.
        switch (labels.get(position).getLabelId()) {
            case "signTask":
                RouterUtil.navigation(mContext, "/sign/home/Activity");
                break;
            case "starSign":
                RouterUtil.navigation(mContext, "/vip/home/Activity");
                break;
            case "share":
                RouterUtil.navigation(getActivity(), "/share/home/Activity");
                break;
            case "tryPlay":
                RouterUtil.navigation(getActivity(), "/play/home/Activity");
                break;
            case "smallTrade":
            case "coin":
            case "tree":
            case "bowl":
                // These four entries are web pages. The grid label becomes the page title and the
                // URL comes from AppFuncConfig. The isCheckToken flag is set to true for all of
                // them.
                Bundle bundle = new Bundle();
                bundle.putString("title", labels.get(position).getName());
                bundle.putString("url", labels.get(position).getUrl());
                bundle.putBoolean("isCheckToken", true);
                readyGo(WebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // All four values are set in AppConfig before saveDataDB, so the save writes the values
        // just received.
        AppConfig.setExp(userBean.getData().getXy_exp());
        AppConfig.setCoin(userBean.getData().getXy_coin());
        AppConfig.setIntegral(userBean.getData().getXy_score());
        AppConfig.setCount(userBean.getData().getXy_point());
        LoginConfigUtil.saveDataDB();
        // With no token the texts show 0, even though the values received were still stored and
        // saved above.
        if (AppConfig.getToken() != null) {
            main_profit_platform.setText(String.format("%s\n平台币余额", AppConfig.getCoin()));
            main_profit_integral.setText(String.format("%s\n积分余额", AppConfig.getIntegral()));
        } else {
            main_profit_platform.setText("0\n平台币余额");
            main_profit_integral.setText("0\n积分余额");
        }
    }

    @Override
    public void getUserInfoFail(String message) {
        // On failure only the message is shown. The balance texts keep whatever they showed
        // before.
        ToastUtils.showToast(mContext, message);
    }

}
