/*
 * Shows a scrolling feed of game videos and lets the user like, comment on, share or open each
 * game. The flow starts in initData, which asks the presenter for the game list;
 * getGameListSuccess keeps only entries that have a flash video and binds them to a VideoAdapter.
 * Taps in the adapter come back through the OnClickListener methods. Like and comment taps store
 * the item's index in mCurrentPosition before calling the presenter, and the matching success
 * callbacks use that index to patch both the cached bean and its on-screen row. EventBus download
 * events flip each item's downloading flag, and video playback is released whenever the fragment
 * pauses or is hidden.
 */
package com.ralrevel.module_main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.lib_common.video.Jzvd;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.VideoAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ProfitPresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.ProfitView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.Strategies;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment<ProfitPresenter, MainModel> implements ProfitView, VideoAdapter.OnClickListener {

    /**
     * Player list from the media library that wraps a RecyclerView; it is only assigned in
     * initView, so callbacks that touch it rely on initView having run first.
     */
    private VideoPlayRecyclerView main_video_recyclerView;

    /**
     * The adapter is built over this same list object, so later appends show up after
     * notifyDataSetChanged; successful loads add to it and nothing in this fragment clears it.
     */
    private List<GameListBean> videoGameList = new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Index of the item behind the last like or comment request; only onZan and onSendMsg set it,
     * and addCommentSuccess and openLikeSuccess read it to know which item to update.
     */
    private int mCurrentPosition;
    /**
     * Created in initView and handed both to the QQ share call and to
     * Tencent.onActivityResultData, so share results reach the same toast handler.
     */
    private MyIUiListener mIUiListener;
    /**
     * These four share fields are filled by onShare and read later by the share dialog's click
     * handlers, so they always describe the most recently shared item.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImgUrl;

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_video;
    }

    @Override
    protected void initView() {
        main_video_recyclerView = (VideoPlayRecyclerView)mView.findViewById(R.id.main_video_recyclerView);
        // Registered here and unregistered in onDestroy; onProgressLoading only receives events
        // between those two calls.
        EventBusUtils.register(this);
        mIUiListener = new MyIUiListener();
    }

    public VideoFragment() {
        // Required empty public constructor
    }

    public static VideoFragment newInstance() {
        // The Bundle is empty; it is attached only so getArguments is non-null.
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground, so audio does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment hidden by a transaction does not get onPause, so playback is also released
        // here; showing it again releases nothing.
        if (hidden){
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back asynchronously through getGameListSuccess or getGameListFail.
        mPresenter.getGameList();
    }

    @Override
    public void getGameListSuccess(List<GameListBean> gameListBeans) {
        // Filters out games without a flash video, for example five beans with two empty gameflash
        // values add three rows.
        for (int i = 0; i < gameListBeans.size(); i++) {
            if (!MyUtil.isEmpty(gameListBeans.get(i).getGameflash())){
                videoGameList.add(gameListBeans.get(i));
            }
        }
        // The adapter is created on the first successful load; later loads only notify it, since
        // it already holds the shared list.
        if (adapter == null) {
            adapter = new VideoAdapter(mContext,videoGameList,this);
            main_video_recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGameListFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void addCommentSuccess(Object o) {
        // Bumps the cached comment count locally instead of reloading, e.g. 4 becomes 5, then
        // updates the visible row.
        videoGameList.get(mCurrentPosition).setUsercomment(videoGameList.get(mCurrentPosition).getUsercomment()+1);
        ToastUtils.showToast(mContext,"评论成功");
        // Returns null when the row is off screen; the instanceof check then skips the view update
        // and the row shows the new count from the bean when it is rebound.
        RecyclerView.ViewHolder viewHolder = main_video_recyclerView.getRecyclerView().findViewHolderForAdapterPosition(mCurrentPosition);
        if (viewHolder instanceof VideoAdapter.ViewHolder) {
            VideoAdapter.ViewHolder itemHolder = (VideoAdapter.ViewHolder) viewHolder;
            itemHolder.main_video_item_msg.setText(String.valueOf(videoGameList.get(mCurrentPosition).getUsercomment()));
        }
    }

    @Override
    public void addCommentFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void openLikeSuccess(Object o) {
        // Flips the like state that was sent in onZan: 0 becomes 1 with the count raised (7 to 8),
        // otherwise 1 becomes 0 with the count lowered.
        if (videoGameList.get(mCurrentPosition).getGameislike()==0){
            videoGameList.get(mCurrentPosition).setGameislike(1);
            videoGameList.get(mCurrentPosition).setUserlike(videoGameList.get(mCurrentPosition).getUserlike()+1);
            ToastUtils.showToast(mContext,"点赞成功");

        }else {
            videoGameList.get(mCurrentPosition).setGameislike(0);
            videoGameList.get(mCurrentPosition).setUserlike(videoGameList.get(mCurrentPosition).getUserlike()-1);
            ToastUtils.showToast(mContext,"取消点赞");
        }
        RecyclerView.ViewHolder viewHolder = main_video_recyclerView.getRecyclerView().findViewHolderForAdapterPosition(mCurrentPosition);
        if (viewHolder instanceof VideoAdapter.ViewHolder) {
            VideoAdapter.ViewHolder itemHolder = (VideoAdapter.ViewHolder) viewHolder;
            if (videoGameList.get(mCurrentPosition).getGameislike()==0){
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main_icon_video_zan);
                // setCompoundDrawables uses the drawable's existing bounds, so the bounds must be
                // set to the intrinsic minimum size or the icon would not be drawn at its size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemHolder.main_video_item_zan.setCompoundDrawables(null, drawable, null, null);
            }else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main_icon_video_zaned);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemHolder.main_video_item_zan.setCompoundDrawables(null, drawable, null, null);
            }
            itemHolder.main_video_item_zan.setText(String.valueOf(videoGameList.get(mCurrentPosition).getUserlike()));
        }
    }

    @Override
    public void openLikeFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        if (event.getCode() == EventCode.DOWN_LOAD_PROGRESSING) {// 下载中
            DownLoadFileInfo app = ((DownLoadFileInfo) event.getData());
            for (int i = 0; i < videoGameList.size(); i++) {
                if (TextUtils.equals(videoGameList.get(i).getId()+"",app.getTaskID())){
                    videoGameList.get(i).setDownloading(true);
                }
            }
        } else if (event.getCode() == EventCode.DOWN_LOADED_SUCCESS || event.getCode() == EventCode.DOWN_LOAD_ERROR || event.getCode() == EventCode.DOWN_LOAD_STOP) {
            DownLoadFileInfo app = ((DownLoadFileInfo) event.getData());
            for (int i = 0; i < videoGameList.size(); i++) {
                if (TextUtils.equals(videoGameList.get(i).getId()+"",app.getTaskID())){
                    videoGameList.get(i).setDownloading(false);
                }
            }
        }
        // The adapter is null until the first list load, and any other event code still triggers
        // this refresh.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onZan(int position) {
        mCurrentPosition   = position;
        // Sends the current like state; the presenter's success callback then toggles it for the
        // item at mCurrentPosition.
        mPresenter.openLike(String.valueOf(videoGameList.get(position).getId()),videoGameList.get(position).getGameislike());
    }

    @Override
    public void onSendMsg(int position) {
        mCurrentPosition   = position;
        // Storing the position first lets addCommentSuccess find the commented item once the
        // request returns.
        showMsgEditBox(position);
    }

    @Override
    public void onShare(int position) {
        // onShare does not touch mCurrentPosition, so a share does not change which item later
        // like or comment results update.
        shareUrl = videoGameList.get(position).getShareurl();
        shareTitle = videoGameList.get(position).getName();
        shareContent = videoGameList.get(position).getContent();
        shareImgUrl = videoGameList.get(position).getImage();
        // With an image URL the dialog appears only after download and compression finish; without
        // one it opens at once with no bitmap.
        if (!MyUtil.isEmpty(shareImgUrl)) {
            downloadCompressImage(shareImgUrl);
        }else {
            showShareDialog(null);
        }
    }

    @Override
    public void toGameDetail(int position) {
        Bundle bundle = new Bundle();
        // GameDetailActivity receives the game id as a string under "gid" and the name under
        // "gName".
        bundle.putString("gid",String.valueOf(videoGameList.get(position).getId()));
        bundle.putString("gName",videoGameList.get(position).getName());
        readyGo(GameDetailActivity.class,bundle);
    }

    /**
     * The position is captured by the click handler, so the comment goes to the item that was
     * tapped even if mCurrentPosition changes before Send is pressed.
     */
    private void showMsgEditBox(final int position) {
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        final EditText editText = (EditText) v.findViewById(R.id.main_game_detail_msg_edit);
                        KeyBoardUtils.openKeyboard(editText, mContext);
                        v.findViewById(R.id.main_game_detail_msg_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String msg = editText.getText().toString().trim();
                                // A blank or whitespace-only entry shows a hint and keeps the
                                // dialog open with the keyboard up.
                                if (MyUtil.isEmpty(msg)) {
                                    ToastUtils.showToast(mContext, "请输入评论内容");
                                    return;
                                }
                                // The text is cleared, the keyboard closed and the dialog
                                // dismissed before the request is sent; the outcome arrives in
                                // addCommentSuccess or addCommentFail.
                                editText.getText().clear();
                                KeyBoardUtils.closeKeyboard(editText, mContext);
                                BottomDialog.cancel();
                                mPresenter.addComment(String.valueOf(videoGameList.get(position).getId()),msg);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_game_detail_msg_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * The bitmap may be null when the item has no image; the two WeChat buttons pass it and differ
     * only in the last argument (0 or 1), while QQ and Weibo take the image URL instead.
     */
    private void showShareDialog(final Bitmap bitmap){
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        v.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 0);
                            }
                        });
                        v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 1);
                            }
                        });

                        v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mContext is cast to Activity for the QQ call; its result returns
                                // through onActivityResult to mIUiListener.
                                ShareUtils.shareQQ((Activity) mContext,Constants.QQ_APPID,shareUrl,shareTitle,shareContent,shareImgUrl,mIUiListener);

                            }
                        });
                        v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * Glide downloads the original-size image on a new thread, the file is handed to the main
     * thread, compressed to fit 120 by 120, decoded to a bitmap and passed to showShareDialog.
     */
    public  void downloadCompressImage(final String shareImgUrl){
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    FutureTarget<File> target = Glide.with(mContext)
                            .downloadOnly()
                            .load(shareImgUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    // get() blocks until the download finishes, which is why the work is
                    // subscribed on a separate thread.
                    File imageFile = target.get();
                    emitter.onNext(imageFile);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure the stream completes without emitting a file, so the consumer
                    // never runs and no share dialog appears.
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        Compress.with (mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }
                                    @Override
                                    public void onSuccess(File result) {
                                        // Only a successful compression opens the dialog; onError
                                        // is empty, so a failed compression shows nothing to the
                                        // user.
                                        Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                                        showShareDialog(bitmap);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                })
                                .setCacheNameFactory(new CacheNameFactory() {
                                    @Override
                                    public String getFileName() {
                                        // Every compressed result is given this same file name.
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)
                                .setTargetDir("")
                                .strategy(Strategies.compressor())
                                .setMaxHeight(120)
                                .setMaxWidth(120)
                                .setScaleMode(1)
                                .launch();
                    }
                });
    }
    /**
     * Turns the Tencent SDK's QQ share result into a toast for success, error or cancel.
     */
    class MyIUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "分享取消");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Tencent SDK so it can call mIUiListener when the
        // result belongs to a QQ share.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

}
