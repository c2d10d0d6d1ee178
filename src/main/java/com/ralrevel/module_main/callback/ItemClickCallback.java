/*
 * Receives a single click on the item at a given list position.
 */
package com.ralrevel.module_main.callback;

public interface ItemClickCallback {
    void onItemClick(int pos);
}
