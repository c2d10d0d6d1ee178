/*
 * Lists QunguangchangBean rows loaded through the presenter on every start. Tapping a row opens
 * RecyclerViewChatActivity with that row's id and name. The list object is shared with the adapter
 * and is refreshed in place, so a row's position indexes data directly.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunguangchangAdapter;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunguangchangPresenter;
import com.ralrevel.module_chat.view.QunguangchangView;

import java.util.ArrayList;
import java.util.List;

public class QunguangchangFragment extends BaseFragment<QunguangchangPresenter, ChatModel> implements QunguangchangView, AdapterView.OnItemClickListener {

    //获取Fragment实例
    public static QunguangchangFragment newInstance() {
        Bundle args = new Bundle();
        QunguangchangFragment fragment = new QunguangchangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_quanguangchang;
    }

    private ListView guangchang_listView;
    /**
     * The adapter gets this exact list, so onItemClick's position maps straight to an entry here.
     */
    List<QunguangchangBean> data = new ArrayList<>();
    QunguangchangAdapter adapter;

    @Override
    protected void initView() {
        guangchang_listView = (ListView)mView.findViewById(R.id.guangchang_listView);
        adapter = new QunguangchangAdapter(mContext,data);
        guangchang_listView.setAdapter(adapter);
        // The fragment handles row taps itself through onItemClick.
        guangchang_listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.getQunguangchang();
    }

    @Override
    public void getQunSuccess(List<QunguangchangBean> beans) {
        // The empty or content state depends only on whether the new list has items.
        if (MyUtil.isEmpty(beans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // The contents are replaced in the shared list and the adapter is then told to redraw.
        data.clear();
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunFail(String message) {
        ToastUtils.showToast(mContext, message);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), RecyclerViewChatActivity.class);
        // The numeric id is turned into a string by concatenation; for example, a row with xy_id 7
        // sends "7" as the "id" extra.
        intent.putExtra("id",""+data.get(position).getXy_id());
        intent.putExtra("title",data.get(position).getXy_name());
        // Every row opened from this list sends the same fixed "type" value of "1".
        intent.putExtra("type","1");
        startActivity(intent);
    }
}
