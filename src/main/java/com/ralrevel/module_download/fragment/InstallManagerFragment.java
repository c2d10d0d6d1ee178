/*
 * The third tab lists the current user's downloaded packages with install and uninstall actions.
 * The presenter sends the list to getSuccessApkList or getFailedApkList, and both dismiss the
 * loading dialog. Uninstall goes through the presenter and reports back through
 * unInstallApkSuccess or unInstallApkFailed. A successful uninstall or an install request starts a
 * fresh list load. The list also reloads whenever the tab becomes visible.
 */
package com.ralrevel.module_download.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.module_download.R;
import com.ralrevel.module_download.adapter.InstallManagerAdapter;
import com.ralrevel.module_download.model.InstallManagerModel;
import com.ralrevel.module_download.persenter.InstallManagerPresenter;
import com.ralrevel.module_download.view.InstallManagerView;

import java.io.File;
import java.util.List;

public class InstallManagerFragment extends BaseFragment<InstallManagerPresenter, InstallManagerModel> implements InstallManagerView, InstallManagerAdapter.onUnInstallClick {

    private RecyclerView installRecyclerView;
    private InstallManagerAdapter adapter;

    public static InstallManagerFragment newInstance() {
        InstallManagerFragment fragment = new InstallManagerFragment();
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.download_fragment_install_manager;
    }

    @Override
    protected void initView() {
        installRecyclerView = (RecyclerView)mView.findViewById(R.id.installRecyclerView);
        mPresenter.getInstallApk(getActivity(), AppConfig.getUid());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls made before the presenter is set. Each visit to the tab
        // reloads the list so the install state is refreshed.
        if(isVisibleToUser && mPresenter!=null){
            mPresenter.getInstallApk(getActivity(), AppConfig.getUid());
        }
    }

    @Override
    public void getSuccessApkList(List<DownLoadFileInfo> apkList) {
        // Closes the dialog opened by whichever action started this load.
        LoadingDialog.dismissLoading();
        // apkList is used without a null check, so the presenter must pass a list, which may be
        // empty.
        if(apkList.isEmpty()){
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }else{
            showContent();
            // The adapter and listener are created only on the first non-empty list. Later lists
            // replace its data, and each row's installed check then runs again.
            if(adapter == null){
                adapter = new InstallManagerAdapter(getContext(),apkList);
                installRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                installRecyclerView.setAdapter(adapter);
                adapter.setUnInstallClick(this);
            }else{
                adapter.setNewData(apkList);
            }
        }
    }

    @Override
    public void unInstallApk(DownLoadFileInfo fileInfo) {
        // The dialog stays open until unInstallApkSuccess or unInstallApkFailed dismisses it.
        LoadingDialog.showLoading(getActivity(),"加载中..");
        mPresenter.unInstallApk(AppConfig.getUid(),getActivity(),fileInfo);
    }

    @Override
    public void InstallApk(DownLoadFileInfo fileInfo) {
        // This dialog is not dismissed here. It stays until the list reload below returns and its
        // callback dismisses it.
        LoadingDialog.showLoading(getActivity(),"加载中..");
        File file = new File(fileInfo.getFilePath());
        Utils.installAPK(file,mContext);
        mPresenter.getInstallApk(getActivity(), AppConfig.getUid());
    }

    @Override
    public void getFailedApkList(String error) {
        LoadingDialog.dismissLoading();
        showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
    }

    @Override
    public void unInstallApkFailed(String error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(getActivity(),error);
    }

    @Override
    public void unInstallApkSuccess(Boolean isUnInstall) {
        // The first dialog is closed before a second one opens for the reload. getSuccessApkList
        // or getFailedApkList then closes the second one.
        LoadingDialog.dismissLoading();
        if(isUnInstall){
            LoadingDialog.showLoading(getContext(),"加载中..");
            mPresenter.getInstallApk(getActivity(), AppConfig.getUid());
        }else{
            // A false result keeps the current list as it is and only shows a failure toast.
            ToastUtils.showToast(getActivity(), "卸载失败");
        }
    }
}
