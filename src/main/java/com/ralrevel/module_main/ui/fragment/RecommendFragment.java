/*
 * Builds the recommendation screen from three presenter requests: a banner, one flat game list and
 * a group-chat list. initData shows a loading dialog and requests the banner and game list,
 * onStart requests the group chats, and a pull-to-refresh asks for all three again. Each success
 * callback clears its lists, refills them in place and then rebuilds or notifies the adapters and
 * pagers. The game list is sliced by index into recommended, hot, featured and mood sections, and
 * hot and mood are split into pages of three. Click handlers read these same lists by position, so
 * they always act on the most recent load.
 */
package com.ralrevel.module_main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_base.widget.MyViewPager;
import com.ralrevel.lib_common.adapter.MyViewPagerAdapter;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.RecommendGameAdapter;
import com.ralrevel.module_main.adapter.RecommendGameClassifyAdapter;
import com.ralrevel.module_main.adapter.RecommendGroupAdapter;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.GroupChatListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RecommendPresenter;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.ServiceReleaseActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.RecommendView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter, MainModel> implements RecommendView, OnBannerListener, OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * View references bound once in initView; the click and item-click handlers match against
     * these views' ids and instances.
     */
    private TextView main_recommend_search, main_recommend_try_play, main_recommend_sign_task, main_recommend_account_trade, main_recommend_star_light, main_recommend_share;
    private ImageView main_recommend_gift;
    private LinearLayout main_recommend_hot_layout,main_recommend_group_layout,main_recommend_mood_layout,
            main_recommend_new_service,main_recommend_ranking,main_recommend_recharge_coupon;
    private SmartRefreshLayout main_recommend_swipe;
    private Banner main_recommend_banner;
    private MyGridView main_recommend_game;
    private RecommendGameAdapter recommendGameAdapter;
    private MyGridView main_recommend_group_chat, main_recommend_classify;
    /**
     * Serves both as the banner's image source and as the lookup for OnBannerClick, so its index
     * order must match what the banner shows.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();//banner数据
    /**
     * Holds one empty string per banner item so the title list stays the same length as
     * bannerBeans.
     */
    private List<String> titles = new ArrayList<>();//banner空数据
    /**
     * Holds the first four games of the list. It is only cleared and refilled, because later loads
     * just call notifyDataSetChanged on the adapter that was first created with it.
     */
    private List<GameListBean> recommendGame = new ArrayList<>();//推荐游戏
    private FrameLayout main_recommend_hot_frame;
    private ImageView main_recommend_hot_point1, main_recommend_hot_point2, main_recommend_hot_point3;
    private ImageView main_recommend_hot_game_img, downloadImage;
    private TextView main_recommend_hot_game_type, main_recommend_hot_game_name, main_recommend_hot_game_intro, main_recommend_hot_game_detail;
    private MyViewPager main_recommend_hot_viewPager, main_recommend_mood_viewPager;
    private List<Fragment> hotFragments = new ArrayList<>();//热门游戏
    private List<GameListBean> hotGame = new ArrayList<>();//热门游戏
    /**
     * The featured hot game, taken from index 13 of the game list. It stays null when the list has
     * 13 or fewer items, and the detail click checks for that.
     */
    private GameListBean gameBean;//游戏条目
    private List<GameListBean> moodGame = new ArrayList<>();//心情游戏
    private List<Fragment> moodFragments = new ArrayList<>();//心情游戏列表
    private ImageView main_recommend_mood_point1, main_recommend_mood_point2, main_recommend_mood_point3;
    /**
     * Filled with eight fixed category names in initData. The position of a tile plus one is the
     * category number posted on click.
     */
    private List<String> classifyList = new ArrayList<>();//游戏分类
    private RecommendGameClassifyAdapter classifyAdapter;
    /**
     * Refilled in place on each group-chat load, because groupAdapter is created once with this
     * list.
     */
    private List<GroupChatListBean> groupList = new ArrayList<>();//群聊
    private RecommendGroupAdapter groupAdapter;

    /**
     * Returns a fragment with an empty arguments bundle; nothing is read back from the bundle in
     * this class.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_recommend;
    }

    /**
     * Binds every view from mView and registers this fragment as the single handler for clicks,
     * banner clicks, refresh and grid item clicks. onClick and onItemClick then tell the sources
     * apart by view id or by grid instance.
     */
    @Override
    protected void initView() {
        main_recommend_hot_layout = mView.findViewById(R.id.main_recommend_hot_layout);
        main_recommend_group_layout = mView.findViewById(R.id.main_recommend_group_layout);
        main_recommend_mood_layout = mView.findViewById(R.id.main_recommend_mood_layout);
        main_recommend_hot_frame = mView.findViewById(R.id.main_recommend_hot_frame);
        downloadImage = mView.findViewById(R.id.downloadImage);
        main_recommend_swipe = mView.findViewById(R.id.main_recommend_swipe);
        main_recommend_search = mView.findViewById(R.id.main_recommend_search);
        main_recommend_gift = mView.findViewById(R.id.main_recommend_gift);
        main_recommend_banner = mView.findViewById(R.id.main_recommend_banner);
        main_recommend_try_play = mView.findViewById(R.id.main_recommend_try_play);
        main_recommend_sign_task = mView.findViewById(R.id.main_recommend_sign_task);
        main_recommend_account_trade = mView.findViewById(R.id.main_recommend_account_trade);
        main_recommend_star_light = mView.findViewById(R.id.main_recommend_star_light);
        main_recommend_share = mView.findViewById(R.id.main_recommend_share);
        main_recommend_game = mView.findViewById(R.id.main_recommend_game);
        main_recommend_new_service = mView.findViewById(R.id.main_recommend_new_service);
        main_recommend_ranking = mView.findViewById(R.id.main_recommend_ranking);
        main_recommend_recharge_coupon = mView.findViewById(R.id.main_recommend_recharge_coupon);
        main_recommend_hot_viewPager = mView.findViewById(R.id.main_recommend_hot_viewPager);
        main_recommend_hot_point1 = mView.findViewById(R.id.main_recommend_hot_point1);
        main_recommend_hot_point2 = mView.findViewById(R.id.main_recommend_hot_point2);
        main_recommend_hot_point3 = mView.findViewById(R.id.main_recommend_hot_point3);
        main_recommend_hot_game_img = mView.findViewById(R.id.main_recommend_hot_game_img);
        main_recommend_hot_game_type = mView.findViewById(R.id.main_recommend_hot_game_type);
        main_recommend_hot_game_name = mView.findViewById(R.id.main_recommend_hot_game_name);
        main_recommend_hot_game_intro = mView.findViewById(R.id.main_recommend_hot_game_intro);
        main_recommend_hot_game_detail = mView.findViewById(R.id.main_recommend_hot_game_detail);
        main_recommend_mood_viewPager = mView.findViewById(R.id.main_recommend_mood_viewPager);
        main_recommend_mood_point1 = mView.findViewById(R.id.main_recommend_mood_point1);
        main_recommend_mood_point2 = mView.findViewById(R.id.main_recommend_mood_point2);
        main_recommend_mood_point3 = mView.findViewById(R.id.main_recommend_mood_point3);
        main_recommend_group_chat = mView.findViewById(R.id.main_recommend_group_chat);
        main_recommend_classify = mView.findViewById(R.id.main_recommend_classify);
        // The header must be set before a pull can show the refresh animation. The listener on the
        // next line routes the pull to onRefresh.
        main_recommend_swipe.setRefreshHeader(new ClassicsHeader(mContext));
        main_recommend_swipe.setOnRefreshListener(this);
        main_recommend_search.setOnClickListener(this);
        main_recommend_gift.setOnClickListener(this);
        main_recommend_banner.setOnBannerListener(this);
        main_recommend_try_play.setOnClickListener(this);
        main_recommend_sign_task.setOnClickListener(this);
        main_recommend_account_trade.setOnClickListener(this);
        main_recommend_star_light.setOnClickListener(this);
        main_recommend_share.setOnClickListener(this);
        main_recommend_new_service.setOnClickListener(this);
        main_recommend_ranking.setOnClickListener(this);
        main_recommend_recharge_coupon.setOnClickListener(this);
        main_recommend_game.setOnItemClickListener(this);
        main_recommend_group_chat.setOnItemClickListener(this);
        main_recommend_classify.setOnItemClickListener(this);
        main_recommend_hot_game_detail.setOnClickListener(this);
        main_recommend_hot_game_img.setOnClickListener(this);
        downloadImage.setOnClickListener(this);
    }

    /**
     * Hides optional entries according to AppFuncConfig flags, fills the fixed category list and
     * starts the first banner and game-list requests under a loading dialog. The game-list
     * callbacks always close that dialog; on the banner path only a failure closes it.
     */
    @Override
    protected void initData() {
        super.initData();
        main_recommend_try_play.setVisibility(AppFuncConfig.isShowTryPlay() ? View.VISIBLE : View.GONE);
        main_recommend_account_trade.setVisibility(AppFuncConfig.isShowSmallTrade() ? View.VISIBLE : View.GONE);
        main_recommend_star_light.setVisibility(AppFuncConfig.isShowStarVip() ? View.VISIBLE : View.GONE);
        main_recommend_share.setVisibility(AppFuncConfig.isShowShare() ? View.VISIBLE : View.GONE);
        // Order matters: onItemClick sends position + 1, so the first entry is category 1 and the
        // eighth is category 8.
        classifyList.add("角色扮演");
        classifyList.add("战争策略");
        classifyList.add("模拟经营");
        classifyList.add("休闲竞技");
        classifyList.add("音乐互动");
        classifyList.add("传奇");
        classifyList.add("棋牌");
        classifyList.add("3D游戏");
        // The dialog stays open until getGameListSuccess, getGameListFail, getBannerFail or
        // getGroupChatListFail dismisses it.
        LoadingDialog.showLoading(mContext, "加载中...");
        mPresenter.getBanner();
        mPresenter.getGameList();
    }

    /**
     * Requests group chats on every start, not only on first creation, so the list is reloaded
     * each time the fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPresenter.getGroupChatList();
    }

    /**
     * Calls the base handler first, then dispatches on the clicked view's id. Each branch either
     * navigates through a router path or starts an activity directly.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The gift and recharge-coupon entries open the same route and differ only in the source
        // value: 1 for the gift entry, 2 for the coupon entry.
        if (id == R.id.main_recommend_gift) {
            //新人礼包 source 1是新人礼包,2是充值礼券
            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            RouterUtil.navigation(mContext, "/gift/home/Activity", bundle);
        } else if (id == R.id.downloadImage) {
            RouterUtil.navigation(mContext, "/download/DownLoadManager");
        } else if (id == R.id.main_recommend_search) {
            readyGo(SearchGameActivity.class);
        } else if (id == R.id.main_recommend_try_play) {//试玩
            RouterUtil.navigation(mContext, "/play/home/Activity");
        } else if (id == R.id.main_recommend_sign_task) {//签到赚钱
            RouterUtil.navigation(mContext, "/sign/home/Activity");
        } else if (id == R.id.main_recommend_account_trade) {//小号交易
            // Opens the in-app web page with a title, the configured trade URL and an isCheckToken
            // flag set to true.
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", getString(R.string.main_smallTrade));
            bundle1.putString("url", AppFuncConfig.getSmallTradeUrl());
            bundle1.putBoolean("isCheckToken",true);
            readyGo(WebActivity.class, bundle1);
        } else if (id == R.id.main_recommend_star_light) {//VIP
            RouterUtil.navigation(mContext, "/vip/home/Activity");
        } else if (id == R.id.main_recommend_share) {
            RouterUtil.navigation(mContext, "/share/home/Activity");
        } else if (id == R.id.main_recommend_new_service) {
            readyGo(ServiceReleaseActivity.class);//租服
        } else if (id == R.id.main_recommend_ranking) {
            RouterUtil.navigation(mContext, "/ranking/home/Activity");
        } else if (id == R.id.main_recommend_recharge_coupon) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("source", 2);
            RouterUtil.navigation(mContext, "/gift/home/Activity", bundle2);
        } else if (id == R.id.main_recommend_hot_game_detail//热门游戏扩展
                || id == R.id.main_recommend_hot_game_img) {//热门游戏图片
            // gameBean is null when the last game list had 13 or fewer items. In that case the
            // frame is hidden and the click does nothing.
            if (null != gameBean){
                Bundle bundle3 = new Bundle();
                bundle3.putString("gid", String.valueOf(gameBean.getId()));
                bundle3.putString("gName", gameBean.getName());
                readyGo(GameDetailActivity.class, bundle3);
            }
        }
    }

    /**
     * The position indexes bannerBeans directly. Unlike the other detail launches, only gid is
     * passed here, with no gName.
     */
    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", String.valueOf(bannerBeans.get(position).getGid()));
        readyGo(GameDetailActivity.class, bundle);
    }


    /**
     * Re-requests all three data sets without showing the loading dialog. finishRefresh(2000)
     * closes the header after a fixed delay, whether or not the responses have arrived by then.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBanner();
        mPresenter.getGameList();
        mPresenter.getGroupChatList();
        refreshLayout.finishRefresh(2000);
    }

    //******************************************Banner*************************************************
    private void initBanner() {
        // 设置banner样式
        main_recommend_banner.setBannerStyle(1);
        // 设置图片加载器
        main_recommend_banner.setImageLoader(new ImageLoader() {
            // Each object the banner passes in here is an element of bannerBeans, set through
            // setImages, which makes the cast to BannerBean hold. The mipmap is the placeholder
            // image for Glide.
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BannerBean bean = (BannerBean) path;
                GlideUtils.setImageView(imageView, R.mipmap.common_icon_banner_default, bean.getImage());
            }
        });
        // 设置图片集合
        main_recommend_banner.setImages(bannerBeans);
        main_recommend_banner.setBannerAnimation(Transformer.Default);
        // The titles are all empty strings; they only need to match the number of images.
        main_recommend_banner.setBannerTitles(titles);
        // 设置自动轮播，默认为true
        main_recommend_banner.isAutoPlay(true);
        // 设置指示器位置（当banner模式中有指示器时）
        main_recommend_banner.setIndicatorGravity(6);
        // banner设置方法全部调用完毕时最后调用
        main_recommend_banner.start();
    }

    /**
     * Rebuilds the whole banner on every successful load. Titles get one empty entry per bean; for
     * example, 5 beans give 5 empty titles. The loading dialog is not dismissed here, so the
     * game-list callbacks are what close it.
     */
    @Override
    public void getBannerSuccess(List<BannerBean> beans) {
        bannerBeans.clear();
        titles.clear();
        for (int i = 0; i < beans.size(); i++) {
            titles.add("");
        }
        bannerBeans.addAll(beans);
        initBanner();
    }

    @Override
    public void getBannerFail(String message) {
        // Dismisses the shared loading dialog so that a banner failure does not leave it open,
        // then shows the error message.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);

    }

    //******************************************推荐游戏*************************************************
    @Override
    public void getGameListSuccess(List<GameListBean> gameBeans) {
        // Resets every piece of state derived from the previous load, including the featured game,
        // so that a refresh does not add to old data or keep a stale featured item.
        recommendGame.clear();
        gameBean = null;
        hotGame.clear();
        moodGame.clear();
        hotFragments.clear();
        moodFragments.clear();
        //移除
        main_recommend_hot_viewPager.removeAllViews();
        main_recommend_mood_viewPager.removeAllViews();

        // Slices by index: 0–3 are recommended, 4–12 hot (nine items), 13 featured, 14–22 mood
        // (nine items), and anything past 22 is dropped. For example, 20 items give 4 recommended,
        // 9 hot, a featured game at index 13 and 6 mood games from indices 14–19.
        for (int i = 0; i < gameBeans.size(); i++) {
            if (i < 4) {
                recommendGame.add(gameBeans.get(i));
            } else if (i < 13) {
                hotGame.add(gameBeans.get(i));
            } else if (i < 14) {
                gameBean = gameBeans.get(i);
            } else if (i < 23) {
                moodGame.add(gameBeans.get(i));
            }
        }
        //热门游戏
        if (MyUtil.isEmpty(hotGame)) {
            main_recommend_hot_layout.setVisibility(View.GONE);
        }else {
            main_recommend_hot_layout.setVisibility(View.VISIBLE);
            if (gameBean == null){
                main_recommend_hot_frame.setVisibility(View.GONE);
            }else {
                main_recommend_hot_frame.setVisibility(View.VISIBLE);
            }
        }
        //心情游戏
        if (MyUtil.isEmpty(moodGame)){
            main_recommend_mood_layout.setVisibility(View.GONE);
        }else {
            main_recommend_mood_layout.setVisibility(View.VISIBLE);
        }
        //推荐游戏
        if (recommendGameAdapter == null) {
            recommendGameAdapter = new RecommendGameAdapter(mContext, recommendGame);
            main_recommend_game.setAdapter(recommendGameAdapter);
        } else {
            recommendGameAdapter.notifyDataSetChanged();
        }
        //热门游戏
        ArrayList<GameListBean> hotGame1 = new ArrayList<>();
        ArrayList<GameListBean> hotGame2 = new ArrayList<>();
        ArrayList<GameListBean> hotGame3 = new ArrayList<>();

        for (int i = 0; i < hotGame.size(); i++) {
            if (i < 3) {
                hotGame1.add(hotGame.get(i));
            } else if (i < 6) {
                hotGame2.add(hotGame.get(i));
            } else {
                hotGame3.add(hotGame.get(i));
            }
        }
        // A page and its dot are added only when that page has games, so the dots always match the
        // number of pager pages.
        if (hotGame1.size() > 0) {
            hotFragments.add(GameFragment.newInstance(hotGame1));
            main_recommend_hot_point1.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point1.setVisibility(View.GONE);
        }
        if (hotGame2.size() > 0) {
            hotFragments.add(GameFragment.newInstance(hotGame2));
            main_recommend_hot_point2.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point2.setVisibility(View.GONE);
        }
        if (hotGame3.size() > 0) {
            hotFragments.add(GameFragment.newInstance(hotGame3));
            main_recommend_hot_point3.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point3.setVisibility(View.GONE);
        }       //添加游戏到viewPager
        // A new adapter is built on each load from the rebuilt fragment list, using the child
        // fragment manager because the pages are nested fragments.
        MyViewPagerAdapter hotPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), hotFragments);
        main_recommend_hot_viewPager.setAdapter(hotPagerAdapter);
        // Marks the first dot as selected, because a freshly set adapter starts at page 0.
        main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
        main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        //监听滑动
        main_recommend_hot_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//游戏0
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {//游戏1
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //热门游戏详情
        // 设置图片图片
        if (gameBean != null) {
            GlideUtils.setImageView(main_recommend_hot_game_img, R.drawable.main_recommend_game_bg, gameBean.image3);
            main_recommend_hot_game_type.setText(gameBean.getGtheme());
            main_recommend_hot_game_name.setText(gameBean.getName());
            // The intro text is the game's content inserted after a fixed prefix.
            main_recommend_hot_game_intro.setText(String.format("简介：%s", gameBean.getContent()));
        }
        //心情游戏
        ArrayList<GameListBean> moodGame1 = new ArrayList<>();
        ArrayList<GameListBean> moodGame2 = new ArrayList<>();
        ArrayList<GameListBean> moodGame3 = new ArrayList<>();

        for (int i = 0; i < moodGame.size(); i++) {
            if (i < 3) {
                moodGame1.add(moodGame.get(i));
            } else if (i < 6) {
                moodGame2.add(moodGame.get(i));
            } else {
                moodGame3.add(moodGame.get(i));
            }
        }
        if (moodGame1.size() > 0) {
            moodFragments.add(GameFragment.newInstance(moodGame1));
            main_recommend_mood_point1.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point1.setVisibility(View.GONE);
        }
        if (moodGame2.size() > 0) {
            moodFragments.add(GameFragment.newInstance(moodGame2));
            main_recommend_mood_point2.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point2.setVisibility(View.GONE);
        }
        if (moodGame3.size() > 0) {
            moodFragments.add(GameFragment.newInstance(moodGame3));
            main_recommend_mood_point3.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point3.setVisibility(View.GONE);
        }
        //添加心情游戏到viewPager
        MyViewPagerAdapter moodPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), moodFragments);
        main_recommend_mood_viewPager.setAdapter(moodPagerAdapter);
        main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
        main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        //监听滑动
        main_recommend_mood_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//游戏0
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {//游戏1
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //游戏分类
        if (classifyAdapter == null) {
            classifyAdapter = new RecommendGameClassifyAdapter(mContext, classifyList);
            main_recommend_classify.setAdapter(classifyAdapter);
        } else {
            classifyAdapter.notifyDataSetChanged();
        }

        // Closes the dialog opened in initData once every section has been rebuilt.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getGameListFail(String message) {
        // Dismisses the loading dialog on failure and shows the error; the sections keep whatever
        // the last successful load put in them.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
    }

    //******************************************群聊*************************************************
    @Override
    public void getGroupChatListSuccess(List<GroupChatListBean> groupChatListBeans) {
        groupList.clear();
        groupList.addAll(groupChatListBeans);
        if (MyUtil.isEmpty(groupList)){
            main_recommend_group_layout.setVisibility(View.GONE);
        }else {
            main_recommend_group_layout.setVisibility(View.VISIBLE);
        }
        if (groupAdapter == null) {
            groupAdapter = new RecommendGroupAdapter(mContext, groupList);
            main_recommend_group_chat.setAdapter(groupAdapter);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGroupChatListFail(String message) {
        // Dismisses the shared loading dialog even though this request is not started under it; if
        // the game list is still loading, its dialog closes early.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (main_recommend_game == view.getParent()) {//推荐游戏
            Bundle bundle = new Bundle();
            bundle.putString("gid", String.valueOf(recommendGame.get(position).getId()));
            bundle.putString("gName", recommendGame.get(position).getName());
            readyGo(GameDetailActivity.class, bundle);
        }else if (main_recommend_group_chat == view.getParent() ) {//群聊
            Bundle bundle = new Bundle();
            // The group's id and name are passed as strings, with a fixed type of "1", to the chat
            // screen.
            bundle.putString("id", String.valueOf(groupList.get(position).getXy_id()));
            bundle.putString("title", groupList.get(position).getXy_name());
            bundle.putString("type", "1");
            readyGo(RecyclerViewChatActivity.class, bundle);
        }else if (main_recommend_classify == view.getParent()){//游戏分类
            // Posts the one-based category number instead of opening a screen. For example, the
            // third tile sends 3 with RECOMMEND_TO_CLASSIFY.
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(EventCode.RECOMMEND_TO_CLASSIFY, position + 1));
        }
    }

}
