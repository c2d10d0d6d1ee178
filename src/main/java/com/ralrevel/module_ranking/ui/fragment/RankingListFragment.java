/*
 * Ranking list fragment that requests the ranking from RankPresenter on every onStart and renders
 * it in an XRecyclerView plus a current-user row. A successful response replaces the contents of
 * the list shared with RankListAdapter, updates the current-user row, then notifies the adapter. A
 * failure shows a toast. Tapping the current-user row while no token is stored routes to the login
 * screen.
 */
package com.ralrevel.module_ranking.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.adapter.RankListAdapter;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.bean.RankingListBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.presenter.RankPresenter;
import com.ralrevel.module_ranking.view.RankView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingListFragment extends BaseFragment<RankPresenter, RankModel> implements RankView {
    /**
     * Creates the fragment with an empty argument bundle, and the style argument is not stored.
     */
    public static RankingListFragment newInstance(String style) {
        Bundle bundle = new Bundle();
        RankingListFragment fragmentList = new RankingListFragment();
        fragmentList.setArguments(bundle);
        return fragmentList;
    }


    private XRecyclerView xRecyclerView;
    private RankListAdapter adapter;
    /**
     * Owned here and handed to the adapter by reference, so every update happens on this list and
     * is followed by a notify call.
     */
    private List<RankingListBean> data = new ArrayList<>();
    private CircleImageView rank_fragment_img;
    private TextView  rank_fragment_name,rank_fragment_bang,rank_fragment_caifu;
    private RelativeLayout rank_mine;

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_fragment_list;
    }

    @Override
    protected void initView() {

        xRecyclerView = mView.findViewById(R.id.rank_game_list_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Pull-to-refresh and load-more are both switched off, so the rows change only through
        // responses to the onStart request.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        // The adapter receives the same data list instance that getRankListSuccess later refills.
        adapter = new RankListAdapter(mContext,data);
        xRecyclerView.setAdapter(adapter);

        rank_fragment_img=mView.findViewById(R.id.rank_fragment_img);
        rank_fragment_name=mView.findViewById(R.id.rank_fragment_name);
        rank_fragment_bang=mView.findViewById(R.id.rank_fragment_bang);
        rank_fragment_caifu=mView.findViewById(R.id.rank_fragment_caifu);
        rank_mine=mView.findViewById(R.id.rank_mine);
        // The fragment itself handles taps on the current-user row, in onClick.
        rank_mine.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart means the list and the current-user row are reloaded whenever the
        // fragment starts again, so a changed login state is picked up on return.
        mPresenter.getRankList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Navigation happens only for a tap on the current-user row while no token is stored. A
        // logged-in user's tap does nothing here beyond the base handling.
        if (v.getId() == R.id.rank_mine && AppConfig.getToken() == null) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }
    }

    @Override
    public void getRankListSuccess(RankBean beans) {
        // Clearing first matters because each onStart triggers another response. Without it, a
        // 10-entry ranking loaded twice would show 20 rows.
        data.clear();
        data.addAll(beans.getRanking_list());
        setUi(beans);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void setUi(RankBean bean) {
        // An empty ranking hides the current-user row; otherwise the row is shown and filled.
        if(bean.getRanking_list().size()!=0){
            rank_mine.setVisibility(View.VISIBLE);
            // A stored token counts as logged in, so the name and avatar come from AppConfig and
            // the wealth from the response's oneself part. Without a token, fixed placeholder
            // texts and the default header image are shown.
            if(AppConfig.getToken()!=null){
                rank_fragment_name.setText(AppConfig.getNickName());
                GlideUtils.setImageView(rank_fragment_img,R.mipmap.common_icon_default_header,AppConfig.getHeaderImg());
                rank_fragment_caifu.setText(""+bean.getRanking_oneself().getWealth());
            }else {
                rank_fragment_name.setText("未登录");
                rank_fragment_bang.setText("距上榜差");
                rank_fragment_caifu.setText("--");
                rank_fragment_img.setImageResource(R.mipmap.common_icon_default_header);
            }

        }else {
            rank_mine.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRankListFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
