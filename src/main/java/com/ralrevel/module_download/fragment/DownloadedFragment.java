/*
 * The first tab of the download screen lists finished downloads for the current user and lets each
 * one be launched or installed. The presenter loads the records for AppConfig.getUid() and reports
 * back through querySucess or queryFail. The adapter is built on the first non-empty result, and
 * later results replace its data. Loading starts in initView and again each time the tab becomes
 * visible. Row clicks arrive in onStartClick with the installed flag the adapter computed.
 */
package com.ralrevel.module_download.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.DownLoadedAdapter;
import com.ralrevel.module_download.model.DownLoadModel;
import com.ralrevel.module_download.persenter.DownLoadedPresenter;
import com.ralrevel.module_download.view.DownLoadView;

import java.io.File;
import java.util.List;

public class DownloadedFragment extends BaseFragment<DownLoadedPresenter, DownLoadModel> implements DownLoadView, DownLoadedAdapter.onStartClick {

    private RecyclerView downloadedRecycler;
    private DownLoadedAdapter adapter;

    public static DownloadedFragment newInstance() {
        DownloadedFragment fragment = new DownloadedFragment();
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_downloaded;
    }

    @Override
    protected void initView() {
        // querySucess uses downloadedRecycler, so the result must be delivered after the lookup on
        // the next line.
        mPresenter.getDownLoadedApk(AppConfig.getUid());
        downloadedRecycler = (RecyclerView)mView.findViewById(R.id.downloadedRecycler);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls made before the presenter is set. Each switch to this tab
        // reloads the list so newly finished downloads appear.
        if(isVisibleToUser && mPresenter!=null){
            mPresenter.getDownLoadedApk(AppConfig.getUid());
        }
    }

    @Override
    public void querySucess(List<DownLoadFileInfo> downLoadFileInfos) {
        // An empty result shows the placeholder and leaves the adapter as it was.
        if(MyUtil.isEmpty(downLoadFileInfos)){
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }else{
            showContent();
            // The adapter, layout manager and click listener are created once. Later results only
            // replace the adapter's data, which also re-runs each row's installed check.
            if(adapter==null){
                adapter = new DownLoadedAdapter(getContext(),downLoadFileInfos);
                downloadedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                downloadedRecycler.setAdapter(adapter);
                adapter.setStartClick(this);
            }else{
                adapter.setNewData(downLoadFileInfos);
            }
        }
    }

    @Override
    public void queryFail(String error) {
        showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
    }

    @Override
    public void onStartClick(DownLoadFileInfo fileInfo, boolean isOpen) {
        // isOpen is the installed flag captured when the row was bound, not checked again here.
        if(isOpen){
            PackageManager packageManager = mActivity.getPackageManager();
            if(packageManager!=null){
                Intent intent = packageManager.getLaunchIntentForPackage(fileInfo.getApkPackage());
                if(intent != null){
                    // setFlags replaces any flags already on the launch intent with NEW_TASK
                    // alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    // A null launch intent means the package has no launchable entry, so a toast
                    // is shown instead.
                    ToastUtils.showToast(getContext(), "包名不对");
                }
            }
        }else{
            // When the package is not installed, the stored file path is passed to Utils.openFile
            // with the hosting activity.
            File file = new File(fileInfo.getFilePath());
            Utils.openFile(getActivity(),file);
        }
    }
}
