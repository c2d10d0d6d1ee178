/*
 * Lets a list report which row's claim or copy action was tapped.
 */
package com.ralrevel.module_gift.callback;

public interface GiftClickCallback {
    //领取
    void onDraw(int position);
    //复制
    void onCopy(int position);
}
