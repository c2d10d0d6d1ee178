/*
 * Lists ClothesBean entries with BaseQuickAdapter: each row shows the icon with a corner radius of
 * 10, the game name, the entry name and its open time. A tap on the row hands that bean to an
 * optional ClothesCallBack.
 */
package com.ralrevel.module_main.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ClothesBean;

import java.util.List;

public class GameClothesAdapter extends BaseQuickAdapter<ClothesBean, BaseViewHolder> {

    private ClothesCallBack clothesCallBack;

    public GameClothesAdapter(List<ClothesBean> data) {
        super(R.layout.main_fragment_open_clothes_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClothesBean clothesBean) {
        ImageView mGameImage = baseViewHolder.getView(R.id.mGameImage);
        GlideUtils.setCornersRadiusImage(mGameImage, clothesBean.icon, 10, R.mipmap.common_icon_corners_default);
        baseViewHolder.setText(R.id.mGameName, clothesBean.gname);
        baseViewHolder.setText(R.id.gameClothesName, clothesBean.name);
        baseViewHolder.setText(R.id.gameClothesTime, clothesBean.opentime);
        ConstraintLayout noticeItem = baseViewHolder.getView(R.id.noticeItem);
        // The handler captures the bean from this convert call but reads clothesCallBack only when
        // tapped, so a callback set after binding still receives taps.
        noticeItem.setOnClickListener(view -> {
            if (clothesCallBack != null) {
                clothesCallBack.onItemListener(clothesBean);
            }
        });

    }

    public interface ClothesCallBack {
        void onItemListener(ClothesBean clothesBean);
    }

    /**
     * Passing null makes row taps do nothing again.
     */
    public void setClothesCallBack(ClothesCallBack clothesCallBack) {
        this.clothesCallBack = clothesCallBack;
    }
}
