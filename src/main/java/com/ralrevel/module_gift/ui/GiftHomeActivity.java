/*
 * Hosts the gift and recharge-coupon tabs reached through the "/gift/home/Activity" route. The
 * "source" intent extra picks which fragments and titles are added. A ViewPagerAdapter built from
 * those two parallel lists then feeds the ViewPager, and the TabLayout mirrors it. The back icon
 * finishes the activity.
 */
package com.ralrevel.module_gift.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.ui.fragment.GiftFragment;
import com.ralrevel.module_gift.ui.fragment.RechargeCouponFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/gift/home/Activity")
public class GiftHomeActivity extends BaseActivity {
    private TabLayout gift_home_tab;
    private ViewPager gift_home_viewPager;
    private ImageView gift_home_back;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_home;
    }

    @Override
    protected void initView() {
        gift_home_back = findViewById(R.id.gift_home_back);
        gift_home_tab = findViewById(R.id.gift_home_tab);
        gift_home_viewPager = findViewById(R.id.gift_home_viewPager);
        gift_home_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(true);
        // A missing extra defaults to 0, which shows both tabs; 1 shows only gifts, and any other
        // value shows only recharge coupons.
        int source = getIntent().getIntExtra("source", 0);//0,球显示礼包和充值卷两项；1；只显示礼包；2，只显示充值卷
        if (source == 0) {
            mTitles.add("礼包");
            mTitles.add("充值券");
            mFragments.add(GiftFragment.newInstance());
            mFragments.add(RechargeCouponFragment.newInstance());

        } else if (source == 1) {
            mTitles.add("礼包中心");
            mFragments.add(GiftFragment.newInstance());
            // Selected and unselected colors are the same, so the single tab never looks
            // highlighted.
            gift_home_tab.setTabTextColors(getResources().getColor(R.color.gift_color_333333), getResources().getColor(R.color.gift_color_333333));
        } else {
            mTitles.add("充值券中心");
            mFragments.add(RechargeCouponFragment.newInstance());
            gift_home_tab.setTabTextColors(getResources().getColor(R.color.gift_color_333333), getResources().getColor(R.color.gift_color_333333));


        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        gift_home_viewPager.setAdapter(adapter);
        gift_home_viewPager.setCurrentItem(0);
        // Keeping as many offscreen pages as there are tabs retains every fragment once it is
        // created, at most two here.
        gift_home_viewPager.setOffscreenPageLimit(mTitles.size());
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        gift_home_tab.setupWithViewPager(gift_home_viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.gift_home_back) {
            finish();
        }
    }
}
