/*
 * Shows one game's detail page. On every onStart the presenter loads the game named by the "gid"
 * extra, and getGameDetailSuccess fills in the header, the trailer video, four tab fragments and
 * the share fields. For "手游" games it then checks whether the game is installed and, once storage
 * permission is granted, asks the presenter for the stored download record. The action button
 * therefore moves between download, resume, install and launch, driven by isInstall, isDownLoad
 * and apkFile. Download progress arrives as main-thread EventBus events, matched to this game by
 * task id. Sharing uses a bottom dialog fed by the share fields and by an icon bitmap compressed
 * in the background.
 */
package com.ralrevel.module_main.ui.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.AutoHeightViewPager;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.FileHelper;
import com.ralrevel.lib_common.download.utils.DownLoadUtils;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.AudioUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.lib_common.video.Jzvd;
import com.ralrevel.lib_common.video.JzvdStd;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailPresenter;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailGiftFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailMsgFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailTradeFragment;
import com.ralrevel.module_main.view.GameDetailView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.Strategies;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情页
 */
@Route(path = "/main/GameDetail")
public class GameDetailActivity extends BaseActivity<GameDetailPresenter, MainModel> implements GameDetailView
        , CompoundButton.OnCheckedChangeListener{

    private AppBarLayout main_game_detail_appBar;
    private Toolbar main_game_detail_top;
    private ImageView main_game_detail_top_back, main_game_detail_top_share, main_game_detail_top_download;
    private TextView main_game_detail_top_title;
    private TabLayout main_game_detail_tabLayout;
    private AutoHeightViewPager main_game_detail_viewPager;
    private FlikerProgressBar flikerProgressBar;
    private JzvdStd main_game_detail_video;
    private CheckBox main_game_detail_sound;

    private ImageView main_game_detail_gameIcon;//游戏Icon
    private TextView main_game_detail_gameName;//游戏名称
    private TextView main_game_detail_gameSize;//游戏大小
    private TextView main_game_detail_gameStyle;//游戏样式
    private TextView main_game_detail_gameTheme;//游戏主题
    private TextView main_game_detail_gameWelfare;//游戏福利标签
    private ImageView main_game_detail_collected;//收藏
    private ImageView main_game_detail_edit;//编辑
    private TextView main_game_detail_toGame;//开始游戏

    /**
     * Filled by getGameDetailSuccess and null until it runs. gameType picks the branch in onClick
     * and in getGameDetailSuccess: "H5" versus "手游". Any other value, or null, makes the toGame
     * button do nothing.
     */
    private String gameId,gameType,gameName,toGameUrl,installApkName,downloadGameUrl,apkLog,apkPackage;
    /**
     * Set by getGameApkSuccess or by a DOWN_LOADED_SUCCESS event. It is read by the install branch
     * of onClick only when isDownLoad is true.
     */
    private File apkFile;
    /**
     * isInstall is recomputed only for "手游" games in getGameDetailSuccess. isDownLoad becomes true
     * once the record's file exists on disk or a download-success event arrives. Both start false.
     */
    private boolean isInstall,isDownLoad = false;
    /**
     * 0 goes with the collected icon and 1 with the not-collected icon. The field keeps its
     * default 0 when no token exists, because the status request is then skipped.
     */
    private int state;//收藏状态

    private String shareImgUrl;//分享的游戏图标
    private String shareTitle;//分享的游戏名字
    private String shareContent;//分享描述
    private String shareUrl;//分享的URL
    /**
     * Stays null until the compression started by downloadCompressImage succeeds. Until then
     * shareWx receives null for the image.
     */
    private Bitmap shareBitmap;//分享的游戏图标压缩位图

    /**
     * Receives results of shareQQ and of any activity result whose request code is not 1000, which
     * onActivityResult forwards through Tencent.onActivityResultData.
     */
    private MyIUiListener mIUiListener;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_game_detail;
    }

    @Override
    protected void initView() {
        // Registration is needed for onProgressLoading to get download events. onDestroy undoes
        // it.
        EventBusUtils.register(this);
        mIUiListener = new MyIUiListener();
        main_game_detail_appBar = findViewById(R.id.main_game_detail_appBar);
        main_game_detail_top = findViewById(R.id.main_game_detail_top);
        main_game_detail_top_back = findViewById(R.id.main_game_detail_top_back);
        main_game_detail_top_share = findViewById(R.id.main_game_detail_top_share);
        main_game_detail_top_download = findViewById(R.id.main_game_detail_top_download);
        main_game_detail_top_title = findViewById(R.id.main_game_detail_top_title);
        flikerProgressBar = findViewById(R.id.flikerbar);
        main_game_detail_video = findViewById(R.id.main_game_detail_video);
        main_game_detail_sound = findViewById(R.id.main_game_detail_sound);

        main_game_detail_gameIcon = findViewById(R.id.main_game_detail_gameIcon);//游戏Icon
        main_game_detail_gameName = findViewById(R.id.main_game_detail_gameName);//游戏名称
        main_game_detail_gameSize = findViewById(R.id.main_game_detail_gameSize);//游戏大小
        main_game_detail_gameStyle = findViewById(R.id.main_game_detail_gameStyle);//游戏样式
        main_game_detail_gameTheme = findViewById(R.id.main_game_detail_gameTheme);//游戏主题
        main_game_detail_gameWelfare = findViewById(R.id.main_game_detail_gameWelfare);//游戏福利标签

        main_game_detail_tabLayout = findViewById(R.id.main_game_detail_tabLayout);
        main_game_detail_viewPager = findViewById(R.id.main_game_detail_viewPager);

        main_game_detail_collected = findViewById(R.id.main_game_detail_collected);
        main_game_detail_edit = findViewById(R.id.main_game_detail_edit);
        main_game_detail_toGame = findViewById(R.id.main_game_detail_toGame);

        // The activity itself is the click listener for all of these. onClick tells them apart by
        // view id.
        main_game_detail_collected.setOnClickListener(this);
        main_game_detail_edit.setOnClickListener(this);
        main_game_detail_toGame.setOnClickListener(this);
        flikerProgressBar.setOnClickListener(this);
        main_game_detail_top_back.setOnClickListener(this);
        main_game_detail_top_share.setOnClickListener(this);
        main_game_detail_top_download.setOnClickListener(this);
        main_game_detail_sound.setOnCheckedChangeListener(this);

        // Collapsed means the absolute offset has reached the total scroll range. With a range of
        // 600, an offset of -600 shows the title on the red bar and stops video. An offset of -300
        // hides the title and uses the black bar.
        main_game_detail_appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    main_game_detail_top_title.setVisibility(View.VISIBLE);
                    main_game_detail_top.setBackgroundColor(getResources().getColor(R.color.main_color_F1304A));
                    // Playback is stopped each time the bar reaches full collapse, when the player
                    // has scrolled out of view.
                    Jzvd.releaseAllVideos();
                } else {
                    main_game_detail_top_title.setVisibility(View.INVISIBLE);
                    main_game_detail_top.setBackgroundColor(getResources().getColor(R.color.main_color_000000));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        // The speaker starts off. Checking the sound box turns it on through onCheckedChanged.
        AudioUtils.closeSpeaker(mContext);
        // gameName is also used later to build the download file name. A missing "gName" extra
        // skips the permission request and the download-record lookup in getGameDetailSuccess.
        gameId = getIntent().getStringExtra("gid");
        gameName = getIntent().getStringExtra("gName");
        main_game_detail_top_title.setText(gameName);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not just the first. Coming back from an installer or another
        // screen therefore reloads the details and re-evaluates isInstall. Collected status is
        // only asked for when a token exists.
        mPresenter.getGameDetail(gameId);
        if (AppConfig.getToken() != null) {
            mPresenter.getCollectedStatus(gameId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any playing trailer is stopped whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_game_detail_top_back) {
            finish();
        } else if (id == R.id.main_game_detail_top_share) {
            showShareDialog();
        } else if (id == R.id.main_game_detail_top_download) {
            RouterUtil.navigation(mContext, "/download/DownLoadManager");
        } else if (id == R.id.main_game_detail_collected) { //点击收藏与取消收藏操作
            // Sends the value opposite to the current state. state itself only changes when
            // saveCollectedStatusSuccess reports back.
            if (state == 0) {
                mPresenter.saveCollectedStatus(gameId, 1);
            } else {
                mPresenter.saveCollectedStatus(gameId, 0);
            }
        } else if (id == R.id.main_game_detail_edit) {
            // The edit icon is only visible on the comment tab, position 1, so this event is sent
            // from that tab alone.
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.EDIT_COMMENT_MSG));
        } else if (id == R.id.flikerbar) {
            // The body runs only when Utils.isFastClick returns true.
            if (Utils.isFastClick()) { //放在该条件语句下，避免按钮被多次快速点击
                // Pause and resume are only toggled while the bar is not finished. The bar's stop
                // flag is flipped before the download call, so it reflects the new state at once.
                if (!flikerProgressBar.isFinish()) {
                    if (flikerProgressBar.isStop()) {
                        flikerProgressBar.setStop(false);
                        DownLoadUtils.newInstance(this).resumeDownload(gameId);
                    } else {
                        flikerProgressBar.setStop(true);
                        DownLoadUtils.newInstance(this).stopDownLoad(gameId);
                    }
                }
            }
        } else if (id == R.id.main_game_detail_toGame) {
            if ("H5".equals(gameType)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", toGameUrl);
                // WebActivity reads url, isCheckToken and source from this bundle.
                bundle.putBoolean("isCheckToken", true);
                bundle.putBoolean("source", true);
                readyGo(WebActivity.class, bundle);
            } else if ("手游".equals(gameType)) {
                // Mobile games need a token. Without one the user is routed to the login screen
                // instead.
                if (AppConfig.getToken() != null) {
                    // Checked in this order: installed means launch, downloaded means install the
                    // apk file, otherwise start or resume the download.
                    if (isInstall) { //打开游戏
                        Intent intent = getPackageManager().getLaunchIntentForPackage(apkPackage);
                        // getLaunchIntentForPackage returns null when the package has no launch
                        // activity or is not installed. In that case the click does nothing.
                        if (intent != null) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else if (isDownLoad) { //安装游戏应用
                        Utils.openFile(this, apkFile);
                    } else { //下载游戏应用
                        // The progress bar replaces the button before the download call, so
                        // progress events have a visible bar to update.
                        flikerProgressBar.setFinish(false);
                        flikerProgressBar.setStop(false);
                        flikerProgressBar.setVisibility(View.VISIBLE);
                        main_game_detail_toGame.setVisibility(View.GONE);
                        // A stored record for this user and game means a download was begun
                        // before, so it is resumed rather than started again. A fresh start needs
                        // downloadGameUrl; when that is null the click only logs.
                        DownLoadFileInfo info = DownloadFileUtil.query(AppConfig.getUid(), gameId);
                        //之前已经下载过
                        if (info != null) {
                            DownLoadUtils.newInstance(this).resumeDownload(gameId);
                        } else {
                            //没有下载过
                            if (downloadGameUrl != null) {
                                DownLoadUtils.newInstance(this).startDownload(downloadGameUrl, gameId, installApkName, apkLog, apkPackage);
                            } else {
                                Log.e("TAG", "无下载链接");
                            }
                        }
                    }
                } else {
                    RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGameDetailSuccess(GameDetailBean gameDetailBean) {
        // This method runs after every onStart, so old pages are cleared before a new adapter is
        // set.
        main_game_detail_viewPager.removeAllViews();
        gameType = gameDetailBean.getType();
        toGameUrl = gameDetailBean.getServerurl();
        // The apk name is the game name plus ".apk", e.g. "Foo" gives "Foo.apk". It is passed to
        // startDownload in onClick.
        installApkName = gameDetailBean.getName()+".apk";
        downloadGameUrl = gameDetailBean.getAndroid();
        apkLog = gameDetailBean.getImage1();//游戏Icon
        apkPackage = gameDetailBean.getAndroidpackage();
        shareUrl = gameDetailBean.getShareurl();
        shareTitle = gameDetailBean.getName();
        shareContent = gameDetailBean.getContent();
        shareImgUrl = gameDetailBean.getImage();
        // Fetches and compresses the share icon in the background. With an empty URL shareBitmap
        // stays as it was.
        if(!MyUtil.isEmpty(shareImgUrl))
            downloadCompressImage(shareImgUrl);//加载分享所需Icon

        // An empty trailer address is still passed to setUp, as an empty string.
        if(MyUtil.isEmpty(gameDetailBean.getGameflash())){
            main_game_detail_video.setUp("", "");
        }else{
            main_game_detail_video.setUp(gameDetailBean.getGameflash(), "");
        }
        if(MyUtil.isEmpty(gameDetailBean.getGameflashimg())){
            main_game_detail_video.thumbImageView.setImageResource(R.mipmap.common_icon_banner_default);
        }else {
            GlideUtils.setBigImage(main_game_detail_video.thumbImageView, R.mipmap.common_icon_banner_default, gameDetailBean.getGameflashimg());
        }

        //赋值游戏的基本信息
        GlideUtils.setCornersRadiusImage(main_game_detail_gameIcon, apkLog, 10,
                R.mipmap.common_icon_corners_default);//游戏Icon
        main_game_detail_gameName.setText(gameDetailBean.getName());//游戏名称
        main_game_detail_gameSize.setText(gameDetailBean.getGpackagesize());//游戏大小
        main_game_detail_gameTheme.setText(gameDetailBean.getGtype());//游戏主题
        main_game_detail_gameStyle.setText(gameDetailBean.getStyle());//游戏样式
        main_game_detail_gameWelfare.setText(gameDetailBean.getGlable());//游戏福利标签

        String image4 = gameDetailBean.getImage4();
        String image5 = gameDetailBean.getImage5();
        String image6 = gameDetailBean.getImage6();
        String image7 = gameDetailBean.getImage7();
        String image8 = gameDetailBean.getImage8();
        String gameIntro = gameDetailBean.getContent();

        // Keeps the non-empty screenshots among image4 to image8 in that order. If only image4 and
        // image6 are set, the list holds two items.
        ArrayList<String> imgData = new ArrayList<>();
        if (!MyUtil.isEmpty(image4)) {
            imgData.add(image4);
        }
        if (!MyUtil.isEmpty(image5)) {
            imgData.add(image5);
        }
        if (!MyUtil.isEmpty(image6)) {
            imgData.add(image6);
        }
        if (!MyUtil.isEmpty(image7)) {
            imgData.add(image7);
        }
        if (!MyUtil.isEmpty(image8)) {
            imgData.add(image8);
        }

        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        mTitles.add("详情");
        mTitles.add("评论");
        mTitles.add("交易");
        mTitles.add("礼包");
        // Fragments are added in the same order as the titles above. Position 1 is the comment tab
        // that onPageSelected checks for.
        mFragments.add(GameDetailFragment.newInstance(gameIntro, imgData));
        mFragments.add(GameDetailMsgFragment.newInstance(gameId));
        mFragments.add(GameDetailTradeFragment.newInstance(gameId, gameType));
        mFragments.add(GameDetailGiftFragment.newInstance(gameId));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        main_game_detail_viewPager.setAdapter(adapter);
        main_game_detail_viewPager.setCurrentItem(0);
        // Set to the page count, 4, so no tab fragment is torn down while paging.
        main_game_detail_viewPager.setOffscreenPageLimit(mFragments.size());
        main_game_detail_tabLayout.setupWithViewPager(main_game_detail_viewPager);
        main_game_detail_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the edit icon only on the comment tab, then requests a layout pass for the
                // pager after every page change.
                if (position == 1) {
                    main_game_detail_edit.setVisibility(View.VISIBLE);
                } else {
                    main_game_detail_edit.setVisibility(View.GONE);
                }
                main_game_detail_viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //根据游戏类型更改UI
        if("H5".equals(gameType)){
            // H5 games always show the play label. Mobile games show it only when the package is
            // installed.
            main_game_detail_toGame.setText("开始玩");
        }else if("手游".equals(gameType)){
            isInstall = MyUtil.isAppInstalled(mContext, apkPackage);
            if (isInstall) {
                main_game_detail_toGame.setText("开始玩");
            } else {
                // Only when logged in and the name extra is present. Once both storage permissions
                // are granted, the presenter looks up the download record under the default path
                // plus "/" and a name of the form "(" + filtered id + ")" + gameName. The answer
                // comes back through getGameApkSuccess or getGameApkFail. A denial does nothing,
                // and an error only shows a toast.
                if(AppConfig.getToken() != null && gameName != null) {
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    DownLoadUtils.newInstance(this);
                                    String gameDownloadPath = FileHelper.getFileDefaultPath() + "/";
                                    String gameDownloadName = "(" + FileHelper.filterIDChars(gameId)
                                            + ")" + gameName;
                                    mPresenter.getGameApk(AppConfig.getUid(), gameId, gameDownloadPath, gameDownloadName);
                                }
                            }, throwable -> ToastUtils.showToast(mContext, throwable.getMessage()));
                }
            }
        }
    }

    @Override
    public void getGameDetailFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Flips state. Going from 0 to 1 shows the not-collected icon with the cancel toast. Going
     * from 1 to 0 shows the collected icon with the collected toast.
     */
    @Override
    public void saveCollectedStatusSuccess(Object o) {
        if (state == 0) {
            state = 1;
            ToastUtils.showToast(mContext, "取消收藏成功");
            main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_not_collected);
        } else {
            state = 0;
            ToastUtils.showToast(mContext, "收藏成功");
            main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_collected);
        }
    }

    @Override
    public void saveCollectedStatusFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getGameApkSuccess(DownLoadFileInfo downLoadFileInfo) {
        // Null means no record, so the download label is shown. With a record there are three
        // cases: file on disk means install, still downloading means show the bar at its current
        // progress, and anything else means the resume label.
        if (downLoadFileInfo != null) {
           apkFile = new File(downLoadFileInfo.getFilePath());
            if (apkFile.exists()) {//已经下载完成，判断是否存在
                isDownLoad = true;
                main_game_detail_toGame.setText("去安装");
            } else {
                isDownLoad = false;
                //判断是否正在下载
                if (downLoadFileInfo.getIsDownloading()) {
                    flikerProgressBar.setFinish(false);
                    flikerProgressBar.setStop(false);
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setVisibility(View.GONE);
                    // A zero file size gives 0 instead of dividing. For example, 30 MB of 120 MB
                    // gives 30 * 100 / 120 = 25.
                    int progress = downLoadFileInfo.getFileSize() == 0 ? 0 : (int) ((downLoadFileInfo.getDownloadSize() * 100) / downLoadFileInfo.getFileSize());
                    flikerProgressBar.setProgress(progress);//设置下载进度
                } else {
                    flikerProgressBar.setVisibility(View.GONE);
                    main_game_detail_toGame.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setText("继续下载");
                }
            }
        } else {//无下载数据
            isDownLoad = false;
           main_game_detail_toGame.setText("下载游戏");
        }
    }

    @Override
    public void getGameApkFail(String err) {
        // A failed lookup is treated like having no record, so the button offers a fresh download.
        isDownLoad = false;
        main_game_detail_toGame.setText("下载游戏");
    }

    @Override
    public void getCollectedStatusSuccess(Object o) {
        // Success of the status request itself is taken as collected, state 0. Failure in the
        // method below sets state 1.
        state = 0;
        main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_collected);
    }

    @Override
    public void getCollectedStatusFail(String message) {
        state = 1;
        main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_not_collected);
    }

    /**
     * Runs on the main thread. Events with no DownLoadFileInfo, or whose task id differs from
     * gameId, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        //只处理携带下载信息的事件
        if (!(event.getData() instanceof DownLoadFileInfo)) {
            return;
        }
        DownLoadFileInfo downLoadFileInfo = (DownLoadFileInfo) event.getData();
        if (TextUtils.equals(downLoadFileInfo.getTaskID(), gameId)) {
            //下载进度
            if (event.getCode() == EventCode.DOWN_LOAD_PROGRESSING) {
                // The percent is truncated by integer division, e.g. 60 of 120 gives 50. The bar
                // is swapped back for the install label only at exactly 100.
                int percent = (int) ((downLoadFileInfo.getDownloadSize() * 100) / downLoadFileInfo.getFileSize());
                if (percent == 100) {
                    flikerProgressBar.finishLoad();
                    flikerProgressBar.setVisibility(View.GONE);
                    main_game_detail_toGame.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setText("去安装");
                } else {
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(percent);
                }
            } else if (event.getCode() == EventCode.DOWN_LOAD_ERROR) {
                // Errors and stops both mark the bar stopped, so the next bar click takes the
                // resume path in onClick.
                flikerProgressBar.setStop(true);
            } else if (event.getCode() == EventCode.DOWN_LOAD_STOP) {
                flikerProgressBar.setStop(true);
            }else if (event.getCode() == EventCode.DOWN_LOADED_SUCCESS){ //下载完成
                // Records the finished file so the next toGame click takes the install branch.
                apkFile = new File(downLoadFileInfo.getFilePath());
                isDownLoad = true;
                flikerProgressBar.finishLoad();
                flikerProgressBar.setVisibility(View.GONE);
                main_game_detail_toGame.setVisibility(View.VISIBLE);
                main_game_detail_toGame.setText("去安装");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is checked against the install-unknown-apps permission on API 26 and
        // above, and does nothing below that. When allowed, the download record is queried again
        // and its file installed, and a missing record gives a toast. All other request codes go
        // to the Tencent SDK for QQ share results.
        if (requestCode == 1000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean isPermissions = getPackageManager().canRequestPackageInstalls();
                if (isPermissions) {
                    DownLoadFileInfo info = DownloadFileUtil.query(AppConfig.getUid(), gameId);
                    if (info != null) {
                        File apkFile = new File(info.getFilePath());
                        Utils.installAPK(apkFile, mContext);
                    } else {
                        ToastUtils.showToast(mContext, "安装包已失效，请重新下载");
                    }
                } else {
                    ToastUtils.showToast(mContext, "获取权限失败，请手动开启未知应用来源权限");
                }
            }
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtils.unregister(this);
    }

    private void showShareDialog() {
        // Each share button reloads "pid" from preferences into ApiService.PID first, and returns
        // without sharing when it equals one fixed value.
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                            }
                        });

                        v.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                }
                                // The tv_share_wx button calls shareWx with 0 and tv_share_moment
                                // calls it with 1. Both send the compressed shareBitmap.
                                ShareUtils.shareWx(mContext, Constants.WX_APPID,
                                        shareUrl,
                                shareTitle, shareContent, shareBitmap, 0);
                            }
                        });

                        v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                }
                                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl,
                                        shareTitle, shareContent,
                                        shareBitmap,
                                        1);
                            }
                        });

                        v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                }
                                // The QQ and Weibo buttons send the icon URL instead of the
                                // bitmap. QQ results arrive at mIUiListener.
                                ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl,
                                        shareTitle, shareContent, shareImgUrl, mIUiListener);
                            }
                        });

                        v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                }
                                ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                            }
                        });
                    }
                }).setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * Shows a toast for each outcome of a Tencent share.
     */
    class MyIUiListener implements IUiListener{
        @Override
        public void onComplete(Object o) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "分享取消");
        }
    }

    /**
     * Runs on a new thread because target.get() blocks until Glide has the original-size file
     * downloaded. A failed download completes the stream without emitting, so no compression runs.
     * Otherwise, on the main thread, the file is compressed to at most 120 by 120 at quality 100
     * under the name "cacheFile". A success is decoded into shareBitmap, and compression errors
     * leave it unchanged.
     */
    public void downloadCompressImage(String shareImgUrl) {
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    FutureTarget<File> target = Glide.with((Context) mContext).downloadOnly().load(shareImgUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File imageFile = target.get();
                    emitter.onNext(imageFile);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        Compress.with(mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        shareBitmap = BitmapFactory.decodeFile(result.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                })
                                .setCacheNameFactory(new CacheNameFactory() {
                                    @Override
                                    public String getFileName() {
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)
                                .setTargetDir("")
                                .strategy(Strategies.compressor())
                                .setMaxHeight(120f)
                                .setMaxWidth(120f)
                                .setScaleMode(1)
                                .launch();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) { //开启扬声器
            AudioUtils.openSpeaker(mContext);
        } else {
            AudioUtils.closeSpeaker(mContext);
        }
    }
}
