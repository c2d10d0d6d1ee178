/*
 * Stand-in for Banner 1.x's OnBannerListener (com.youth.banner:banner, not served at 1.x):
 * told the position of the tapped page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
