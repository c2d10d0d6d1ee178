/*
 * Hosts the five bottom tabs and switches between their fragments. It also checks for an app
 * update and handles double-back exit. Tab clicks and the RECOMMEND_TO_CLASSIFY event both change
 * the bottom bar's icons and show one fragment from the shared fragments array. The tab order in
 * that array must match the indexes used in onClick. initData registers for EventBus and onDestroy
 * unregisters. getBoxInfo triggers getBoxInfoSuccess, which may show a non-cancelable update
 * dialog that starts a download.
 */
package com.ralrevel.module_main.ui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.azhon.appupdate.manager.DownloadManager;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.NumberUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.MainPresenter;
import com.ralrevel.module_main.ui.fragment.ClassifyFragment;
import com.ralrevel.module_main.ui.fragment.GroupChatFragment;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.fragment.MineFragment;
import com.ralrevel.module_main.ui.fragment.VideoFragment;
import com.ralrevel.module_main.view.MainView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/Activity")
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainView {

    private LinearLayout main_rgLayout;
    private TextView main_home, main_classify, main_video, main_group_chat, main_mine;
    /**
     * This is the same object as fragments[1]. It is kept in its own field so the event handler
     * can call setNotify without a cast.
     */
    private ClassifyFragment classifyFragment = ClassifyFragment.newInstance();
    /**
     * Indexes map to tabs: 0 home, 1 classify, 2 video, 3 group chat, 4 mine. Reordering breaks
     * the showHideFragment calls below.
     */
    private BaseFragment[] fragments = new BaseFragment[]{HomeFragment.newInstance(), classifyFragment, VideoFragment.newInstance(), GroupChatFragment.newInstance(), MineFragment.newInstance()};

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_main;
    }


    @Override
    protected void initView() {
        main_rgLayout = findViewById(R.id.main_rgLayout);
        main_home = findViewById(R.id.main_home);
        main_classify = findViewById(R.id.main_classify);
        main_video = findViewById(R.id.main_video);
        main_group_chat = findViewById(R.id.main_group_chat);
        main_mine = findViewById(R.id.main_mine);

        main_home.setOnClickListener(this);
        main_classify.setOnClickListener(this);
        main_video.setOnClickListener(this);
        main_group_chat.setOnClickListener(this);
        main_mine.setOnClickListener(this);
        // Home starts selected to match index 0, which loadMultipleRootFragment shows first.
        main_home.setSelected(true);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(true);
        // Paired with the unregister in onDestroy. Without it, mainThreadEvent never receives
        // events.
        EventBusUtils.register(this);
        // Adds all five fragments at once and shows index 0. Later switches only toggle
        // visibility.
        loadMultipleRootFragment(R.id.main_container, 0, fragments);

        // Starts the version check that may open the update dialog.
        mPresenter.getBoxInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click first resets the bar to its light, unselected look. The branch below then
        // applies the clicked tab's look. The home, classify, group chat and mine label colors are
        // reset below.
        initBtnImg();
        main_rgLayout.setBackgroundColor(getResources().getColor(R.color.main_color_ffffff));
        main_home.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_classify.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_group_chat.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_mine.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));

        int id = v.getId();
        if (id == R.id.main_home) {
            initStatusBar(true);
            setTextViewImg(main_home, R.mipmap.main_icon_recommend_selected);
            showHideFragment(fragments[0]);
        } else if (id == R.id.main_classify) {
            initStatusBar(true);
            setTextViewImg(main_classify, R.mipmap.main_icon_classify_selected);
            showHideFragment(fragments[1]);
        } else if (id == R.id.main_video) {
            // The video tab has no selected icon set here. Instead, the other four tabs switch to
            // their video-page icons, the bar turns black and the labels turn white.
            initStatusBar(false);
            showHideFragment(fragments[2]);
            //底部其余图标改为视频页的默认图标
            setTextViewImg(main_home, R.mipmap.main_icon_home);
            setTextViewImg(main_classify, R.mipmap.main_icon_classify);
            setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat);
            setTextViewImg(main_mine, R.mipmap.main_icon_mine);

            main_rgLayout.setBackgroundColor(getResources().getColor(R.color.main_color_000000));
            main_home.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_classify.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_group_chat.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_mine.setTextColor(getResources().getColor(R.color.main_color_ffffff));
        } else if (id == R.id.main_group_chat) {
            initStatusBar(true);
            setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat_selected);
            showHideFragment(fragments[3]);
            // The group chat fragment is shown first. Without a token, the login route opens on
            // top of it.
            if (AppConfig.getToken() == null) {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }
        } else if (id == R.id.main_mine) {
            initStatusBar(false);
            setTextViewImg(main_mine, R.mipmap.main_icon_mine_selected);
            showHideFragment(fragments[4]);
        }
    }

    /**
     * 设置底部图标为未激活状态
     */
    private void initBtnImg() {
        setTextViewImg(main_home, R.mipmap.main_icon_recommend_not_selected);
        setTextViewImg(main_classify, R.mipmap.main_icon_classify_not_selected);
        setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat_not_selected);
        setTextViewImg(main_mine, R.mipmap.main_icon_mine_not_selected);
    }

    /**
     * 设置底部按钮顶部的图标
     */
    private void setTextViewImg(TextView textView, int img) {
        Drawable drawable = getResources().getDrawable(img);
        // Puts the drawable above the text at its intrinsic size and clears the other three sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        switch (event.getCode()) {
            case EventCode.RECOMMEND_TO_CLASSIFY:
                initBtnImg();
                setTextViewImg(main_classify, R.mipmap.main_icon_classify_selected);
                showHideFragment(fragments[1]);
                classifyFragment.setNotify((Integer) event.getData());
                break;
            default:
                break;
        }
    }


    @Override
    public void getBoxInfoSuccess(BoxBean boxBean) {
        // A null number skips the version check entirely.
        if (boxBean.number != null) {
            // The dialog appears only when the server value is strictly greater than the installed
            // version name, after both pass through NumberUtils.getNumber. Equal values show
            // nothing.
            if (NumberUtils.getNumber(boxBean.number) > NumberUtils.getNumber(DeviceUtil.getVersionName())) {
                final CustomDialog customDialog = new CustomDialog(mContext, R.layout.main_version_update_dialog);
                customDialog.show();
                customDialog.setBgRadius(10);
                customDialog.setGravity(Gravity.CENTER);
                customDialog.setCanceledOnTouchOutside(false);
                // Back and outside touches are both blocked, so the dialog closes only through the
                // close icon or the update button.
                customDialog.setCancelable(false);

                TextView view = (TextView) customDialog.findViewById(R.id.main_version_update_content);

                TextView main_version_update = (TextView) customDialog.findViewById(R.id.main_version_update);
                ImageView main_version_update_close = (ImageView) customDialog.findViewById(R.id.main_version_update_close);
                main_version_update_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                main_version_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        // The dialog is dismissed before the download starts. The APK is named
                        // after app_name plus ".apk" and fetched from boxBean.address.
                        DownloadManager.getInstance(mContext).setApkName(getResources().getString(R.string.app_name) + ".apk").setApkUrl(boxBean.address).setSmallIcon(R.mipmap.main_icon_version_update_app_icon).download();

                    }
                });
            }
        }
    }

    @Override
    public void getBoxInfoFail(String err) {
        ToastUtils.showToast(this,err);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast. It starts
     * at 0, so the first press always shows the toast.
     */
    private double exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For a first press at time t, a second press at t+1500 gives 1500, which is not over
            // 2000, so the app exits. A press at t+2500 shows the toast again and restarts the
            // window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(mContext, "双击退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                BaseAppManager.getInstance().clear();
            }
            // The back press is consumed either way, so the default back behavior never runs for
            // this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
