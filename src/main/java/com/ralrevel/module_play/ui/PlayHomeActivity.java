/*
 * Shows the play home screen: a banner filled from the server and two tabs that switch one
 * fragment container between the featured task list and the user's own tasks. initView wires the
 * views, creates both fragments, starts the banner request and shows the featured tab. The banner
 * is configured only after getPlayHomeBannerSuccess has filled data and titles. A tab click
 * updates currentFragment, the underline and the text colours, and then showFragment swaps the
 * container.
 */
package com.ralrevel.module_play.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.PlayHomePresenter;
import com.ralrevel.module_play.ui.fragment.MyTaskFragment;
import com.ralrevel.module_play.ui.fragment.SelectedTaskFragment;
import com.ralrevel.module_play.view.PlayHomeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter maps this path to the activity, so other modules can open it by path without importing
 * the class.
 */
@Route(path = "/play/home/Activity")
public class PlayHomeActivity extends BaseActivity<PlayHomePresenter,PlayModel>
implements OnBannerListener,PlayHomeView, View.OnClickListener {

    private Banner banner;
    private TextView selectedTask;
    private View selectedTaskLine;
    private TextView myTask;
    private View myTaskLine;
    private Fragment currentFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private SelectedTaskFragment selectedTaskFragment;
    private MyTaskFragment myTaskFragment;
    /**
     * Banner items in display order; the banner loader receives these beans as its image paths,
     * and OnBannerClick indexes into the same list by position.
     */
    private List<PlayHomeBean> data = new ArrayList<>();
    /**
     * One title per banner item, kept the same length as data.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_play_home;
    }

    @Override
    protected void initView() {

        banner = (Banner) findViewById(R.id.banner);
        selectedTask = (TextView) findViewById(R.id.selectedTask);
        selectedTaskLine = findViewById(R.id.selectedTaskLine);
        myTask = (TextView) findViewById(R.id.myTask);
        myTaskLine = findViewById(R.id.myTaskLine);
        selectedTask.setOnClickListener(this);
        myTask.setOnClickListener(this);
        selectedTaskFragment = SelectedTaskFragment.newInstance();
        myTaskFragment = MyTaskFragment.newInstance();
        mFragments.add(selectedTaskFragment);
        mFragments.add(myTaskFragment);

        // The banner request runs asynchronously, so the fragment below is shown before any banner
        // data arrives.
        mPresenter.getPlayHomeBanner();
        currentFragment = selectedTaskFragment;
        showFragment();
    }
    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("试玩");
    }

    private void initBanner(){
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because setImages was given data, a list of PlayHomeBean, so each
                // path is a bean rather than a URL string.
                PlayHomeBean bean = (PlayHomeBean) path;
                Glide.with(context).load(bean.getXy_nav_img())
                        .into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(data);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into data, and the item's xy_nav_url travels to
        // PlayWebActivity under the key url.
        bundle.putString("url",data.get(position).getXy_nav_url());
        readyGo(PlayWebActivity.class,bundle);
    }

    @Override
    public void getPlayHomeBannerSuccess(List<PlayHomeBean> playHomeBeans) {
        // Adds one empty title per bean, so three beans give three empty strings and titles stays
        // as long as data.
        for (int i = 0; i <playHomeBeans.size(); i++) {
            titles.add("");
        }

        data.addAll(playHomeBeans);
        initBanner();

    }

    @Override
    public void getPlayHomeBannerFail(String message) {
        // String.valueOf turns a null message into the text null, so the log line is still
        // written.
        Log.e("TAG",String.valueOf(message));
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.selectedTask) {
            currentFragment = selectedTaskFragment;
            selectedTaskLine.setVisibility(View.VISIBLE);
            myTaskLine.setVisibility(View.INVISIBLE);
            selectedTask.setTextColor(getResources().getColor(R.color.play_color_ff892C));
            myTask.setTextColor(getResources().getColor(R.color.play_color_999999));
        } else if (id == R.id.myTask) {
            currentFragment = myTaskFragment;
            selectedTaskLine.setVisibility(View.INVISIBLE);
            myTaskLine.setVisibility(View.VISIBLE);
            selectedTask.setTextColor(getResources().getColor(R.color.play_color_999999));
            myTask.setTextColor(getResources().getColor(R.color.play_color_ff892C));
        }
        showFragment();
    }

    private void showFragment(){
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace removes the fragment currently in frameLayoutContainer before adding
            // currentFragment, so only one tab fragment is attached at a time, while the two
            // instances are reused across switches.
            ft.replace(R.id.frameLayoutContainer,currentFragment);

            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
