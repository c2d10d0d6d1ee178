/*
 * Binds downloaded package records to rows that show an icon, a name, an install button and an
 * uninstall button. Both buttons go to one onUnInstallClick listener. Which buttons are visible
 * depends on whether the record's package is installed, and this is checked again on each bind.
 */
package com.ralrevel.module_download.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_download.R;

import java.util.List;

public class InstallManagerAdapter extends BaseQuickAdapter<DownLoadFileInfo, BaseViewHolder> {

    private Context context;

    public InstallManagerAdapter(Context context, List<DownLoadFileInfo> infoList) {
        super(R.layout.install_fragment_list_item, infoList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DownLoadFileInfo downLoadFileInfo) {
        ImageView downloadApkImage = baseViewHolder.getView(R.id.downloadApkImage);
        GlideUtils.setCornersRadiusImage(downloadApkImage,downLoadFileInfo.getApklog(),10,R.mipmap.common_icon_corners_default);
        baseViewHolder.setText(R.id.downloadApkName,downLoadFileInfo.getFileName());
        //判断应用是否安装
        boolean appInstalled = MyUtil.isAppInstalled(context, downLoadFileInfo.getApkPackage());
        // An installed package shows only the uninstall button. Otherwise both buttons are made
        // visible.
        if(appInstalled){
            baseViewHolder.findView(R.id.install).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.uninstall).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.findView(R.id.install).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.uninstall).setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so recycled rows act on their current record. With
        // no listener set, clicks do nothing.
        baseViewHolder.findView(R.id.uninstall).setOnClickListener(v -> {
            if(unInstallClick!=null){
                unInstallClick.unInstallApk(downLoadFileInfo);
            }
        });

        baseViewHolder.findView(R.id.install).setOnClickListener(v -> {
            if(unInstallClick!=null){
                unInstallClick.InstallApk(downLoadFileInfo);
            }
        });
    }

    /**
     * One listener handles both row actions. It is set by the hosting fragment after the adapter
     * is created.
     */
    private onUnInstallClick unInstallClick;

    public void setUnInstallClick(onUnInstallClick clevelClick) {
        this.unInstallClick = clevelClick;
    }

    /**
     * The implementer must handle both install and uninstall requests for a record.
     */
    public interface onUnInstallClick{
        void unInstallApk(DownLoadFileInfo fileInfo);

        void InstallApk(DownLoadFileInfo fileInfo);
    }
}
