/*
 * Holds per-feature visibility switches and entry URLs in static fields, read and written through
 * plain accessors. Each feature except showStarVip has a boolean show flag paired with a URL
 * string; the two halves are independent, so a flag can be true while its URL is still null. All
 * values are in memory only, default to false or null, and have no synchronization.
 */
package com.ralrevel.lib_common.config;

public class AppFuncConfig {
    /**
     * 是否显示星星vip
     */
    private static boolean showStarVip;
    /**
     * 是否显示分享
     */
    private static boolean showShare;
    /**
     * 是否显示试玩
     */
    private static boolean showTryPlay;
    /**
     * 是否显示账号交易
     */
    private static boolean showAccountTrade;
    /**
     * 是否显示商城
     */
    private static boolean showShop;
    /**
     * 是否显示充值
     */
    private static boolean showCoin;
    /**
     * 是否显示养号
     */
    private static boolean showTree;
    /**
     * 是否显示服务中心
     */
    private static boolean showBowl;

    /**
     * 是否显示讨论区
     */
    private static boolean showBbs;

    /**
     * 是否显示幸运
     */
    private static boolean showLucky;

    /**
     * 是否显示转服
     */
    private static boolean showGift;
    /**
     * 是否显示回收
     */
    private static boolean showSmallTrade;
    /**
     * 是否显示游戏
     */
    private static boolean showPlay;
    /**
     * 分享链接
     */
    private static String shareUrl;
    /**
     * 试玩链接
     */
    private static String tryPlayUrl;
    /**
     * 账号交易
     */
    private static String accountTradeUrl;
    /**
     * 商城
     */
    private static String shopUrl;
    /**
     * 充值
     */
    private static String coinUrl;
    /**
     * 养号
     */
    private static String treeUrl;
    /**
     * 服务中心
     */
    private static String bowlUrl;
    /**
     * 讨论区
     */
    private static String bbsUrl;
    /**
     * 幸运
     */
    private static String luckyUrl;
    /**
     * 转服
     */
    private static String giftUrl;
    /**
     * 回收
     */
    private static String smallTradeUrl;
    /**
     * 游戏
     */
    private static String playUrl;

    /**
     * showStarVip has no URL counterpart, unlike every other flag here.
     */
    public static boolean isShowStarVip() {
        return showStarVip;
    }

    /**
     * Setters only assign; no listener is told, so a screen already drawn will not update on its
     * own.
     */
    public static void setShowStarVip(boolean showStarVip) {
        AppFuncConfig.showStarVip = showStarVip;
    }

    /**
     * Like every flag here this is false until set, so features are hidden by default.
     */
    public static boolean isShowShare() {
        return showShare;
    }

    public static void setShowShare(boolean showShare) {
        AppFuncConfig.showShare = showShare;
    }

    public static boolean isShowTryPlay() {
        return showTryPlay;
    }

    public static void setShowTryPlay(boolean showTryPlay) {
        AppFuncConfig.showTryPlay = showTryPlay;
    }

    public static boolean isShowAccountTrade() {
        return showAccountTrade;
    }

    public static void setShowAccountTrade(boolean showAccountTrade) {
        AppFuncConfig.showAccountTrade = showAccountTrade;
    }

    /**
     * getShopUrl can be null whatever this flag says, so check both before opening the page.
     */
    public static boolean isShowShop() {
        return showShop;
    }

    public static void setShowShop(boolean showShop) {
        AppFuncConfig.showShop = showShop;
    }

    public static boolean isShowCoin() {
        return showCoin;
    }

    /**
     * showCoin controls only visibility; it does not read or change the balance held by AppConfig.
     */
    public static void setShowCoin(boolean showCoin) {
        AppFuncConfig.showCoin = showCoin;
    }

    public static boolean isShowTree() {
        return showTree;
    }

    public static void setShowTree(boolean showTree) {
        AppFuncConfig.showTree = showTree;
    }

    public static boolean isShowBowl() {
        return showBowl;
    }

    public static void setShowBowl(boolean showBowl) {
        AppFuncConfig.showBowl = showBowl;
    }

