/*
 * Ranking fragment that uses the same layout as the list fragment, shows an empty-state image and
 * message, and asks RankPresenter for the ranking list from initData. Failures appear as a toast
 * with the error message. A private helper fills the current-user row from a RankBean. It chooses
 * between the logged-in user's details and placeholder text depending on whether a token is
 * stored.
 */
package com.ralrevel.module_ranking.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.presenter.RankPresenter;
import com.ralrevel.module_ranking.view.RankView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingDayFragment extends BaseFragment<RankPresenter, RankModel> implements RankView {

    /**
     * Creates the fragment with an empty argument bundle, and the style argument is not stored.
     */
    public static RankingDayFragment newInstance(String style) {
        Bundle bundle = new Bundle();
        RankingDayFragment fragmentList = new RankingDayFragment();
        fragmentList.setArguments(bundle);
        return fragmentList;
    }

    private CircleImageView rank_fragment_img;
    private TextView  rank_fragment_name,rank_fragment_bang,rank_fragment_caifu;
    private RelativeLayout rank_mine;

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_fragment_list;
    }

    @Override
    protected void initView() {
        rank_fragment_img=mView.findViewById(R.id.rank_fragment_img);
        rank_fragment_name=mView.findViewById(R.id.rank_fragment_name);
        rank_fragment_bang=mView.findViewById(R.id.rank_fragment_bang);
        rank_fragment_caifu=mView.findViewById(R.id.rank_fragment_caifu);
        rank_mine=mView.findViewById(R.id.rank_mine);

        // Shows the empty state up front, before any data has arrived.
        showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");

    }
    @Override
    protected void initData() {
        super.initData();
        // The base data setup runs first, then one ranking request is sent per initData call.
        mPresenter.getRankList();
    }


    /**
     * An empty ranking list hides the current-user row entirely; otherwise the row is shown and
     * filled.
     */
    private void setUi(RankBean bean) {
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
    public void getRankListSuccess(RankBean beans) {
    }

    @Override
    public void getRankListFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
