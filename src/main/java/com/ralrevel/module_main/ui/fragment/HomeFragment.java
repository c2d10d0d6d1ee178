/*
 * Builds the app's home screen and fills it from five presenter requests. initView looks up every
 * widget and wires the click, item, banner and pull-to-refresh listeners to this fragment.
 * initData shows or hides entry points from AppFuncConfig, adds the fixed category labels, opens a
 * loading dialog and requests banners, VIP images, notices, clothes and the game list. Each
 * RecommendView success callback clears its lists, refills them from the response and rebuilds the
 * matching banner, pager, grid or recycler; the game list callback slices one list by index into
 * several sections. Pull to refresh reruns the same five requests, and the loading dialog is
 * closed by the game list success callback and by every failure callback.
 */
package com.ralrevel.module_main.ui.fragment;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ralrevel.lib_common.bean.AutoVerticalViewDataData;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.lib_common.widget.AutoVerticalViewView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameClothesAdapter;
import com.ralrevel.module_main.adapter.RecommendGameAdapter;
import com.ralrevel.module_main.adapter.RecommendGameClassifyAdapter;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RecommendPresenter;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.view.RecommendView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for banner taps, pull to refresh, grid item
 * taps and clothes item taps, so one instance handles every callback on this screen.
 */
public class HomeFragment extends BaseFragment<RecommendPresenter, MainModel> implements RecommendView,
        OnBannerListener, OnRefreshListener, AdapterView.OnItemClickListener, GameClothesAdapter.ClothesCallBack {

    private TextView main_recommend_try_play, main_recommend_sign_task, main_recommend_account_trade,
            main_recommend_star_light, main_recommend_share, clothesTitle;

    private MyGridView main_recommend_game, main_recommend_classify;
    private MyViewPager main_recommend_hot_viewPager, main_recommend_mood_viewPager, main_recommend_hot_viewPager4;
    private ImageView main_recommend_hot_point1, main_recommend_hot_point2, main_recommend_hot_point3,
            main_recommend_hot_game_img, main_recommend_mood_point1, main_recommend_mood_point2,
            main_recommend_mood_point3, main_recommend_hot_game_img2, main_recommend_hotedn_point4,
            main_recommend_hoted_point4, main_recommend_hot_point4;
    private SmartRefreshLayout main_recommend_swipe;
    private LinearLayout main_recommend_layout, main_recommend_hot_layout, main_recommend_mood_layout;
    private TextView main_recommend_hot_game_type, main_recommend_hot_game_type2, main_recommend_hot_game_name,
            main_recommend_hot_game_intro, main_recommend_hot_game_detail, main_recommend_hot_game_detail2,
            main_recommend_hot_game_name2, main_recommend_hot_game_intro2,
            main_recommend_cornucopia;
    private FrameLayout main_recommend_hot_frame;
    private RecommendGameAdapter recommendGameAdapter;
    private RecommendGameClassifyAdapter classifyAdapter;
    private Banner main_recommend_banner, main_vip_banner;
    /**
     * Banner items in display order; OnBannerClick indexes into this list with the tapped
     * position, so it must stay the same list that initBanner hands to the banner.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * Up to three VIP image URLs from the third-login response, holding only non-empty entries.
     */
    private List<String> svip = new ArrayList<>();
    /**
     * Entries 0 to 3 of the game list, shown in the top grid; onItemClick reads it by grid
     * position.
     */
    private List<GameListBean> recommendGame = new ArrayList<>();        //看你所需
    private List<Fragment> hotFragments = new ArrayList<>();
    /**
     * Entries 4 to 12 of the game list, split into pages of three for the hot pager.
     */
    private List<GameListBean> hotGame = new ArrayList<>();        //热门游戏
    /**
     * Featured games taken from game list index 13 and index 24. Each stays null when the list is
     * too short: a null gameBean hides the featured frame, and a null entry makes taps on its card
     * do nothing.
     */
    private GameListBean gameBean, gameBean24;
    /**
     * Entries 14 to 22 of the game list, paged the same way as hotGame in the mood pager.
     */
    private List<GameListBean> moodGame = new ArrayList<>();
    private List<Fragment> moodFragments = new ArrayList<>();
    /**
     * Child fragments for the three pagers; each list is cleared and rebuilt on every game list
     * response.
     */
    private List<Fragment> recommendFragments = new ArrayList<>();
    /**
     * Eight fixed labels added in initData; the grid position plus one is the value onItemClick
     * sends.
     */
    private List<String> classifyList = new ArrayList<>();

    /**
     * Kept in the same order as mViews, so a tap on notice row n opens noticeBeanList.get(n).
     */
    private List<NoticeBean> noticeBeanList = new ArrayList<>();
    private List<AutoVerticalViewDataData> mViews = new ArrayList<>();
    private AutoVerticalViewView main_notice;
    /**
     * Game list entries from index 28 onward, paged in main_recommend_hot_viewPager4.
     */
    private List<GameListBean> recommendList = new ArrayList<>();
    private GameClothesAdapter gameClothesAdapter;
    private RecyclerView clothesView;
    /**
     * At most four clothes items, shown in the horizontal list.
     */
    private List<ClothesBean> mClothesBeans = new ArrayList<>();

    public HomeFragment() {

    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initView() {
        // Every widget is looked up from mView before any listener or data step uses it; initData
        // and all the callbacks assume these fields are already set.
        main_notice = mView.findViewById(R.id.main_notice);
        clothesTitle = mView.findViewById(R.id.clothesTitle);
        clothesView = mView.findViewById(R.id.clothesView);
        main_recommend_layout = mView.findViewById(R.id.main_recommend_layout);
        main_recommend_hoted_point4 = mView.findViewById(R.id.main_recommend_hoted_point4);
        main_recommend_hot_point4 = mView.findViewById(R.id.main_recommend_hot_point4);
        main_recommend_hotedn_point4 = mView.findViewById(R.id.main_recommend_hotedn_point4);
        main_recommend_hot_viewPager4 = mView.findViewById(R.id.main_recommend_hot_viewPager4);
        main_vip_banner = mView.findViewById(R.id.main_vip_banner);
        main_recommend_cornucopia = mView.findViewById(R.id.main_recommend_cornucopia);
        main_recommend_hot_layout = mView.findViewById(R.id.main_recommend_hot_layout);
        main_recommend_mood_layout = mView.findViewById(R.id.main_recommend_mood_layout);
        main_recommend_hot_frame = mView.findViewById(R.id.main_recommend_hot_frame);
        main_recommend_swipe = mView.findViewById(R.id.main_recommend_swipe);
        main_recommend_banner = mView.findViewById(R.id.main_recommend_banner);
        main_recommend_try_play = mView.findViewById(R.id.main_recommend_try_play);
        main_recommend_sign_task = mView.findViewById(R.id.main_recommend_sign_task);
        main_recommend_account_trade = mView.findViewById(R.id.main_recommend_account_trade);
        main_recommend_star_light = mView.findViewById(R.id.main_recommend_star_light);
        main_recommend_share = mView.findViewById(R.id.main_recommend_share);
        main_recommend_game = mView.findViewById(R.id.main_recommend_game);
        main_recommend_hot_viewPager = mView.findViewById(R.id.main_recommend_hot_viewPager);
        main_recommend_hot_point1 = mView.findViewById(R.id.main_recommend_hot_point1);
        main_recommend_hot_point2 = mView.findViewById(R.id.main_recommend_hot_point2);
        main_recommend_hot_point3 = mView.findViewById(R.id.main_recommend_hot_point3);
        main_recommend_hot_game_img = mView.findViewById(R.id.main_recommend_hot_game_img);
        main_recommend_hot_game_type = mView.findViewById(R.id.main_recommend_hot_game_type);
        main_recommend_hot_game_type2 = mView.findViewById(R.id.main_recommend_hot_game_type2);
        main_recommend_hot_game_img2 = mView.findViewById(R.id.main_recommend_hot_game_img2);
        main_recommend_hot_game_name2 = mView.findViewById(R.id.main_recommend_hot_game_name2);
        main_recommend_hot_game_intro2 = mView.findViewById(R.id.main_recommend_hot_game_intro2);
        main_recommend_hot_game_detail2 = mView.findViewById(R.id.main_recommend_hot_game_detail2);
        main_recommend_hot_game_name = mView.findViewById(R.id.main_recommend_hot_game_name);
        main_recommend_hot_game_intro = mView.findViewById(R.id.main_recommend_hot_game_intro);
        main_recommend_hot_game_detail = mView.findViewById(R.id.main_recommend_hot_game_detail);
        main_recommend_mood_viewPager = mView.findViewById(R.id.main_recommend_mood_viewPager);
        main_recommend_mood_point1 = mView.findViewById(R.id.main_recommend_mood_point1);
        main_recommend_mood_point2 = mView.findViewById(R.id.main_recommend_mood_point2);
        main_recommend_mood_point3 = mView.findViewById(R.id.main_recommend_mood_point3);
        main_recommend_classify = mView.findViewById(R.id.main_recommend_classify);

        // The classic header shows the pull-to-refresh state; the listener is this fragment, whose
        // onRefresh reruns all five requests.
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        main_recommend_swipe.setRefreshHeader(classicsHeader);
        main_recommend_swipe.setOnRefreshListener(this);

        // The search, gift and download views are wired here without being stored in fields, and
        // onClick tells them apart by id.
        mView.findViewById(R.id.main_recommend_search).setOnClickListener(this);
        mView.findViewById(R.id.main_recommend_gift).setOnClickListener(this);
        main_recommend_banner.setOnBannerListener(this);
        main_recommend_try_play.setOnClickListener(this);
        main_recommend_sign_task.setOnClickListener(this);
        main_recommend_account_trade.setOnClickListener(this);
        main_recommend_star_light.setOnClickListener(this);
        main_recommend_share.setOnClickListener(this);
        // Both grids share this fragment as their item listener; onItemClick tells them apart by
        // the tapped view's parent.
        main_recommend_game.setOnItemClickListener(this);
        main_recommend_classify.setOnItemClickListener(this);
        main_recommend_hot_game_detail.setOnClickListener(this);
        main_recommend_hot_game_img.setOnClickListener(this);
        main_recommend_hot_game_detail2.setOnClickListener(this);
        main_recommend_hot_game_img2.setOnClickListener(this);
        main_recommend_cornucopia.setOnClickListener(this);
        mView.findViewById(R.id.downloadImage).setOnClickListener(this);
        // Every VIP banner slide opens the same target, and position is ignored: the login screen
        // while AppConfig has no token, otherwise the VIP route.
        main_vip_banner.setOnBannerListener(position -> {
            if (AppConfig.getToken() == null){
                readyGo(LoginActivity.class);
            } else {
                RouterUtil.navigation(mContext, "/vip/home/Activity");
            }
        });

        // position indexes noticeBeanList, which getNoticeSuccess keeps aligned with the rows
        // shown.
        main_notice.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("noticeBean", noticeBeanList.get(position));
            RouterUtil.navigation(mContext, "/main/Look/Notice", bundle);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The VIP banner and the star light entry both follow isShowStarVip.
        if (AppFuncConfig.isShowStarVip()) {
            main_vip_banner.setVisibility(View.VISIBLE);
        } else {
            main_vip_banner.setVisibility(View.GONE);
        }

        main_recommend_try_play.setVisibility(AppFuncConfig.isShowTryPlay() ? View.VISIBLE : View.GONE);
        // The account trade entry is hidden whatever the configuration says.
        main_recommend_account_trade.setVisibility(View.GONE);
        main_recommend_cornucopia.setVisibility(AppFuncConfig.isShowBowl() ? View.VISIBLE : View.GONE);
        main_recommend_star_light.setVisibility(AppFuncConfig.isShowStarVip() ? View.VISIBLE : View.GONE);
        main_recommend_share.setVisibility(AppFuncConfig.isShowShare() ? View.VISIBLE : View.GONE);

        // Labels are appended, not replaced. Their order fixes the number sent on a category tap:
        // the first label sends 1 and the eighth sends 8.
        classifyList.add("角色扮演");
        classifyList.add("战争策略");
        classifyList.add("模拟经营");
        classifyList.add("休闲竞技");
        classifyList.add("音乐互动");
        classifyList.add("传奇");
        classifyList.add("棋牌");
        classifyList.add("3D游戏");
        // The dialog opens before the requests go out. getGameListSuccess or any failure callback
        // closes it; the other success callbacks do not touch it.
        LoadingDialog.showLoading(mContext, "加载中...");
        mPresenter.getBanner();
        mPresenter.getThirdLoginInfo();
        mPresenter.getNotice();
        mPresenter.getClothesList();
        mPresenter.getGameList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id picks a destination; a view with no branch
        // here does nothing more in this method.
        if (v.getId() == R.id.main_recommend_gift) {//礼包中心
            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            RouterUtil.navigation(mContext, "/gift/home/Activity", bundle);
        } else if (v.getId() == R.id.main_recommend_cornucopia) {
            // Opens the in-app web page with the configured bowl URL and passes isCheckToken as
            // true to WebActivity.
            Bundle bundle = new Bundle();
            bundle.putString("title", "聚宝盆");
            bundle.putString("url", AppFuncConfig.getBowlUrl());
            bundle.putBoolean("isCheckToken", true);
            readyGo(WebActivity.class, bundle);
        } else if (v.getId() == R.id.downloadImage) {//下载管理
            RouterUtil.navigation(mContext, "/download/DownLoadManager");
        } else if (v.getId() == R.id.main_recommend_search) { //搜索游戏
            readyGo(SearchGameActivity.class);
        } else if (v.getId() == R.id.main_recommend_try_play) { //试玩横幅
            RouterUtil.navigation(mContext, "/play/home/Activity");
        } else if (v.getId() == R.id.main_recommend_sign_task) { //每日任务
            RouterUtil.navigation(mContext, "/sign/home/Activity");
        } else if (v.getId() == R.id.main_recommend_account_trade) { //小号交易
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.main_smallTrade));
            bundle.putString("url", AppFuncConfig.getSmallTradeUrl());
            bundle.putBoolean("isCheckToken", true);
            readyGo(WebActivity.class, bundle);
        } else if (v.getId() == R.id.main_recommend_star_light) {  //星光vip横幅
            RouterUtil.navigation(mContext, "/vip/home/Activity");
        } else if (v.getId() == R.id.main_recommend_share) { //分享赚钱
            RouterUtil.navigation(mContext, "/share/home/Activity");
        } else if (v.getId() == R.id.main_recommend_hot_game_img || v.getId() == R.id.main_recommend_hot_game_detail) {
            //点击游戏
            if (gameBean != null) {
                // The detail screen gets the game id as a string plus the game name; gameBean is
                // set only when the last game list had at least 14 entries.
                Bundle bundle = new Bundle();
                bundle.putString("gid", String.valueOf(gameBean.getId()));
                bundle.putString("gName", gameBean.getName());
                readyGo(GameDetailActivity.class, bundle);
            }
        } else if (v.getId() == R.id.main_recommend_hot_game_img2 || v.getId() == R.id.main_recommend_hot_game_detail2) {
            // Same launch for the second featured card, which needs a game list of at least 25
            // entries.
            if (gameBean24 != null) {
                Bundle bundle = new Bundle();
                bundle.putString("gid", String.valueOf(gameBean24.getId()));
                bundle.putString("gName", gameBean24.getName());
                readyGo(GameDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // position is the slide index into bannerBeans; only gid is passed, with no name, unlike
        // the other detail launches.
        bundle.putString("gid", String.valueOf(bannerBeans.get(position).getGid()));
        readyGo(GameDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same five requests as initData, but no loading dialog is shown.
        mPresenter.getBanner();
        mPresenter.getThirdLoginInfo();
        mPresenter.getNotice();
        mPresenter.getClothesList();
        mPresenter.getGameList();
        // The header closes after a fixed 2000 ms delay, regardless of when the responses arrive.
        refreshLayout.finishRefresh(2000);
    }

    private void initBanner() {
        // Runs on every banner response, so all banner settings are applied again and the banner
        // restarts with the refreshed bannerBeans.
        main_recommend_banner.setBannerStyle(1);
        main_recommend_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands each element of its image list to the loader as path; the cast
                // to BannerBean holds because bannerBeans is the list passed to setImages below.
                BannerBean bean = (BannerBean) path;
                GlideUtils.setImageView(imageView, R.mipmap.common_icon_banner_default, bean.getImage());
            }
        });
        main_recommend_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a 30 px radius over the full view size; setClipToOutline
                // below makes the images follow that outline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        main_recommend_banner.setClipToOutline(true);
        main_recommend_banner.setImages(bannerBeans);
        main_recommend_banner.setBannerAnimation(Transformer.Default);
        //循环播放
        main_recommend_banner.isAutoPlay(true);
        main_recommend_banner.setIndicatorGravity(6);
        //启动banner
        main_recommend_banner.start();
    }

    private void initVipBanner() {
        // Mirrors initBanner for the VIP slides, except that each item is a plain URL string and
        // slides advance every 3000 ms.
        main_vip_banner.setBannerStyle(0);
        main_vip_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because svip, a list of strings, is the image list given to this
                // banner.
                String sVipPic = (String) path;
                GlideUtils.setImageView(imageView, R.mipmap.common_icon_banner_default, sVipPic);
            }
        });
        main_vip_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        main_vip_banner.setClipToOutline(true);
        main_vip_banner.setImages(svip);
        main_vip_banner.setBannerAnimation(Transformer.Default);
        //轮播间隔
        main_vip_banner.setDelayTime(3000);
        //循环播放
        main_vip_banner.isAutoPlay(true);
        main_vip_banner.setIndicatorGravity(6);
        //启动banner
        main_vip_banner.start();
    }

    @Override
    public void getBannerSuccess(List<BannerBean> beans) {
        // Cleared and refilled in place, so the same list object remains both the banner's image
        // list and the source for click positions.
        bannerBeans.clear();
        bannerBeans.addAll(beans);
        //启动Banner
        initBanner();
    }

    @Override
    public void getBannerFail(String message) {
        // Each failure callback closes the loading dialog and shows the server message as a toast.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> gameBeans) {
        // All derived state is reset first, so a shorter response cannot leave behind games,
        // featured cards or page fragments from the previous one.
        recommendGame.clear();
        hotGame.clear();
        moodGame.clear();
        recommendList.clear();
        gameBean = null;
        gameBean24 = null;
        hotFragments.clear();
        moodFragments.clear();
        recommendFragments.clear();
        // Old page views are removed before new adapters are set on the three pagers.
        main_recommend_hot_viewPager.removeAllViews();
        main_recommend_mood_viewPager.removeAllViews();
        main_recommend_hot_viewPager4.removeAllViews();

        // Slices the list by position: 0-3 go to the grid, 4-12 to hot, 13 to the first featured
        // card, 14-22 to mood, 24 to the second featured card and 28 onward to the bottom pager.
        // Positions 23 and 25-27 match no branch and are not shown. With 20 games: 4 in the grid,
        // 9 hot, gameBean set, 6 mood, gameBean24 null and the bottom pager empty.
        for (int i = 0; i < gameBeans.size(); i++) {
            if (i < 4) {
                recommendGame.add(gameBeans.get(i));
            } else if (i < 13) {
                hotGame.add(gameBeans.get(i));
            } else if (i < 14) {
                gameBean = gameBeans.get(i);
            } else if (i < 23) {
                moodGame.add(gameBeans.get(i));
            } else if (i == 24) {
                gameBean24 = gameBeans.get(i);
            } else if (i > 27) {
                recommendList.add(gameBeans.get(i));
            }
        }

        // The hot section shows only when there is at least one hot game, and its featured frame
        // shows only when index 13 also exists.
        if (MyUtil.isEmpty(hotGame)) {
            main_recommend_hot_layout.setVisibility(View.GONE);
        } else {
            main_recommend_hot_layout.setVisibility(View.VISIBLE);

            if (gameBean == null) {
                main_recommend_hot_frame.setVisibility(View.GONE);
            } else {
                main_recommend_hot_frame.setVisibility(View.VISIBLE);
            }
        }
        // The bottom section needs at least 29 entries in the response, since it starts at index
        // 28.
        if (MyUtil.isEmpty(recommendList)) {
            main_recommend_layout.setVisibility(View.GONE);
        } else {
            main_recommend_layout.setVisibility(View.VISIBLE);
        }

        if (MyUtil.isEmpty(moodGame)) {
            main_recommend_mood_layout.setVisibility(View.GONE);
        } else {
            main_recommend_mood_layout.setVisibility(View.VISIBLE);
        }
        //看你所需
        if (recommendGameAdapter == null) {
            // Built once; later responses refill recommendGame in place and only notify the
            // adapter.
            recommendGameAdapter = new RecommendGameAdapter(mContext, recommendGame);
            main_recommend_game.setAdapter(recommendGameAdapter);
        } else {
            recommendGameAdapter.notifyDataSetChanged();
        }
        //热门
        ArrayList<GameListBean> hotGame1 = new ArrayList<>();
        ArrayList<GameListBean> hotGame2 = new ArrayList<>();
        ArrayList<GameListBean> hotGame3 = new ArrayList<>();

        // Splits the list into pages of three, and every item from position 6 on lands in the
        // third page; for hot games that page holds at most three, since hotGame holds at most
        // nine.
        for (int i = 0; i < hotGame.size(); i++) {
            if (i < 3) {
                hotGame1.add(hotGame.get(i));
            } else if (i < 6) {
                hotGame2.add(hotGame.get(i));
            } else {
                hotGame3.add(hotGame.get(i));
            }
        }

        // A page fragment and its dot exist only when that page has items; for example, 5 hot
        // games give two pages and hide the third dot.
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
        }

        // Creates a new adapter over the refreshed fragment list, using the child fragment manager
        // because the pages sit inside this fragment.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), hotFragments);
        main_recommend_hot_viewPager.setAdapter(myViewPagerAdapter);
        // The dots reset to page 0 highlighted, to match the newly set adapter.
        main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
        main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        // Highlights the dot of the selected page; any position from 2 up highlights the third
        // dot.
        main_recommend_hot_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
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
        // Fills the first featured card: image3 with a background placeholder, then the theme, the
        // name and the content after a label.
        if (gameBean != null) {
            GlideUtils.setImageView(main_recommend_hot_game_img, R.drawable.main_recommend_game_bg, gameBean.getImage3());
            main_recommend_hot_game_type.setText(gameBean.getGtheme());
            main_recommend_hot_game_name.setText(gameBean.getName());
            main_recommend_hot_game_intro.setText(String.format("简介：%s", gameBean.getContent()));
        }

        // Fills the second featured card the same way from the game at index 24.
        if (gameBean24 != null) {
            GlideUtils.setImageView(main_recommend_hot_game_img2, R.drawable.main_recommend_game_bg, gameBean24.getImage3());
            main_recommend_hot_game_type2.setText(gameBean24.getGtheme());
            main_recommend_hot_game_name2.setText(gameBean24.getName());
            main_recommend_hot_game_intro2.setText(String.format("简介：%s", gameBean24.getContent()));
        }

        //热门特色
        ArrayList<GameListBean> moodGame1 = new ArrayList<>();
        ArrayList<GameListBean> moodGame2 = new ArrayList<>();
        ArrayList<GameListBean> moodGame3 = new ArrayList<>();

        ArrayList<GameListBean> recommend1 = new ArrayList<>();
        ArrayList<GameListBean> recommend2 = new ArrayList<>();
        ArrayList<GameListBean> recommend3 = new ArrayList<>();

        // The bottom pager uses the same three-page split, but recommendList has no upper size, so
        // page three takes everything from position 6 on; 12 entries give pages of 3, 3 and 6.
        for (int i = 0; i < recommendList.size(); i++) {
            if (i < 3) {
                recommend1.add(recommendList.get(i));
            } else if (i < 6) {
                recommend2.add(recommendList.get(i));
            } else {
                recommend3.add(recommendList.get(i));
            }
        }

        // The bottom pager's dots for pages one to three are hoted_point4, hot_point4 and
        // hotedn_point4, each shown only if its page exists.
        if (recommend1.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(recommend1));
            main_recommend_hoted_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hoted_point4.setVisibility(View.GONE);
        }

        if (recommend2.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(recommend2));
            main_recommend_hot_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point4.setVisibility(View.GONE);
        }

        if (recommend3.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(recommend3));
            main_recommend_hotedn_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hotedn_point4.setVisibility(View.GONE);
        }

        // Mood games use the same split; with at most nine of them, each page holds up to three.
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

        // Same adapter and dot set-up as the hot pager.
        MyViewPagerAdapter myViewPagerAdapter2 = new MyViewPagerAdapter(getChildFragmentManager(), moodFragments);
        main_recommend_mood_viewPager.setAdapter(myViewPagerAdapter2);
        main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
        main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_mood_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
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

        // Sets up the bottom pager with its dots in the order hoted_point4, hot_point4,
        // hotedn_point4, page one highlighted.
        MyViewPagerAdapter myViewPagerAdapter4 = new MyViewPagerAdapter(getChildFragmentManager(), recommendFragments);
        main_recommend_hot_viewPager4.setAdapter(myViewPagerAdapter4);
        main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
        main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
        main_recommend_hot_viewPager4.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //分类
        if (classifyAdapter == null) {
            // The category grid is built on the first game list response rather than in initData;
            // after that it is only notified, and classifyList is not changed by this method.
            classifyAdapter = new RecommendGameClassifyAdapter(mContext, classifyList);
            main_recommend_classify.setAdapter(classifyAdapter);
        } else {
            classifyAdapter.notifyDataSetChanged();
        }
        // Closes the loading dialog opened in initData; this is the only success callback that
        // does so.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getGameListFail(String message) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getThirdLoginInfoSuccess(ThirdLoginBean thirdLoginBean) {
        // Keeps only the non-empty image fields, in order 1 to 3. TextUtils.isEmpty treats null
        // and empty alike, so between 0 and 3 slides result.
        svip.clear();
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img1))
            svip.add(thirdLoginBean.svip_img1);
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img2))
            svip.add(thirdLoginBean.svip_img2);
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img3))
            svip.add(thirdLoginBean.svip_img3);
        // The VIP banner is rebuilt even when svip ends up empty.
        initVipBanner();
    }

    @Override
    public void getThirdLoginInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getNoticeSuccess(List<NoticeBean> noticeBeanList) {
        // Each notice becomes one scrolling row that shows its xy_title, with the other two row
        // fields left empty.
        mViews.clear();
        for (int i = 0; i < noticeBeanList.size(); i++) {
            AutoVerticalViewDataData dataData = new AutoVerticalViewDataData(noticeBeanList.get(i).xy_title, "", "");
            mViews.add(dataData);
        }
        main_notice.setViews(mViews);
        // The parameter shadows the field, so this. is needed; copying into the field keeps the
        // click handler's positions matched to these rows.
        this.noticeBeanList.clear();
        this.noticeBeanList.addAll(noticeBeanList);
    }

    @Override
    public void getNoticeFail(String message) {
        ToastUtils.showToast(mContext, message);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getClothesListSuccess(List<ClothesBean> clothesBeans) {

        // An empty response hides the title and the list and returns before mClothesBeans is
        // touched, so the earlier items remain in it.
        if (clothesBeans.isEmpty()){
            clothesTitle.setVisibility(View.GONE);
            clothesView.setVisibility(View.GONE);
            return;
        }

        clothesTitle.setVisibility(View.VISIBLE);
        clothesView.setVisibility(View.VISIBLE);
        mClothesBeans.clear();
        // Shows at most four items: with 7, indexes 0-3 are kept; with 3, all are kept.
        if (clothesBeans.size() > 4) {
            mClothesBeans.add(clothesBeans.get(0));
            mClothesBeans.add(clothesBeans.get(1));
            mClothesBeans.add(clothesBeans.get(2));
            mClothesBeans.add(clothesBeans.get(3));
        } else {
            mClothesBeans.addAll(clothesBeans);
        }

        // The first response creates the adapter with a horizontal layout manager; later ones hand
        // over the new list with setDiffNewData and redraw.
        if (gameClothesAdapter == null) {
            gameClothesAdapter = new GameClothesAdapter(mClothesBeans);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            clothesView.setLayoutManager(manager);
            clothesView.setAdapter(gameClothesAdapter);
        } else {
            gameClothesAdapter.setDiffNewData(mClothesBeans);
            gameClothesAdapter.notifyDataSetChanged();
        }

        // The callback is set on every response, and onItemListener below receives the taps.
        gameClothesAdapter.setClothesCallBack(this);
    }

    @Override
    public void getClothesListFail(String err) {
        ToastUtils.showToast(getContext(), err);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both grids; the parent of the tapped item view shows which grid the
        // tap came from.
        if (main_recommend_game == view.getParent()) {
            Bundle bundle = new Bundle();
            bundle.putString("gid", String.valueOf(recommendGame.get(position).getId()));
            bundle.putString("gName", recommendGame.get(position).getName());
            readyGo(GameDetailActivity.class, bundle);
        } else if (main_recommend_classify == view.getParent()) {
            // Sends the 1-based category position on the event bus under RECOMMEND_TO_CLASSIFY;
            // the fourth label sends 4.
            EventBusUtils.sendEvent(new EventBusEvent<Integer>(EventCode.RECOMMEND_TO_CLASSIFY, position + 1));
        }
    }

    @Override
    public void onItemListener(ClothesBean clothesBean) {
        // Opens game detail through the router path instead of readyGo, with gid converted to a
        // string.
        Bundle bundle = new Bundle();
        bundle.putString("gid", clothesBean.gid+"");
        bundle.putString("gName", clothesBean.gname);
        RouterUtil.navigation(getContext(), "/main/GameDetail", bundle);
    }
}
