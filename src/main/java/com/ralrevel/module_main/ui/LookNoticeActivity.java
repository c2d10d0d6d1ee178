/*
 * Displays a single notice passed in by NoticeActivity. It reads the NoticeBean extra, uses its
 * title as the screen title, and renders its content with RichText.
 */
package com.ralrevel.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.moon.RichText;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.NoticeBean;

@Route(path = "/main/Look/Notice")
public class LookNoticeActivity extends BaseActivity {

    private RichText noticeContent;
    private NoticeBean noticeBean;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_look_notice;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        noticeContent = findViewById(R.id.noticeContent);
        // The key must match the one NoticeActivity puts in the bundle. With no extra, the title
        // and content stay at their defaults.
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("noticeBean");
        if (noticeBean != null) {
            setTitles(noticeBean.xy_title);
            noticeContent.text(noticeBean.xy_content);
        }
    }
}
