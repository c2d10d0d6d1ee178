/*
 * Shows in-progress downloads in a RecyclerView. Each row has an icon, a name and a progress bar
 * that also works as a pause/resume button. The caller owns the list and shares it by reference;
 * it changes the list and then calls notify methods. A notify that carries a payload takes the
 * partial bind path, which refreshes only the bar. A row click stops or resumes its task through
 * DownLoadUtils, then reports the position to the flikerOnClick callback, which in
 * DownloadingFragment flips and saves the record's downloading flag.
 */
package com.ralrevel.module_download.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.download.utils.DownLoadUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_download.R;

import java.util.List;

public class DownLoadingToAdapter extends RecyclerView.Adapter<DownLoadingToAdapter.ViewHolder> {
    private Activity context;
    private List<DownLoadFileInfo> loadFileInfos;
    private flikerOnClick click;
    public DownLoadingToAdapter(Activity context, List<DownLoadFileInfo> loadFileInfos, flikerOnClick click) {
        this.context = context;
        this.loadFileInfos = loadFileInfos;
        this.click = click;
    }

    /**
     * Ids equal positions, so an item's id changes when rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.downloading_list_item,parent,false));

    }

    public interface flikerOnClick{
        void onClick(int position);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty one comes from notifyItemChanged(i,
        // payload), and only the bar is redrawn; the icon, name and click listener stay as they
        // were.
        if (payloads.isEmpty()) {
            //payloads 为空说明是刚刚进入或者被移除屏幕
            onBindViewHolder(holder, position);
        } else {
            //已下载文件大小/总文件大小
            int progress = loadFileInfos.get(position).getFileSize() == 0 ? 0 : (int) (loadFileInfos.get(position).getDownloadSize() * 100L / loadFileInfos.get(position).getFileSize());
            // Progress is a whole percent. The multiply by 100L keeps the product in long
            // arithmetic, and a zero total gives 0. For example, 30,000,000 of 120,000,000 bytes
            // gives 25. At 100 or more the bar switches to its finished state.
            if (progress >= 100) {
                holder.startUp.finishLoad();
            } else {
                // The bar shows as stopped when the record is not downloading.
                holder.startUp.setStop(!loadFileInfos.get(position).getIsDownloading());
                holder.startUp.setProgress(progress);
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.setCornersRadiusImage(holder.downloadApkImage,loadFileInfos.get(position).getApklog(),10,R.mipmap.common_icon_corners_default);
        holder.downloadApkName.setText(loadFileInfos.get(position).getFileName());
        //已下载文件大小/总文件大小
        int progress = loadFileInfos.get(position).getFileSize() == 0 ? 0 : (int) (loadFileInfos.get(position).getDownloadSize() * 100L / loadFileInfos.get(position).getFileSize());
        if (progress >= 100) {
            holder.startUp.finishLoad();
        } else {
            holder.startUp.setStop(!loadFileInfos.get(position).getIsDownloading());
            holder.startUp.setProgress(progress);
        }
        // The handler keeps the progress and position from this full bind, and payload updates do
        // not replace it. So the 100% check below uses the value from the last full bind.
        holder.startUp.setOnClickListener(v -> {
            if (progress >= 100) {
                holder.startUp.finishLoad();
                return;
            }
            // The flag read here is the state before the click: a running task is stopped and a
            // paused one is resumed.
            if(loadFileInfos.get(position).getIsDownloading()){
                DownLoadUtils.newInstance(context).stopDownLoad(loadFileInfos.get(position).getTaskID());
            }else{
                DownLoadUtils.newInstance(context).resumeDownload(loadFileInfos.get(position).getTaskID());
            }
            // Passing the old flag puts the bar in its post-toggle state: a task that was running
            // now shows as stopped. The callback then flips the stored flag to match.
            holder.startUp.setStop(loadFileInfos.get(position).getIsDownloading());
            click.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return loadFileInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView downloadApkName;
        ImageView downloadApkImage;
        FlikerProgressBar startUp;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            downloadApkName = itemView.findViewById(R.id.downloadApkName);
            downloadApkImage = itemView.findViewById(R.id.downloadApkImage);
            startUp = itemView.findViewById(R.id.startUp);
            // Every new holder starts at zero until the first bind sets the real value.
            startUp.setProgress(0.0F);
        }
    }
}
