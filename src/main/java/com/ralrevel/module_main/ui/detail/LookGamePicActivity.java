/*
 * Shows a list of picture URLs one at a time, starting at a given index, and lets the user step
 * through them by swiping sideways. initView reads the list from the intent extra "img" and the
 * start index from "position", then loads that picture through GlideUtils with a default
 * placeholder. A tap on the picture closes the screen. onTouchEvent stores the point where the
 * finger goes down and compares it with the point where it lifts. Only a lift more than 100 px
 * away sideways, and no more than 100 px away vertically, moves the index, and the index never
 * leaves the list.
 */
package com.ralrevel.module_main.ui.detail;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看游戏图片
 */
public class LookGamePicActivity extends BaseActivity {
    private List<String> picList = new ArrayList<>();
    private ImageView imageView;
    private DisplayMetrics metrics;
    private float mX;//当手指左滑的时候会不断调用onTouch事件，
    private float mY;//初始点的移动事件是按下的坐标，记录一下按下时的坐标
    /**
     * Index into picList of the picture on screen. The swipe checks stop it at 0 and at size - 1,
     * so it stays inside the list if the start index from the intent does.
     */
    private int position = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_look_game_pic;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        hideToolBar();

        picList = getIntent().getStringArrayListExtra("img");
        // The current value 0 is passed as the default, so a missing "position" extra opens the
        // first picture.
        position = getIntent().getIntExtra("position", position);

        imageView = findViewById(R.id.main_look_pic_imageView);

        WindowManager wm = this.getWindowManager();
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        GlideUtils.setBigImage(imageView,
                R.mipmap.common_icon_banner_default, picList.get(position));

        // Tapping the picture closes the viewer, so no close button is needed.
        imageView.setOnClickListener(v -> finish());

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP do any work here. Every other action falls to default and
        // returns true.
        switch (event.getAction()) {
            //手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                mX = event.getX();
                mY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //手指上下缓慢移动，取消滑动事件。
                if (Math.abs(event.getY() - mY) > 100) {
                    return false;
                }
                //手指右滑
                if (event.getX() - mX > 100) {
                    // On the first picture a right swipe does nothing and returns false. There is
                    // no wrap-around to the last picture.
                    if (position == 0) {
                        return false;
                    } else {
                        position--;
                    }
                    GlideUtils.setBigImage(imageView,
                            R.mipmap.common_icon_banner_default, picList.get(position));
                }
                //手指左滑
                else if (event.getX() - mX < -100) {
                    // On the last picture a left swipe does nothing, the same as the right-swipe
                    // case at index 0.
                    if (position == picList.size() - 1) {
                        return false;
                    } else {
                        position++;
                    }
                    GlideUtils.setBigImage(imageView,
                            R.mipmap.common_icon_banner_default, picList.get(position));
                }
                break;
            default:
                break;
        }
        return true;

    }
}
