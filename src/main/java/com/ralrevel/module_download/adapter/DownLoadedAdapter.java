/*
 * Binds each downloaded record to a list row with its icon, its name and one action button. The
 * button reads launch when the record's package is installed and install otherwise. A click passes
 * the record and that installed flag to the listener set through setStartClick.
 */
package com.ralrevel.module_download.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_download.R;

import java.util.List;

public class DownLoadedAdapter extends BaseQuickAdapter<DownLoadFileInfo, BaseViewHolder> {
    private Context context;

    public DownLoadedAdapter(Context context, List<DownLoadFileInfo> data) {
        super(R.layout.download_list_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DownLoadFileInfo downLoadFileInfo) {
        ImageView downloadApkImage = baseViewHolder.getView(R.id.downloadApkImage);
        GlideUtils.setCornersRadiusImage(downloadApkImage,downLoadFileInfo.getApklog(),10,R.mipmap.common_icon_corners_default);
        baseViewHolder.setText(R.id.downloadApkName,downLoadFileInfo.getFileName());
        // The installed check runs on every bind, so the label shows the package state from the
        // row's last bind. The click listener below captures the same value.
        boolean appInstalled = MyUtil.isAppInstalled(context, downLoadFileInfo.getApkPackage());
        if(appInstalled){
            baseViewHolder.setText(R.id.startUp,"启动");
        }else{
            baseViewHolder.setText(R.id.startUp,"安装");
        }
        // A new listener is set on each bind, replacing the one left from the view's previous
        // record when rows are recycled. Clicks do nothing while no listener is set.
        baseViewHolder.findView(R.id.startUp).setOnClickListener(v -> {
            if(startClick!=null){
                startClick.onStartClick(downLoadFileInfo,appInstalled);
            }
        });
    }

    private onStartClick startClick;

    public void setStartClick(onStartClick clevelClick) {
        this.startClick = clevelClick;
    }

    public interface onStartClick{
        void onStartClick(DownLoadFileInfo fileInfo,boolean isOpen);
    }
}
