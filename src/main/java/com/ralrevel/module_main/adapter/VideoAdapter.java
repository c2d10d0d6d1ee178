/*
 * Binds GameListBean items to rows that hold a JzvdStd video player and a game card, for a
 * VideoPlayAdapter base whose onPageSelected hook this class fills in. onBindViewHolder sets a
 * row's text, images, like icon and download state. The video source is set up only when the base
 * reports a selected page, using that item's getGameflash value. The hashMap field keeps the
 * AnimationDrawable started for each downloading position, so a later bind of that position can
 * stop it. Taps on like, comment, share and the game card go to OnClickListener with the row
 * position.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lmx.library.media.VideoPlayAdapter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.video.JzvdStd;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends VideoPlayAdapter<VideoAdapter.ViewHolder> {

    /**
     * Held by reference, so binds read the caller's current list contents.
     */
    private List<GameListBean> data;
    private Context context;
    private OnClickListener listener;
    /**
     * Maps a row position to the download animation started for it; entries are put while an item
     * is downloading and read back to stop them.
     */
    private HashMap<Integer, AnimationDrawable> hashMap = new HashMap<>();

    public VideoAdapter(Context context, List<GameListBean> data, OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_profit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The comparison starts from the literal, so a null type falls into the hidden branch.
        // Both branches run on every bind because holders are recycled.
        if ("手游".equals(data.get(position).getType())) {
            holder.main_video_item_gameDownload.setVisibility(View.VISIBLE);
            holder.main_video_item_gameSize.setVisibility(View.VISIBLE);
        } else {
            holder.main_video_item_gameDownload.setVisibility(View.GONE);
            holder.main_video_item_gameSize.setVisibility(View.GONE);
        }

        if (data.get(position).isDownloading()) {
            // The resource must be an animation-list drawable, or the cast on the next line throws
            // ClassCastException.
            holder.main_video_item_gameDownload.setImageResource(R.drawable.main_video_game_downloading);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.main_video_item_gameDownload.getDrawable();
            hashMap.put(position, animationDrawable);
            animationDrawable.start();
        } else {
            // When the item is no longer downloading, any animation stored for this position is
            // stopped before the static icon replaces it. The isEmpty check only skips the lookup,
            // since get returns null on an empty map anyway.
            if (!hashMap.isEmpty()) {
                AnimationDrawable animationDrawable = hashMap.get(position);
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
            holder.main_video_item_gameDownload.setImageResource(R.mipmap.main_icon_video_download);
        }


        // With no gameflashimg, the default banner is set directly and GlideUtils is not called.
        if (MyUtil.isEmpty(data.get(position).getGameflashimg())) {
            holder.main_video_item_video.thumbImageView.setImageResource(R.mipmap.common_icon_banner_default);
        } else {
            GlideUtils.setBigImage(holder.main_video_item_video.thumbImageView, R.mipmap.common_icon_banner_default, data.get(position).getGameflashimg());
        }
        // A gameislike of 0 picks the plain like icon; any other value, for example 1, picks the
        // liked icon.
        if (data.get(position).getGameislike() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.main_icon_video_zan);
            // setCompoundDrawables draws at the drawable's current bounds, so the bounds are set
            // to its minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.main_video_item_zan.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.main_icon_video_zaned);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.main_video_item_zan.setCompoundDrawables(null, drawable, null, null);
        }
        holder.main_video_item_zan.setText(String.valueOf(data.get(position).getUserlike()));
        holder.main_video_item_msg.setText(String.valueOf(data.get(position).getUsercomment()));
        holder.main_video_item_gameSize.setText(data.get(position).getGpackagesize());
        GlideUtils.setCornersRadiusImage(holder.main_video_item_gameIcon, data.get(position).getImage1(), 10, R.mipmap.common_icon_corners_default);
        holder.main_video_item_gameName.setText(data.get(position).getName());
        holder.main_video_item_gameIntro.setText(data.get(position).getContent());
        // Joins gtheme and stype with a dot, so "RPG" and "Action" give "RPG.Action"; a null part
        // prints as "null".
        holder.main_video_item_gameType.setText(String.format("%s.%s", data.get(position).getGtheme(), data.get(position).getStype()));
        holder.main_video_item_gameWelfare.setText(data.get(position).getGlable());
        // Each of the four listeners captures this bind's position and passes it to the matching
        // OnClickListener method.
        holder.main_video_item_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onZan(position);
            }
        });
        holder.main_video_item_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSendMsg(position);
            }
        });
        holder.main_video_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(position);
            }
        });
        holder.main_video_item_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toGameDetail(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onPageSelected(int itemPosition, View itemView) {
        Log.e("tag", "itemPosition===" + itemPosition);
        JzvdStd  jzvd = itemView.findViewById(R.id.main_video_item_video);
        if (jzvd != null) {
            jzvd.setUp(data.get(itemPosition).getGameflash(), "");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView main_video_item_zan;
        public TextView main_video_item_msg;
        JzvdStd  main_video_item_video;
        TextView main_video_item_share;
        ImageView main_video_item_gameIcon;
        TextView main_video_item_gameName;
        TextView main_video_item_gameIntro;
        TextView main_video_item_gameType;
        TextView main_video_item_gameSize;
        ImageView main_video_item_gameDownload;
        TextView main_video_item_gameWelfare;
        LinearLayout main_video_item_game;

        public ViewHolder(View view) {
            super(view);
            main_video_item_video = view.findViewById(R.id.main_video_item_video);
            main_video_item_zan = view.findViewById(R.id.main_video_item_zan);
            main_video_item_msg = view.findViewById(R.id.main_video_item_msg);
            main_video_item_share = view.findViewById(R.id.main_video_item_share);
            main_video_item_gameIcon = view.findViewById(R.id.main_video_item_gameIcon);
            main_video_item_gameName = view.findViewById(R.id.main_video_item_gameName);
            main_video_item_gameIntro = view.findViewById(R.id.main_video_item_gameIntro);
            main_video_item_gameType = view.findViewById(R.id.main_video_item_gameType);
            main_video_item_gameSize = view.findViewById(R.id.main_video_item_gameSize);
            main_video_item_gameDownload = view.findViewById(R.id.main_video_item_gameDownload);
            main_video_item_gameWelfare = view.findViewById(R.id.main_video_item_gameWelfare);
            main_video_item_game = view.findViewById(R.id.main_video_item_game);
        }
    }


    /**
     * Callbacks for a row's four tappable areas; each receives the position the row was bound
     * with.
     */
    public interface OnClickListener {
        void onZan(int position);

        void onSendMsg(int position);

        void onShare(int position);

        void toGameDetail(int position);
    }
}
