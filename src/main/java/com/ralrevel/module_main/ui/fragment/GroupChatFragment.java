/*
 * Hosts three tabbed chat pages in a ViewPager and opens chat search from either of two search
 * views. initData builds the titles and child fragments in matching order, gives them to the pager
 * adapter and links the tab bar to the pager. Showing or hiding this fragment, and every page
 * selection, posts a QUNLIAO_PUSH event with an empty payload on the event bus.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_chat.ui.activity.ChatSearchActivity;
import com.ralrevel.module_chat.ui.fragment.HaoyouFragment;
import com.ralrevel.module_chat.ui.fragment.QunguangchangFragment;
import com.ralrevel.module_chat.ui.fragment.XiaoxiFragment;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class GroupChatFragment extends BaseFragment {
    /**
     * mFragments and mTitles are index-aligned: entry i of each describes tab i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private TabLayout main_group_chat_tab;
    private ViewPager main_group_chat_viewPager;

    private TextView main_group_chat_search;
    private TextView main_group_chat_now_search;

    public static GroupChatFragment newInstance() {
        Bundle args = new Bundle();
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The event is posted on both hide and show, because hidden is not checked.
        super.onHiddenChanged(hidden);
        EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.QUNLIAO_PUSH, ""));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_group_chat;
    }

    @Override
    protected void initView() {
        main_group_chat_search = mView.findViewById(R.id.main_group_chat_search);
        main_group_chat_now_search = mView.findViewById(R.id.main_group_chat_now_search);
        main_group_chat_tab = mView.findViewById(R.id.main_group_chat_tab);
        main_group_chat_viewPager = mView.findViewById(R.id.main_group_chat_viewPager);
        main_group_chat_search.setOnClickListener(this);
        main_group_chat_now_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitles.add("消息");
        mTitles.add("群广场");
        mTitles.add("好友");
        mFragments.add(XiaoxiFragment.newInstance());
        mFragments.add(QunguangchangFragment.newInstance());
        mFragments.add(HaoyouFragment.newInstance());
        // Uses the child fragment manager, so the pages belong to this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        main_group_chat_viewPager.setAdapter(adapter);
        //设置默认展示首页
        main_group_chat_viewPager.setCurrentItem(0);
        // The limit equals the page count, so all three pages stay created while the user swipes.
        main_group_chat_viewPager.setOffscreenPageLimit(mTitles.size());
        // The tabs take their labels from the adapter's titles.
        main_group_chat_tab.setupWithViewPager(main_group_chat_viewPager);
        //监听viewpager切换
        main_group_chat_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted only when a page is selected; the scroll callbacks do nothing.
                EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.QUNLIAO_PUSH, ""));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both search views lead to the same search screen.
        if (view.getId() == R.id.main_group_chat_search || view.getId() == R.id.main_group_chat_now_search) {
            readyGo(ChatSearchActivity.class);
        }
    }
}
