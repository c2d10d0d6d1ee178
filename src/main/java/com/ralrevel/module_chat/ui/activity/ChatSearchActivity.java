/*
 * Lets the user type a keyword, sends it to the presenter's search and shows the returned results
 * in a list. Tapping a result either opens a chat or sends an add request. The search can start
 * from the search button or from the keyboard's search action. The keyboard action is routed to
 * the same button click, so both paths share the empty-input check. Search results replace the
 * contents of the list the adapter was built over. An add request's success shows a confirmation
 * dialog and its failure shows a toast.
 */
package com.ralrevel.module_chat.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.ChatSearchAdapter;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.ChatSearchPresenter;
import com.ralrevel.module_chat.view.ChatSearchView;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchActivity extends BaseActivity<ChatSearchPresenter, ChatModel> implements ChatSearchView, ChatSearchAdapter.OnItemClickListener, TextView.OnEditorActionListener {
    private ChatSearchAdapter adapter;
    /**
     * The adapter is built over this same list instance, so results are cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old rows.
     */
    private List<ChatSearchBean> data = new ArrayList<>();
    private XRecyclerView xRecyclerView;
    /*搜索内容*/
    private EditText chat_search;
    private TextView chat_now_search;
    private String search;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_search;
    }


    @Override
    protected void initView() {
        xRecyclerView = findViewById(R.id.recy_gamerightsear);
        chat_search = findViewById(R.id.chat_search);
        chat_search.setText(search);
        chat_now_search = findViewById(R.id.chat_now_search);
        // The activity itself is the click listener; onClick below calls the base handler and then
        // dispatches on the view id.
        chat_now_search.setOnClickListener(this);
        // Lets the keyboard's action key reach onEditorAction, which turns the search action into
        // a button click.
        chat_search.setOnEditorActionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Pull-to-refresh and load-more are both switched off, so the list changes only through
        // getSearchSuccess.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        // Passing this registers the activity as the row listener, so taps on results arrive in
        // onItem.
        adapter = new ChatSearchAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.chat_search_title);

    }


    @Override
    public void getSearchSuccess(List<ChatSearchBean> beans) {
        // Replaces rather than appends, so only the latest result set is shown; an empty result
        // list clears the screen.
        data.clear();
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getGetAddSuccess(Object result) {
        // Back and touches outside are both disabled, so the dialog closes only through its two
        // buttons, and both of them just dismiss it.
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.chat_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setText(R.id.chat_setting_title, "已发送结交请求");
        customDialog.setText(R.id.chat_setting_msg, "对方同意可开始聊天");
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
            }
        });
    }

    @Override
    public void getGetAddFail(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.chat_now_search) { //点击搜索
            String key = chat_search.getText().toString();
            // When MyUtil.isEmpty reports the key empty, a toast asks for input and no search
            // request is sent.
            if (MyUtil.isEmpty(key)) {
                ToastUtils.showToast(mContext, "请输入搜索内容");
            } else {
                // Hides the soft keyboard before requesting, so the result list is not covered by
                // it.
                KeyBoardUtils.closeKeyboard(this);
                mPresenter.getSearch(key);
            }
        }

    }

    @Override
    public void onItem(String xy_id, String xy_type) {
        // Type "1" opens the chat screen with the id and type in the bundle; any other type, null
        // included, sends an add request for that id, answered through getGetAddSuccess or
        // getGetAddFail.
        if ("1".equals(xy_type)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", xy_id);
            bundle.putString("type", xy_type);
            readyGo(RecyclerViewChatActivity.class, bundle);
        } else {
            mPresenter.getAdd(xy_id);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; callOnClick runs onClick, so the empty check and
        // keyboard closing apply here too, and other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            chat_now_search.callOnClick();
            return true;
        }
        return false;
    }
}