    public static boolean isShowBbs() {
        return showBbs;
    }

    public static void setShowBbs(boolean showBbs) {
        AppFuncConfig.showBbs = showBbs;
    }

    public static boolean isShowLucky() {
        return showLucky;
    }

    public static void setShowLucky(boolean showLucky) {
        AppFuncConfig.showLucky = showLucky;
    }

    public static boolean isShowGift() {
        return showGift;
    }

    public static void setShowGift(boolean showGift) {
        AppFuncConfig.showGift = showGift;
    }

    public static boolean isShowSmallTrade() {
        return showSmallTrade;
    }

    public static void setShowSmallTrade(boolean showSmallTrade) {
        AppFuncConfig.showSmallTrade = showSmallTrade;
    }

    public static boolean isShowPlay() {
        return showPlay;
    }

    public static void setShowPlay(boolean showPlay) {
        AppFuncConfig.showPlay = showPlay;
    }

    /**
     * Returns the stored string untouched; no format or scheme check is done, so callers should
     * handle null or empty.
     */
    public static String getShareUrl() {
        return shareUrl;
    }

    /**
     * Accepts null, which simply clears the link.
     */
    public static void setShareUrl(String shareUrl) {
        AppFuncConfig.shareUrl = shareUrl;
    }

    public static String getTryPlayUrl() {
        return tryPlayUrl;
    }

    /**
     * Setting a URL does not set its flag; call setShowTryPlay separately to show the entry.
     */
    public static void setTryPlayUrl(String tryPlayUrl) {
        AppFuncConfig.tryPlayUrl = tryPlayUrl;
    }

    public static String getAccountTradeUrl() {
        return accountTradeUrl;
    }

    public static void setAccountTradeUrl(String accountTradeUrl) {
        AppFuncConfig.accountTradeUrl = accountTradeUrl;
    }

    public static String getShopUrl() {
        return shopUrl;
    }

    public static void setShopUrl(String shopUrl) {
        AppFuncConfig.shopUrl = shopUrl;
    }

    /**
     * Returns the link as stored; nothing builds or appends parameters to it here.
     */
    public static String getCoinUrl() {
        return coinUrl;
    }

    public static void setCoinUrl(String coinUrl) {
        AppFuncConfig.coinUrl = coinUrl;
    }

    public static String getTreeUrl() {
        return treeUrl;
    }

    public static void setTreeUrl(String treeUrl) {
        AppFuncConfig.treeUrl = treeUrl;
    }

    /**
     * bowlUrl pairs with showBowl in the same way the other URL fields pair with their flags.
     */
    public static String getBowlUrl() {
        return bowlUrl;
    }

    public static void setBowlUrl(String bowlUrl) {
        AppFuncConfig.bowlUrl = bowlUrl;
    }

    public static String getBbsUrl() {
        return bbsUrl;
    }

    public static void setBbsUrl(String bbsUrl) {
        AppFuncConfig.bbsUrl = bbsUrl;
    }

    public static String getLuckyUrl() {
        return luckyUrl;
    }

    public static void setLuckyUrl(String luckyUrl) {
        AppFuncConfig.luckyUrl = luckyUrl;
    }

    /**
     * giftUrl pairs with showGift and, like the rest, is null until setGiftUrl runs.
     */
    public static String getGiftUrl() {
        return giftUrl;
    }

    public static void setGiftUrl(String giftUrl) {
        AppFuncConfig.giftUrl = giftUrl;
    }

    public static String getSmallTradeUrl() {
        return smallTradeUrl;
    }

    public static void setSmallTradeUrl(String smallTradeUrl) {
        AppFuncConfig.smallTradeUrl = smallTradeUrl;
    }

    /**
     * playUrl pairs with showPlay, the last flag and URL pair; adding a feature means adding a
     * field, a flag and four accessors in the same pattern.
     */
    public static String getPlayUrl() {
        return playUrl;
    }

    /**
     * Last write wins if two threads set it at once, since nothing is synchronized.
     */
    public static void setPlayUrl(String playUrl) {
        AppFuncConfig.playUrl = playUrl;
    }
}
