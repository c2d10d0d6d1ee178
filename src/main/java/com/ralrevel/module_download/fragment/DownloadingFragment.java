/*
 * The second tab lists unfinished downloads and keeps their progress current from events posted on
 * EventBus. The presenter's query fills loadFileInfos. The adapter holds that list by reference,
 * so every later change is made to it and followed by a notify call. Progress, success, error and
 * stop events are matched to rows by task id; each one updates a row with a payload notify or
 * removes it. The fragment registers in initView and unregisters in onDestroy. A row click reaches
 * onClick after the adapter has already stopped or resumed the task.
 */
package com.ralrevel.module_download.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.DownLoadingToAdapter;
import com.ralrevel.module_download.model.DownLoadingModel;
import com.ralrevel.module_download.persenter.DownLoadingPresenter;
import com.ralrevel.module_download.view.DownLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingFragment extends BaseFragment<DownLoadingPresenter, DownLoadingModel> implements DownLoadingView, DownLoadingToAdapter.flikerOnClick {

    private RecyclerView downloadingRecycler;
    private DownLoadingToAdapter adapter;
    /**
     * This list is shared with the adapter, so it is changed in place with clear and addAll.
     * Replacing it with a new list would leave the adapter showing the old one.
     */
    private List<DownLoadFileInfo> loadFileInfos = new ArrayList<>();

    public static DownloadingFragment newInstance() {
        DownloadingFragment fragment = new DownloadingFragment();
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_downloading;
    }

    @Override
    protected void initView() {
        downloadingRecycler = (RecyclerView)mView.findViewById(R.id.downloadingRecycler);
        downloadingRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Events can arrive while the adapter is still null. The handlers touch the adapter only
        // when loadFileInfos has a matching task id, and the list is filled in the same step that
        // creates the adapter.
        EventBusUtils.register(this);
        mPresenter.getDownLoadingApk(AppConfig.getUid(),true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void querySucess(List<DownLoadFileInfo> downLoadFileInfos) {
        // An empty result shows the placeholder and leaves loadFileInfos and any existing adapter
        // unchanged.
        if(MyUtil.isEmpty(downLoadFileInfos)){
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }else{
            loadFileInfos.clear();
            loadFileInfos.addAll(downLoadFileInfos);
            if(adapter==null){
                adapter = new DownLoadingToAdapter(mActivity,loadFileInfos,this);
                downloadingRecycler.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Delivered on the main thread, so list changes and notify calls run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event){
        if(event.getCode()==EventCode.DOWN_LOAD_PROGRESSING){
            DownLoadFileInfo loadInfo = (DownLoadFileInfo) event.getData();
            for (int i = 0; i < loadFileInfos.size(); i++) {
                // Progress is applied only while the stored record is marked downloading, so
                // progress events that arrive after a pause do not move a stopped bar.
                if(TextUtils.equals(loadFileInfos.get(i).getTaskID(),loadInfo.getTaskID()) && loadFileInfos.get(i).getIsDownloading()){
                    loadFileInfos.get(i).setDownloadSize(loadInfo.getDownloadSize());
                    // The payload sends the row to the adapter's partial bind, which redraws only
                    // the bar. For example, a stored size of 50 out of 200 is drawn as 25%.
                    adapter.notifyItemChanged(i,1);
                }
            }
        }else if(event.getCode()==EventCode.DOWN_LOADED_SUCCESS){
            DownLoadFileInfo loadInfo = (DownLoadFileInfo) event.getData();
            for (int i = 0; i < loadFileInfos.size(); i++) {
                if(TextUtils.equals(loadFileInfos.get(i).getTaskID(),loadInfo.getTaskID())){
                    // Removing shifts later rows down by one. notifyItemRemoved(i) tells the
                    // adapter the same shift so positions stay aligned.
                    loadFileInfos.remove(i);
                    adapter.notifyItemRemoved(i);
                }
            }
        }else if(event.getCode()==EventCode.DOWN_LOAD_ERROR){
            DownLoadFileInfo loadInfo = (DownLoadFileInfo) event.getData();
            for (int i = 0; i < loadFileInfos.size(); i++) {
                if(TextUtils.equals(loadFileInfos.get(i).getTaskID(),loadInfo.getTaskID())){
                    // Error and stop are handled the same way: the row is marked not downloading
                    // and its bar is redrawn in the stopped state.
                    loadFileInfos.get(i).setIsDownloading(false);
                    adapter.notifyItemChanged(i,1);
                }
            }
        }else if(event.getCode()==EventCode.DOWN_LOAD_STOP){
            DownLoadFileInfo loadInfo = (DownLoadFileInfo) event.getData();
            for (int i = 0; i < loadFileInfos.size(); i++) {
                if(TextUtils.equals(loadFileInfos.get(i).getTaskID(),loadInfo.getTaskID())){
                    loadFileInfos.get(i).setIsDownloading(false);
                    adapter.notifyItemChanged(i,1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering events to this fragment.
        EventBusUtils.unregister(this);
    }

    @Override
    public void queryFail(String error) {
        showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
    }

    @Override
    public void onClick(int position) {
        // The adapter has already stopped or resumed the task. Flipping the flag here brings the
        // record in line with that, the update saves it, and the payload notify redraws only the
        // bar.
        loadFileInfos.get(position).setIsDownloading(!loadFileInfos.get(position).getIsDownloading());
        DownloadFileUtil.update(loadFileInfos.get(position));
        adapter.notifyItemChanged(position,1);
    }
}
