/*
 * Binds the game list: for each GameListBean it shows the cover, name, three preview images, style
 * and package size, plus a download or launch area whose controls depend on download state and
 * game type. The list is kept by reference and can be swapped through notifyDataSetChanged(List).
 * Taps go to three optional callbacks: CallBack for the whole row, OnPicListener for a preview
 * together with its index 0 to 2, and CallH5Back for the start button.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

public class ClassifyDetalisAdapter extends RecyclerView.Adapter<ClassifyDetalisAdapter.ClassifyDetalisView> {

    private Context context;
    /**
     * Replaced only by notifyDataSetChanged(List); the item count and every click handler read it
     * directly.
     */
    private List<GameListBean> gameListBeans;
    private CallBack callBack;
    private OnPicListener picListener;
    private CallH5Back callH5Back;

    public ClassifyDetalisAdapter(Context context, List<GameListBean> data) {
        this.context = context;
        gameListBeans = data;
    }

    @NonNull
    @Override
    public ClassifyDetalisView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.main_fragment__classify_right_item, parent, false);
        return new ClassifyDetalisView(mView);

    }

    /**
     * Overload that swaps in a new list and redraws every row. Click handlers bound earlier look
     * up their bean in whichever list is current when they fire.
     */
    public void notifyDataSetChanged(List<GameListBean> gameListBeans) {
        this.gameListBeans = gameListBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyDetalisView holder, int position) {
        // The cover uses a corner radius of 5 and the three previews use 20, and all of them fall
        // back to the same default mipmap.
        GlideUtils.setCornersRadiusImage(holder.gamePhoto, gameListBeans.get(position).getImage1(), 5, R.mipmap.common_icon_corners_default);
        holder.gameName.setText(gameListBeans.get(position).getName());
        GlideUtils.setCornersRadiusImage(holder.gameDetalisOne, gameListBeans.get(position).image4, 20, R.mipmap.common_icon_corners_default);
        GlideUtils.setCornersRadiusImage(holder.gameDetalisTwo, gameListBeans.get(position).image5, 20, R.mipmap.common_icon_corners_default);
        GlideUtils.setCornersRadiusImage(holder.gameDetalisThree, gameListBeans.get(position).image6, 20, R.mipmap.common_icon_corners_default);
        holder.role.setText(gameListBeans.get(position).getStype());
        holder.gameSize.setText(gameListBeans.get(position).getGpackagesize());

        holder.classify_right_item.setOnClickListener(view -> {
            if (callBack != null) callBack.CallListener(gameListBeans.get(position));
        });
        // Each preview forwards its index only when its image URL is non-empty, so a tap on an
        // empty slot does nothing.
        holder.gameDetalisOne.setOnClickListener(view -> {
            if (picListener != null) {
                //图片为空不做跳转
                if (!TextUtils.isEmpty(gameListBeans.get(position).image4))
                    picListener.picListenner(gameListBeans.get(position), 0);
            }
        });
        holder.gameDetalisTwo.setOnClickListener(view -> {
            if (picListener != null && gameListBeans.size() >= 1) {
                //图片为空不做跳转
                if (!TextUtils.isEmpty(gameListBeans.get(position).image5))
                    picListener.picListenner(gameListBeans.get(position), 1);
            }
        });
        holder.gameDetalisThree.setOnClickListener(view -> {
            if (picListener != null && gameListBeans.size() >= 2) {
                //图片为空不做跳转
                if (!TextUtils.isEmpty(gameListBeans.get(position).image6))
                    picListener.picListenner(gameListBeans.get(position), 2);
            }
        });
        // Visibility is decided in stages: the isDownloading flag sets it first, and a non-null
        // info below overrides it, showing the progress bar even when the bean's own flag is
        // false.
        holder.startUp.setVisibility(View.GONE);
        if (gameListBeans.get(position).isDownloading()) {
            //下载中
            holder.startUp.setVisibility(View.VISIBLE);
            holder.main_game_detail_toGame.setVisibility(View.GONE);
        } else {
            holder.startUp.setVisibility(View.GONE);
            holder.main_game_detail_toGame.setVisibility(View.VISIBLE);
        }
        if (gameListBeans.get(position).info != null) {
            holder.startUp.setVisibility(View.VISIBLE);
            holder.main_game_detail_toGame.setVisibility(View.GONE);
            // Multiplying by 100L makes the arithmetic long, so large byte counts cannot overflow
            // int before the division. For example, 30,000,000 of 120,000,000 bytes gives 25.
            int progress = (int) (gameListBeans.get(position).info.getDownloadSize() * 100L / gameListBeans.get(position).info.getFileSize());
            // At 100 or more the bar switches to its finished state. Below that it shows the
            // percentage, with a stopped or running look taken from info's downloading flag.
            if (progress >= 100) {
                holder.startUp.finishLoad();
            } else {
                //未完成
                holder.startUp.setStop(!gameListBeans.get(position).info.getIsDownloading());
                holder.startUp.setProgress(progress);
            }
            // Applied after both branches, so a finished bar also takes its stop state from info's
            // downloading flag.
            if (!gameListBeans.get(position).info.getIsDownloading()) {
                holder.startUp.setStop(true);
            } else {
                holder.startUp.setStop(false);
            }
        } else {
            holder.startUp.setVisibility(View.GONE);
            holder.main_game_detail_toGame.setVisibility(View.VISIBLE);
        }


        // This runs after the download block, so it decides main_game_detail_toGame last. Rows of
        // type "手游" show it unless the progress bar is shown, and every other type hides it and
        // shows main_classify_start instead.
        if ("手游".equals(gameListBeans.get(position).getType())) {
            //如果是手游，显示去下载
            holder.main_game_detail_toGame.setVisibility(holder.startUp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            holder.main_classify_start.setVisibility(View.GONE);
        } else {
            //其他类型不下载，直接启动
            holder.main_game_detail_toGame.setVisibility(View.GONE);
            holder.main_classify_start.setVisibility(View.VISIBLE);
        }
        // Bound for every row, although the button is only visible on rows whose type is not 手游.
        holder.main_classify_start.setOnClickListener(view -> {
            if (callH5Back != null) callH5Back.onH5Listener(gameListBeans.get(position));
        });
    }

    /**
     * Callbacks can be set or replaced at any time. Click handlers read the field when tapped, so
     * a later setter also takes effect for rows that are already bound.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallH5Back(CallH5Back callH5Back) {
        this.callH5Back = callH5Back;
    }

    public void setPicListener(OnPicListener picListener) {
        this.picListener = picListener;
    }

    @Override
    public int getItemCount() {
        return gameListBeans.size();
    }

    /**
     * Called with the whole bean when the row container is tapped, if a callback has been set.
     */
    public interface CallBack {
        void CallListener(GameListBean gameListBean);
    }

    //点击图片回调
    public interface OnPicListener {
        void picListenner(GameListBean gameListBean, int postion);
    }

    public interface CallH5Back {
        void onH5Listener(GameListBean gameListBean);
    }

    /**
     * Looks up the row's views once per holder; startUp is the FlikerProgressBar with the id
     * flikerbar.
     */
    class ClassifyDetalisView extends RecyclerView.ViewHolder {
        public ImageView gamePhoto;
        public TextView gameName;
        public TextView role;
        public ImageView gameDetalisOne;
        public ImageView gameDetalisTwo;
        public ImageView gameDetalisThree;
        public ConstraintLayout classify_right_item;
        public FlikerProgressBar startUp;
        public ImageView main_game_detail_toGame;
        public TextView gameSize;
        public ImageView main_classify_start;

        public ClassifyDetalisView(@NonNull View itemView) {
            super(itemView);
            gamePhoto = itemView.findViewById(R.id.gamePhoto);
            gameName = itemView.findViewById(R.id.gameName);
            role = itemView.findViewById(R.id.role);
            gameDetalisOne = itemView.findViewById(R.id.gameDetalisOne);
            gameDetalisTwo = itemView.findViewById(R.id.gameDetalisTwo);
            gameDetalisThree = itemView.findViewById(R.id.gameDetalisThree);
            classify_right_item = itemView.findViewById(R.id.classify_right_item);
            startUp = itemView.findViewById(R.id.flikerbar);
            main_game_detail_toGame = itemView.findViewById(R.id.main_game_detail_toGame);
            gameSize = itemView.findViewById(R.id.gameSize);
            main_classify_start = itemView.findViewById(R.id.main_classify_start);
        }
    }
}
