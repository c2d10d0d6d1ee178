/*
 * Receives copy and draw actions for the item at a list position.
 */
package com.ralrevel.module_main.callback;

public interface GiftClickCallback {
    void onCopy(int pos);
    void onDraw(int pos);
}
