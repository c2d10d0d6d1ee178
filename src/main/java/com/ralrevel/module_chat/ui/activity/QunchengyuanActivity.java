/*
 * Shows the members of one group and filters them by name as the user types. The group id comes
 * from the "qid" intent extra, and initView requests the group info once the list is set up. On
 * success the members go into two lists: data2 keeps the full set and data holds what the adapter
 * displays. Each text change rebuilds data from data2 by a substring match on the member name. The
 * exit callbacks of the shared view interface do nothing on this screen.
 */
package com.ralrevel.module_chat.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunChengyuanAdapter;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunPeopleBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunInfoPresenter;
import com.ralrevel.module_chat.view.QunInfoView;

import java.util.ArrayList;
import java.util.List;

public class QunchengyuanActivity extends BaseActivity<QunInfoPresenter, ChatModel> implements QunInfoView {
    XRecyclerView xRecyclerView;
    QunChengyuanAdapter adapter;
    /**
     * The displayed subset, shared with the adapter and always changed in place.
     */
    List<QunPeopleBean> data = new ArrayList<>();
    /**
     * The full member list used as the source for filtering; it is never given to the adapter.
     */
    List<QunPeopleBean> data2 = new ArrayList<>();
    String id_2 = "";
    //搜索编辑框
    EditText edt_gname;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_qunchengyuan;
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.chat_qunchengyuan_title);
    }


    @Override
    protected void initView() {
        id_2 = getIntent().getStringExtra("qid");
        edt_gname = findViewById(R.id.edit_qunchengyuan);
        //搜索群成员
        edt_gname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with members "Anna", "Dan" and "Ian", typing "an" keeps only "Dan" and
                // "Ian", because indexOf is case-sensitive; an empty string matches every name and
                // restores the full list.
                String edt_name = edt_gname.getText().toString().trim();
                    // Until the member list has loaded, data2 is empty and data is left untouched.
                    if (data2.size() > 0){
                        data.clear();
                        for (int i=0;i<data2.size();i++){
                            String xname = data2.get(i).getXy_uname();
                            int bool = xname.indexOf(edt_name);
                            if (bool != -1){
                                data.add(data2.get(i));
                            }
                        }
                    }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        xRecyclerView = findViewById(R.id.recy_quncy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new QunChengyuanAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
        // Requested after the adapter exists, because the success callback notifies it.
        mPresenter.GetQunInfo(id_2);
    }

    @Override
    public void getQunInfoSuccess(QunInfoBean beans) {

        // Both lists receive the same members, so the unfiltered list shows first and the filter
        // has a source; each success appends to them rather than replacing.
        data2.addAll(beans.getXy_people());
        data.addAll(beans.getXy_people());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunInfoFail(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void exitQunliaoSuccess(Object result) {

    }

    @Override
    public void exitQunliaoFail(String message) {

    }
}
