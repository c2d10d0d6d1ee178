/*
 * Hub screen for the record module, registered with ARouter under the path in its Route annotation
 * so other modules can open it by that string. initView finds eight text entries and registers the
 * activity as the click listener on each, so every tap arrives in onClick. onClick maps the
 * clicked view id to a target screen and opens it with readyGo. Two entries open the same
 * RecordPtbActivity and differ only in the title and xy_type extras they pass.
 */
package com.ralrevel.module_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_record.R;

@Route(path = "/record/home/Activity")
public class RecordHomeActivity extends BaseActivity {

    /**
     * Entries that open their own record screens directly, with no extras.
     */
    private TextView record_mian_txt_play, record_mian_txt_fabu, record_mian_txt_shoucang, record_mian_txt_dingdan, record_mian_txt_mydianquan;
    /**
     * Entries for the two RecordPtbActivity queries plus the Dianquan list.
     */
    private TextView record_mian_txt_ptb, record_mian_txt_jf, record_mian_txt_dianquan;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_home;
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_title);
    }

    @Override
    protected void initView() {
        record_mian_txt_play = findViewById(R.id.record_mian_txt_play);
        // Passing this means the activity acts as a View.OnClickListener, and every entry below is
        // routed through onClick.
        record_mian_txt_play.setOnClickListener(this);
        record_mian_txt_fabu = findViewById(R.id.record_mian_txt_fabu);
        record_mian_txt_fabu.setOnClickListener(this);
        record_mian_txt_shoucang = findViewById(R.id.record_mian_txt_shoucang);
        record_mian_txt_shoucang.setOnClickListener(this);
        record_mian_txt_mydianquan = findViewById(R.id.record_mian_txt_mydianquan);
        record_mian_txt_mydianquan.setOnClickListener(this);
        record_mian_txt_dingdan = findViewById(R.id.record_mian_txt_dingdan);
        record_mian_txt_dingdan.setOnClickListener(this);
        record_mian_txt_ptb = findViewById(R.id.record_mian_txt_ptb);
        record_mian_txt_ptb.setOnClickListener(this);
        record_mian_txt_jf = findViewById(R.id.record_mian_txt_jf);
        record_mian_txt_jf.setOnClickListener(this);
        record_mian_txt_dianquan = findViewById(R.id.record_mian_txt_dianquan);
        record_mian_txt_dianquan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class click handling runs first, before this screen routes the tap.
        super.onClick(view);
        // R.id values are not constant in a library module, so no switch here
        int viewId = view.getId();
        // Ids that match no branch fall through and nothing opens.
        if (viewId == R.id.record_mian_txt_play) {
            readyGo(RecordPlayActivity.class);
        } else if (viewId == R.id.record_mian_txt_fabu) {
            readyGo(RecordFabuActivity.class);
        } else if (viewId == R.id.record_mian_txt_shoucang) {
            readyGo(RecordShoucangActivity.class);
        } else if (viewId == R.id.record_mian_txt_mydianquan) {
            readyGo(RecordMyDianquanActitvity.class);
        } else if (viewId == R.id.record_mian_txt_dingdan) {
            readyGo(RecordOrderActivity.class);
        } else if (viewId == R.id.record_mian_txt_ptb) {
            // RecordPtbActivity reads the same two keys in initData: "title" becomes its header
            // and "xy_type" is passed to PtbPresenter.getPtb.
            Bundle b = new Bundle();
            b.putString("title", "平台币查询");
            b.putString("xy_type", "平台币");
            readyGo(RecordPtbActivity.class,b);
        } else if (viewId == R.id.record_mian_txt_jf) {
            // Same target and keys as the branch above, only with the second query's values, so
            // one screen serves both lists.
            Bundle c = new Bundle();
            c.putString("title", "积分查询");
            c.putString("xy_type", "积分");
            readyGo(RecordPtbActivity.class,c);
        } else if (viewId == R.id.record_mian_txt_dianquan) {
            readyGo(RecordDianquanActivity.class);
        }
    }
}
