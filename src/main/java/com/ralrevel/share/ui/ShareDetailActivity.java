/*
 * Shows one share task's details, lets the user share the task's link through one of several
 * channels or as a QR code, and claims the task's prize. initData reads taskId from the launching
 * intent and sends the first presenter requests, and the presenter answers through the matching
 * get…Success or get…Fail callbacks. A share starts when a dialog sets the shared field type and
 * requests a share URL. getShareTaskUrlSuccess then shares at once, or first downloads and
 * compresses the share image when the response carries one. QQ results come back through
 * onActivityResult to the same MyIUiListener that was handed to shareQQ.
 */
package com.ralrevel.share.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.utils.QRCodeUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareTaskDetailPresenter;
import com.ralrevel.share.presenter.contract.ShareTaskDetailView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.Strategies;

/**
 * <p>任务详情</p>
 */
@Route(path = "/share/detail/DetailActivity")
public class ShareDetailActivity extends BaseActivity<ShareTaskDetailPresenter,
        ShareModel>
        implements ShareTaskDetailView, View.OnClickListener {

    private TextView mTvTaskContent;
    private TextView mTvTaskPrize;
    private TextView mTvTaskStandard;
    private TextView mTvTaskTimes;
    private ImageView mIvTaskImg;
    private Button mBtnGetPrize;
    /**
     * Read once from the intent in initData, defaulting to 0 when the extra is absent, and passed
     * to every presenter request made by this screen.
     */
    private int taskId;
    // 0 微信 1 朋友圈 2 qq 3 微博 4 二维码
    private int type = 0;
    /**
     * The four share fields are overwritten by each getShareTaskUrlSuccess and read later by the
     * asynchronous compress callback, so a newer URL response replaces the values a pending share
     * will use.
     */
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String shareImgUrl;
    /**
     * A 500x500 QR bitmap of shareUrl, rebuilt on every URL response, including responses for
     * channels that never display it.
     */
    private Bitmap shareQrCode;
    /**
     * Assigned only when the scan dialog binds its view; the type 4 branches draw the QR code into
     * it.
     */
    ImageView ivQrCode;
    /**
     * A single instance, created in initView, is given both to shareQQ and to
     * Tencent.onActivityResultData so QQ results reach the same callbacks.
     */
    private MyIUiListener mIUiListener;
    @Override
    protected int initLayoutId() {
        return R.layout.share_task_detail;
    }

    @Override
    protected void initView() {
        mTvTaskContent = (TextView) findViewById(R.id.tv_task_content);
        mTvTaskPrize = (TextView) findViewById(R.id.tv_task_prize);
        mTvTaskStandard = (TextView) findViewById(R.id.tv_task_standard);
        mTvTaskTimes = (TextView) findViewById(R.id.tv_task_times);
        mIvTaskImg = (ImageView) findViewById(R.id.iv_task_img);
        mBtnGetPrize = (Button) findViewById(R.id.btn_get_prize);
        // The share and scan entries only open dialogs; the actual share requests start from the
        // dialogs' own buttons.
        findViewById(R.id.tv_share_invite).setOnClickListener(this);
        findViewById(R.id.tv_share_scan).setOnClickListener(this);
        findViewById(R.id.btn_get_prize).setOnClickListener(this);
        mIUiListener = new MyIUiListener();

    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.title_center_share);
        // A missing extra yields task id 0, which is still sent to the presenter unchanged.
        taskId = getIntent().getIntExtra("taskId", 0);
        // Two independent requests; their callbacks may arrive in either order and update
        // different parts of the screen.
        mPresenter.getTaskDetail(taskId);
        mPresenter.getShareSDKSetting();
    }
    /**
     * Fills every label from the detail response and sets the prize button's look; it runs again
     * after each share because the share paths reload the detail.
     */
    @Override
    public void getShareTaskDetailSuccess(ShareTaskDetailBean shareTaskDetailBean) {
        //任务内容
        mTvTaskContent.setText(shareTaskDetailBean.getXy_task_content());
        //奖励金额
        mTvTaskPrize.setText(shareTaskDetailBean.getXy_prize());
        //任务标准
        String xy_type = shareTaskDetailBean.getXy_type();
        // An xy_type that matches no case leaves the standard label unchanged from its previous
        // text.
        switch (xy_type) {
            case "分享":
                // Html.fromHtml turns the font tag into a colored span, so only the current count
                // is orange; for example, a rule of 5 and a current count of 2 read as
                // "需要分享【5】次，当前完成【2】次" with 【2】 highlighted.
                mTvTaskStandard.setText(Html.fromHtml("需要分享【" + shareTaskDetailBean.getXy_task_rule() + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_rule_now() + "】</font>次"));
                break;
            case "访问量":
                mTvTaskStandard.setText(Html.fromHtml("需要访问量【" + shareTaskDetailBean.getXy_task_rule() + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_rule_now() + "】</font>次"));
                break;
            case "邀请":
                mTvTaskStandard.setText(Html.fromHtml("需要邀请【" + shareTaskDetailBean.getXy_task_rule() + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_rule_now() + "】</font>次"));
                break;
            case "首充":
                // The amount-based types show only the target amount, as plain text with no
                // progress count.
                mTvTaskStandard.setText(String.format("需要首充【%s】元", shareTaskDetailBean.getXy_task_rule()));
                break;
            case "充值":
                mTvTaskStandard.setText(String.format("需要充值【%s】元", shareTaskDetailBean.getXy_task_rule()));
                break;
        }
        //任务次数
        int count = shareTaskDetailBean.getXy_task_cycle();
        int interval = shareTaskDetailBean.getXy_task_interval();
        // Cycle 0 is labelled one-off and -1 long-term, and any other value is shown as a period
        // in days; interval 0 is shown as unlimited, -1 as 1, and any other value as itself.
        if (count == 0) {
            if (interval == 0) {
                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【" + "无限" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else if (interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【" + "1" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else {
                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【" + interval + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            }
        } else if (count == -1) {
            if (interval == 0) {
                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【" + "无限" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else if (interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【" + "1" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else {
                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【" + interval + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            }
        } else {
            // For example, a cycle of 7 and an interval of 3 produce "每【7】天，可完成【3】次", followed by
            // the current count in orange.
            if (interval == 0) {
                mTvTaskTimes.setText(Html.fromHtml("每【" + count + "】天，可完成【" + "无限" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else if (interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("每【" + count + "】天，可完成【" + "1" + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            } else {
                mTvTaskTimes.setText(Html.fromHtml("每【" + count + "】天，可完成【" + interval + "】次，当前完成<font color='#FFA91F'>【" + shareTaskDetailBean.getXy_task_interval_now() + "】</font>次"));
            }
        }
        //任务图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_share_task)
                .error(R.drawable.icon_share_task);
        // The same icon appears while the image loads and when loading fails, so the image view is
        // never left empty.
        Glide.with(mContext)
                .load(shareTaskDetailBean.getXy_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(mIvTaskImg);
        //领取按钮
        if (shareTaskDetailBean.getXy_task_state() == 0) {
            // State 0 greys the button and stops clicks; any other state value enables it. This
            // state is reapplied on every detail refresh.
            mBtnGetPrize.setClickable(false);
            mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg_enable));
        }else {
            mBtnGetPrize.setClickable(true);
            mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg));
        }
    }

    @Override
    public void getShareTaskDetailFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    /**
     * Stores the share data, then either shares straight away when there is no image URL or hands
     * off to downloadCompressImage, which shares once compression finishes.
     */
    @Override
    public void getShareTaskUrlSuccess(ShareTaskUrlBean shareTaskUrlBean) {
        //Url
        shareUrl = shareTaskUrlBean.getUrl();
        //图片URL
        shareImgUrl = shareTaskUrlBean.getShareimg();
        //标题
        shareTitle = shareTaskUrlBean.getTitle();
        //正文
        shareContent = shareTaskUrlBean.getDescription();
        //生成二维码
        shareQrCode = QRCodeUtils.generateBitmap(shareUrl, 500, 500);
        // Without an image, shareWx gets a null bitmap, while shareQQ and shareWeibo still receive
        // shareImgUrl as it is.
        if (MyUtil.isEmpty(shareImgUrl)) {
            //没有有图片时
            if (type == 0) {
                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, null, 0);
            } else if (type == 1) {
                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, null, 1);
            } else if (type == 2) {
                // The cast requires mContext to be an Activity.
                ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl,mIUiListener);
            } else if (type == 3) {
                ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
            } else {
                // Type 4 is set only by the scan dialog, which also assigns ivQrCode before it
                // requests the URL.
                ivQrCode.setImageBitmap(shareQrCode);
            }
            /**
             * 分享后刷新数据
             */
            mPresenter.getTaskDetail(taskId);
        } else {
            // The share then happens asynchronously and reads type and the share fields at that
            // later moment, not their values at this call.
            downloadCompressImage();
        }
    }

    /**
     * Downloads shareImgUrl through Glide on a background thread and delivers the cached file on
     * the main thread. It then compresses the file to at most 120x120 and shares it using the
     * channel held in type.
     */
    public void downloadCompressImage(){
        //图片压缩
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                FutureTarget<File> fileFutureTarget;
                try {
                    fileFutureTarget = Glide.with(mContext)
                            .downloadOnly()
                            .load(shareImgUrl)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    // FutureTarget.get blocks until the download ends, which is why the
                    // subscription runs on a new thread.
                    File cacheFile = fileFutureTarget.get();
                    emitter.onNext(cacheFile);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // A failed download completes without emitting anything, so the consumer never
                    // runs and neither the share nor the detail refresh happens.
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        Compress.with(mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        // The decoded bitmap is passed only to shareWx; the QQ and
                                        // Weibo paths still send the image URL.
                                        Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                                        if (type == 0) {
                                            ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 0);
                                        } else if (type == 1) {
                                            ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 1);
                                        } else if (type == 2) {
                                            ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl, mIUiListener);
                                        } else if (type == 3) {
                                            ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                                        } else {
                                            // For the QR code, Glide loads the shareQrCode bitmap;
                                            // the downloaded image is not shown in this branch.
                                            RequestOptions options = new RequestOptions()
                                                    .placeholder(R.drawable.icon_share_scan_defualt)
                                                    .error(R.drawable.icon_share_scan_defualt);
                                            Glide.with(mContext)
                                                    .load(shareQrCode)
                                                    .transition(DrawableTransitionOptions.withCrossFade())
                                                    .apply(options)
                                                    .into(ivQrCode);
                                        }
                                        /**
                                         * 分享后刷新数据
                                         */
                                        mPresenter.getTaskDetail(taskId);
                                    }

                                    // A compression error ends the flow without a share, a message
                                    // or a detail refresh.
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                })
                                .setCacheNameFactory(new CacheNameFactory() {
                                    @Override
                                    public String getFileName() {
                                        // A fixed name, so each compression writes to the same
                                        // cache file name.
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)
                                .setTargetDir("")
                                .strategy(Strategies.<File>compressor())
                                .setMaxHeight(120)
                                .setMaxWidth(120)
                                .setScaleMode(1)
                                .launch();

                    }
                });
    }

    /**
     * Shows the presenter's message; nothing else changes, and the stored share fields keep their
     * earlier values.
     */
    @Override
    public void getShareTaskUrlFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    /**
     * Disables the button the same way as a detail response with state 0, without waiting for the
     * next refresh.
     */
    @Override
    public void getShareTaskPrizeSuccess(Object object) {
        ToastUtils.showToast(mContext,"领取成功");
        mBtnGetPrize.setClickable(false);
        mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg_enable));
    }

    @Override
    public void getShareTaskPrizeFail(String message) {
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void getShareSDKSuccess(ShareSDKBean shareSDKBean) {
    }
    @Override
    public void getShareSDKPrizeFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
    /**
     * Dispatches by view id among the three listeners set in initView.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_invite) {
            showShareDialog();
        } else if (id == R.id.tv_share_scan) {
            showShareScanDialog();
        } else if (id == R.id.btn_get_prize) {
            // The outcome arrives through getShareTaskPrizeSuccess or getShareTaskPrizeFail.
            mPresenter.getTaskPrice(taskId);
        }
    }

    /**
     * Each channel button stores its type before requesting the URL, and that type decides the
     * share path when the response arrives.
     */
    private void showShareDialog() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                            }
                        });
                        v.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Types 0 and 1 both request the "moments" URL and differ only in
                                // the final argument passed to shareWx.
                                type = 0;
                                mPresenter.getTaskShareUrl(taskId, "moments");
                            }
                        });
                        v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                type = 1;
                                mPresenter.getTaskShareUrl(taskId, "moments");
                            }
                        });
                        v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                type = 2;
                                mPresenter.getTaskShareUrl(taskId, "qq");
                            }
                        });
                        v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                type = 3;
                                mPresenter.getTaskShareUrl(taskId, "sina");
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * Binding the dialog view captures ivQrCode, sets type 4 and requests the "code" URL at once,
     * so opening this dialog starts the request without any further tap.
     */
    private void showShareScanDialog() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                            }
                        });
                        // This must be assigned before the URL request, because the type 4
                        // branches write into this view.
                        ivQrCode = v.findViewById(R.id.iv_share_scan);
                        type = 4;
                        mPresenter.getTaskShareUrl(taskId, "code");
                    }
                })
                .setLayoutRes(R.layout.share_task_scan_dialog)
                .setDimAmount(0.7f)
                .show();
    }


    /**
     * Forwarding the result lets the Tencent SDK finish a QQ share and call mIUiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

    // 自定义QQ监听器对象
    class MyIUiListener implements IUiListener {
        /**
         * Each callback only shows a toast with the share outcome; the payload passed to
         * onComplete is not read.
         */
        @Override
        public void onComplete(Object o) {
            ToastUtils.showToast(mContext,"分享成功");
        }
        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext,"分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext,"分享取消");
        }
    }
}
