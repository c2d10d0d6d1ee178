/*
 * Single-method listener that SignDateAdapter calls with the position of a tapped cell.
 */
package com.ralrevel.module_sign.callback;

public interface SignCallback {
    void OnSignedSuccess(int position);
}
