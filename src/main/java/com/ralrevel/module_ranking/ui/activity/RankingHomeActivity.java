/*
 * Ranking screen, reachable through the router path on its annotation. It binds a tab layout and a
 * ViewPager, sets up the status bar and title, and shows a single RankingListFragment as the
 * pager's only page.
 */
package com.ralrevel.module_ranking.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.MyViewPagerAdapter;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.ui.fragment.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ranking/home/Activity")
public class RankingHomeActivity extends BaseActivity {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private TabLayout rank_tab;
    private ViewPager rank_viewPager;

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_activity_home;
    }

    @Override
    protected void initView() {
        rank_tab = findViewById(R.id.rank_tab);
        rank_viewPager = findViewById(R.id.rank_viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.rank_title);

        // The pages come from mFragments, which is filled before the adapter is created from it.
        mFragments.add(RankingListFragment.newInstance(""));

        // The support fragment manager hosts the page fragments, tying them to this activity's
        // lifecycle.
        MyViewPagerAdapter hotPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        rank_viewPager.setAdapter(hotPagerAdapter);
    }
}
