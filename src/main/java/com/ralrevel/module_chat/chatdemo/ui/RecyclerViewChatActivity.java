/*
 * Combines REST calls and a WebSocket into one chat screen. initData reads the intent, requests
 * the read mark and the history, joins a group before fetching its info, and asks for the socket
 * address. Each result comes back through a ChatView callback. data is the single list behind the
 * adapter: history is inserted at the front, live messages are appended at the end, and showLast
 * refreshes and scrolls after each change. The socket exists only after getAddressSuccess has run,
 * and onDestroy closes it.
 */
package com.ralrevel.module_chat.chatdemo.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.ChatPresenter;
import com.ralrevel.module_chat.ui.activity.QunliaoxiangqingActivity;
import com.ralrevel.module_chat.view.ChatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Chat with a friend (type "0") or in a group (type "1"); extras id, title, type. Shows the latest
 * 50 messages, joins the group and takes its name as title, then opens the WebSocket that
 * GetWebSocket names: the send button sends {"xy_id","xy_type","xy_content"} on it, and every
 * message it delivers for this conversation is appended (the server sends the sender's own
 * messages back too). A friend's messages to me carry my id as xy_id, so for a friend a message
 * also belongs here when the friend is its sender.
 */
public class RecyclerViewChatActivity extends BaseActivity<ChatPresenter, ChatModel> implements ChatView {
    private RecyclerView chat_recycler;
    private EditText chat_edit;
    private TextView chat_qun_detail;
    private ChatAdapter adapter;
    /**
     * Backs ChatAdapter directly; socket messages are posted to the main thread before they touch
     * it.
     */
    private List<QunXiaoxiBean> data = new ArrayList<>();
    private String id, type;
    /**
     * Null until the address request succeeds; onClick refuses to send before then.
     */
    private WebSocket webSocket;
    /**
     * Used on the main thread for sending and on the OkHttp reader thread for parsing; Gson
     * instances are thread-safe.
     */
    private Gson gson = new Gson();

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_chat;
    }

    @Override
    protected void initView() {
        chat_recycler = findViewById(R.id.chat_recycler);
        chat_edit = findViewById(R.id.chat_edit);
        chat_qun_detail = findViewById(R.id.chat_qun_detail);
        chat_qun_detail.setOnClickListener(this);
        findViewById(R.id.chat_send).setOnClickListener(this);
        chat_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatAdapter();
        chat_recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        setTitles(getIntent().getStringExtra("title"));
        mPresenter.getReadMessage(id, type);
        mPresenter.getQunXiaoxi(id, type, "1", "50");
        if ("1".equals(type)) {
            chat_qun_detail.setVisibility(View.VISIBLE);
            // Only groups need a join; the group info request waits for it in getJoinSuccess.
            mPresenter.getJoin(id);
        }
        mPresenter.getAddress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.chat_send) {
            // The text is trimmed, so a message of only spaces is refused like an empty one.
            String text = chat_edit.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showToast(mContext, "请输入内容");
                return;
            }
            if (webSocket == null) {
                ToastUtils.showToast(mContext, "正在连接，请稍后");
                return;
            }
            // The keys carry the bean's field names. Nothing is added to data here, so a sent
            // message appears only when it comes back through onMessage.
            Map<String, String> msg = new HashMap<>();
            msg.put("xy_id", id);
            msg.put("xy_type", type);
            msg.put("xy_content", text);
            // send returns false when OkHttp will not queue the text, e.g. once the socket is
            // closing, closed or failed. The draft then stays, because setText below is skipped.
            if (!webSocket.send(gson.toJson(msg))) {
                ToastUtils.showToast(mContext, "聊天连接失败");
                return;
            }
            chat_edit.setText("");
        } else if (v.getId() == R.id.chat_qun_detail) {
            Bundle bundle = new Bundle();
            // The details screen takes the group id under the key qid, not id.
            bundle.putString("qid", id);
            readyGo(QunliaoxiangqingActivity.class, bundle);
        }
    }

    @Override
    public void getQunXiaoxiSuccess(List<QunXiaoxiBean> beans) {
        // Messages the socket delivered meanwhile are newer, so the history goes before them.
        data.addAll(0, beans);
        // With 50 history messages and 3 live ones already held, the history fills positions 0-49
        // and the live ones move to 50-52.
        showLast();
    }

    @Override
    public void getQunXiaoxiFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getReadMessageSuccess(Object object) {
    }

    @Override
    public void getReadMessageFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getQunInfoSuccess(QunInfoBean qunInfoBean) {
        setTitles(qunInfoBean.getXy_name());
    }

    @Override
    public void getQunInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getJoinSuccess(Object object) {
        // Info is fetched only after the join succeeds, so a failed join shows a toast and the
        // intent's title stays.
        mPresenter.GetQunInfo(id);
    }

    @Override
    public void getJoinFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getAddressSuccess(String address) {
        // Uses a new OkHttpClient for each connection. newWebSocket connects asynchronously, so
        // webSocket is set at once, but the connection can still fail later through onFailure.
        Request request = new Request.Builder().url(address).build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                // Runs on OkHttp's reader thread, so the list change is posted to the main thread
                // below.
                QunXiaoxiBean bean = gson.fromJson(text, QunXiaoxiBean.class);
                // && binds tighter than ||, so the type must match first. Then either the
                // conversation id matches, or, in a friend chat, the sender is that friend. E.g.
                // with friend chat 7 open, a message with xy_id 7 or one from xy_uid 7 is kept,
                // while a group message is dropped by the type test even when its id is 7.
                if (type.equals(bean.getXy_type())
                        && (id.equals(bean.getXy_id()) || "0".equals(type) && id.equals(bean.getXy_uid()))) {
                    runOnUiThread(() -> {
                        data.add(bean);
                        showLast();
                    });
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                // Only a toast is shown: webSocket keeps the failed socket, so later sends get
                // false from send and show the failure toast.
                runOnUiThread(() -> ToastUtils.showToast(mContext, "聊天连接失败"));
            }
        });
    }

    @Override
    public void getAddressFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    private void showLast() {
        adapter.notifyDataSetChanged();
        // Skips the scroll on an empty list, where the last index would be -1.
        if (!data.isEmpty()) {
            chat_recycler.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    protected void onPause() {
        // What the open chat showed is read: only messages that arrive while the user is elsewhere count.
        mPresenter.getReadMessage(id, type);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; the null reason sends no text.
            webSocket.close(1000, null);
        }
        super.onDestroy();
    }

    /**
     * One row per message: sender name and text, on the right for my own, on the left for others.
     */
    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.chat_activity_chat_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            QunXiaoxiBean bean = data.get(position);
            // A missing sender id counts as not mine, so that row goes on the left.
            boolean mine = bean.getXy_uid() != null && bean.getXy_uid().equals(AppConfig.getUid());
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            holder.chat_item_name.setText(bean.getXy_name());
            holder.chat_item_content.setText(bean.getXy_content());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView chat_item_name;
            TextView chat_item_content;

            ViewHolder(View view) {
                super(view);
                chat_item_name = view.findViewById(R.id.chat_item_name);
                chat_item_content = view.findViewById(R.id.chat_item_content);
            }
        }
    }
}
