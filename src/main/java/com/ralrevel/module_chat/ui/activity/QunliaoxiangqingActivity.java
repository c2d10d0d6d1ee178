/*
 * Shows the details of one group chat and lets the user open the full member list or leave the
 * group. The details are name, avatar, creation time, notice, member count and a six-column grid
 * of members. initView wires the views and builds the adapter over the shared member list.
 * initData reads the group id from the "qid" extra and requests the group info, whose success
 * fills every view and replaces the list contents. The same id is passed on to
 * QunchengyuanActivity and used for the exit request after the user confirms in a dialog. A
 * successful exit only shows a toast, and the screen stays open.
 */
package com.ralrevel.module_chat.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunInfoAdapter;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunPeopleBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunInfoPresenter;
import com.ralrevel.module_chat.view.QunInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class QunliaoxiangqingActivity extends BaseActivity<QunInfoPresenter, ChatModel> implements QunInfoView {
    private TextView te_qunlxqgogngao, te_qunlxqtime, te_qunliaoname, te_qunchengyuan;
    private CircleImageView ima_qunxq;
    private XRecyclerView xRecyclerView;
    private QunInfoAdapter adapter;
    private List<QunPeopleBean> data = new ArrayList<>();
    private RelativeLayout chat_rl_chakan, chat_rl_people;
    /**
     * Group id read from the "qid" extra in initData; it stays empty until then.
     */
    private String id_2 = "";

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_qunliaoxiangqing;
    }

    @Override
    protected void initView() {
        te_qunlxqgogngao = findViewById(R.id.te_qunlxqgogngao);
        te_qunlxqtime = findViewById(R.id.te_qunlxqtime);
        te_qunliaoname = findViewById(R.id.te_qunliaoname);
        ima_qunxq = findViewById(R.id.ima_qunxq);
        chat_rl_chakan = findViewById(R.id.chat_rl_chakan);
        chat_rl_chakan.setOnClickListener(this);
        chat_rl_people = findViewById(R.id.chat_rl_people);
        chat_rl_people.setOnClickListener(this);
        TextView tetuichuql = findViewById(R.id.te_tuichuql);
        tetuichuql.setOnClickListener(this);
        te_qunchengyuan = findViewById(R.id.te_qunchengyuan);
        te_qunchengyuan.setOnClickListener(this);
        xRecyclerView = findViewById(R.id.recy_rwjsql);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        // GridLayoutManager is a subclass of LinearLayoutManager, so this declared type compiles;
        // the grid lays out six member items per row.
        LinearLayoutManager layoutManager2 = new GridLayoutManager(this, 6);
        xRecyclerView.setLayoutManager(layoutManager2);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        // The adapter wraps data, which getQunInfoSuccess refills in place.
        adapter = new QunInfoAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        id_2 = getIntent().getStringExtra("qid");
        // The result arrives in getQunInfoSuccess, or in getQunInfoFail as a toast.
        mPresenter.GetQunInfo(id_2);

    }

    @Override
    public void getQunInfoSuccess(QunInfoBean beans) {
        String qun_name = beans.getXy_name();
        // The group name is used both as the page title and in the name text view.
        setTitles(qun_name);
        String qun_img = beans.getXy_img();
        String qun_gongao = beans.getXy_notice();
        String qun_time = beans.getXy_createtime();
        te_qunliaoname.setText(qun_name);
        // The label "创建时间" (creation time) is placed directly before the value with no separator.
        te_qunlxqtime.setText(String.format("创建时间%s", qun_time));
        te_qunlxqgogngao.setText(qun_gongao);
        GlideUtils.setImageView(ima_qunxq, R.mipmap.common_icon_corners_default, qun_img);
        // %s formats the int count, so 8 members show as "共8人" ("8 people in total").
        te_qunchengyuan.setText(String.format("共%s人", beans.getXy_people().size()));
        // Cleared first, so a repeated load replaces the members instead of duplicating them.
        data.clear();
        data.addAll(beans.getXy_people());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void exitQunliaoSuccess(Object result) {
        ToastUtils.showToast(mContext, "退出成功");

    }

    @Override
    public void exitQunliaoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The chat_rl_chakan row simply closes this screen.
        if (id == R.id.chat_rl_chakan) {
            finish();
        } else if (id == R.id.chat_rl_people) {
            Bundle bundle = new Bundle();
            bundle.putString("qid", id_2);
            readyGo(QunchengyuanActivity.class, bundle);
        } else if (id == R.id.te_tuichuql) {
            // Leaving must be confirmed: back and outside touches are disabled, so the dialog
            // closes only through its buttons, and only the confirm button sends the exit request.
            final CustomDialog customDialog = new CustomDialog(mContext, R.layout.chat_dialog);
            customDialog.show();
            customDialog.setGravity(Gravity.CENTER);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
            customDialog.setText(R.id.chat_setting_title, "提示");
            customDialog.setText(R.id.chat_setting_msg, "确定要退出群聊吗？");
            /*取消按钮*/
            customDialog.findViewById(R.id.chat_setting_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();

                }
            });
            /*确定按钮*/
            customDialog.findViewById(R.id.chat_setting_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // Dismisses before requesting; the outcome is reported through
                    // exitQunliaoSuccess or exitQunliaoFail.
                    mPresenter.exitQunliao(id_2);
                }
            });
        }
    }
}
