/*
 * Shows the comments on one game and lets the user post a new one. initData registers with
 * EventBus and reads the game id. Each time the fragment becomes visible to the user,
 * setUserVisibleHint asks the presenter for the comment list, and getCommentListSuccess keeps only
 * the entries for this game. An EventBus event with code EDIT_COMMENT_MSG opens a bottom dialog
 * with an edit box. Sending a non-empty comment closes the dialog and calls the presenter, and a
 * successful post reloads the list. The EventBus registration in initData is undone in onDestroy.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailMsgAdapter;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailMsgPresenter;
import com.ralrevel.module_main.view.GameDetailMsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情---评论
 */
public class GameDetailMsgFragment extends BaseFragment<GameDetailMsgPresenter, MainModel>
        implements GameDetailMsgView {
    private RecyclerView main_fragment_msg_recyclerView;
    private GameDetailMsgAdapter adapter;
    /**
     * Given to the adapter in initView and refilled in place by getCommentListSuccess, never
     * reassigned.
     */
    private List<GameDetailMsgBean> data = new ArrayList<>();
    /**
     * Set in initData. It is both the request parameter and the filter key in
     * getCommentListSuccess, so it must be a numeric string.
     */
    private String gameId;

    public static GameDetailMsgFragment newInstance(String gid) {
        Bundle bundle = new Bundle();
        GameDetailMsgFragment tabFragment = new GameDetailMsgFragment();
        bundle.putString("gid", gid);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Reloads the comments each time this page becomes visible, so going back to the tab shows
     * fresh data. It relies on initData having already set gameId.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mPresenter.getCommentList(gameId);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_msg;
    }

    @Override
    protected void initView() {
        main_fragment_msg_recyclerView = mView.findViewById(R.id.main_fragment_msg_recyclerView);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //给RecyclerView设置布局管理器
        main_fragment_msg_recyclerView.setLayoutManager(layoutManager);

        adapter = new GameDetailMsgAdapter(mContext, data);
        //给RecyclerView设置适配器
        main_fragment_msg_recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
        //注册
        EventBusUtils.register(this);
        //获取传递过来的数据
        gameId = getArguments().getString("gid");
    }

    /**
     * MAIN mode delivers the event on the main thread, so the dialog can be shown even if the
     * event was posted from a background thread. Events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if (event.getCode() == EventCode.EDIT_COMMENT_MSG) {
            showMsgEditBox();

        }
    }

    /**
     * 显示编辑评论框
     */
    private void showMsgEditBox() {
        // The dialog is created through the child fragment manager, so it belongs to this
        // fragment.
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        EditText editText = v.findViewById(R.id.main_game_detail_msg_edit);
                        //打开软键盘
                        KeyBoardUtils.openKeyboard(editText, mContext);

                        v.findViewById(R.id.main_game_detail_msg_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Trimming means whitespace-only input counts as empty. For
                                // example, "   " becomes "", the toast is shown, and the dialog
                                // stays open with its text.
                                String msg = editText.getText().toString().trim();
                                if (MyUtil.isEmpty(msg)) {
                                    ToastUtils.showToast(mContext, "请输入评论内容");
                                    return;
                                }
                                //清空编辑框的内容
                                editText.getText().clear();
                                //关闭软键盘
                                KeyBoardUtils.closeKeyboard(editText, mContext);
                                //隐藏弹窗
                                BottomDialog.cancel();
                                //请求网络
                                mPresenter.addComment(gameId, msg);

                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_game_detail_msg_pop_layout)
                .setDimAmount(0.5f)     //灰色深度
                .show();
    }


    @Override
    public void getCommentListSuccess(List<GameDetailMsgBean> gameDetailMsgBeans) {
        data.clear();
        for (int i = 0; i < gameDetailMsgBeans.size(); i++) {
            // Keeps only comments whose xy_gid equals the numeric value of gameId. For example,
            // with gameId "12", entries with xy_gid 12 are kept and all others are dropped.
            // Long.parseLong runs once for each entry.
            if (gameDetailMsgBeans.get(i).getXy_gid() == Long.parseLong(gameId)) {
                data.add(gameDetailMsgBeans.get(i));
            }
        }
        if (MyUtil.isEmpty(data)) {
            // Switches between the empty and content views both ways, so a list that later gets
            // comments leaves the empty state.
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void addCommentSuccess(Object result) {
        // After a post the whole list is fetched again, so the new comment appears through
        // getCommentListSuccess.
        ToastUtils.showToast(mContext, "评论成功");
        //请求网络
        mPresenter.getCommentList(gameId);
    }

    @Override
    public void addCommentFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
