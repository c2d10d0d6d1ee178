/*
 * Holds 27 named domain strings, one field per area. Each field has a plain getter and setter with
 * no checks, defaults or derived values. Every field stays null until its setter runs, so callers
 * must handle a missing domain themselves. The fields are declared alphabetically while the
 * accessors follow a different order, so a getter and setter pair is found by name, not by
 * position.
 */
package com.ralrevel.module_main.bean;

public class AllServiceBean {
    private String AdvertDomain;
    private String AnalysDomain;
    private String BbsDomain;
    private String BowlDomain;
    private String BoxDomain;
    private String CDNDomain;
    private String CenterDomain;
    private String CoinDomain;
    private String CpsDomain;
    private String DebugDomain;
    private String GiftDomain;
    private String LuckyDomain;
    private String MTradeDomain;
    private String MainDomain;
    private String MaxDomain;
    private String NewsDomain;
    private String PayDomain;
    private String PlayDomain;
    private String SafeDomain;
    private String ShareDomain;
    private String ShopDomain;
    private String TemPlateDomain;
    private String TradeDomain;
    private String TreeDomain;
    private String TryPlayDomain;
    private String UserDomain;
    private String VipDomain;

    /**
     * Under JavaBeans naming, getUserDomain describes a property called userDomain. getCDNDomain
     * and getMTradeDomain keep CDNDomain and MTradeDomain, because their first two letters are
     * capitals.
     */
    public String getUserDomain() {
        return UserDomain;
    }

    /**
     * The lowercase parameter differs from the capitalized field, so the bare assignment writes
     * UserDomain. This holds for every setter except setCDNDomain and setMTradeDomain.
     */
    public void setUserDomain(String userDomain) {
        UserDomain = userDomain;
    }

    public String getMainDomain() {
        return MainDomain;
    }

    public void setMainDomain(String mainDomain) {
        MainDomain = mainDomain;
    }

    public String getPlayDomain() {
        return PlayDomain;
    }

    public void setPlayDomain(String playDomain) {
        PlayDomain = playDomain;
    }

    public String getPayDomain() {
        return PayDomain;
    }

    public void setPayDomain(String payDomain) {
        PayDomain = payDomain;
    }

    public String getCDNDomain() {
        return CDNDomain;
    }

    /**
     * Here the parameter has the same name as the field and shadows it, so this. is required;
     * without it the value would be assigned to itself and the field would stay null.
     */
    public void setCDNDomain(String CDNDomain) {
        this.CDNDomain = CDNDomain;
    }

    public String getVipDomain() {
        return VipDomain;
    }

    public void setVipDomain(String vipDomain) {
        VipDomain = vipDomain;
    }

    public String getShopDomain() {
        return ShopDomain;
    }

    public void setShopDomain(String shopDomain) {
        ShopDomain = shopDomain;
    }

    public String getTemPlateDomain() {
        return TemPlateDomain;
    }

    public void setTemPlateDomain(String temPlateDomain) {
        TemPlateDomain = temPlateDomain;
    }

    public String getGiftDomain() {
        return GiftDomain;
    }

    public void setGiftDomain(String giftDomain) {
        GiftDomain = giftDomain;
    }

    public String getBoxDomain() {
        return BoxDomain;
    }

    public void setBoxDomain(String boxDomain) {
        BoxDomain = boxDomain;
    }

    public String getCpsDomain() {
        return CpsDomain;
    }

    public void setCpsDomain(String cpsDomain) {
        CpsDomain = cpsDomain;
    }

    public String getAnalysDomain() {
        return AnalysDomain;
    }

    public void setAnalysDomain(String analysDomain) {
        AnalysDomain = analysDomain;
    }

    public String getMaxDomain() {
        return MaxDomain;
    }

    public void setMaxDomain(String maxDomain) {
        MaxDomain = maxDomain;
    }

    public String getCenterDomain() {
        return CenterDomain;
    }

    public void setCenterDomain(String centerDomain) {
        CenterDomain = centerDomain;
    }

    public String getSafeDomain() {
        return SafeDomain;
    }

    public void setSafeDomain(String safeDomain) {
        SafeDomain = safeDomain;
    }

    public String getBowlDomain() {
        return BowlDomain;
    }

    public void setBowlDomain(String bowlDomain) {
        BowlDomain = bowlDomain;
    }

    public String getTreeDomain() {
        return TreeDomain;
    }

    public void setTreeDomain(String treeDomain) {
        TreeDomain = treeDomain;
    }

    public String getCoinDomain() {
        return CoinDomain;
    }

    public void setCoinDomain(String coinDomain) {
        CoinDomain = coinDomain;
    }

    public String getBbsDomain() {
        return BbsDomain;
    }

    public void setBbsDomain(String bbsDomain) {
        BbsDomain = bbsDomain;
    }

    public String getTradeDomain() {
        return TradeDomain;
    }

    public void setTradeDomain(String tradeDomain) {
        TradeDomain = tradeDomain;
    }

    public String getMTradeDomain() {
        return MTradeDomain;
    }

    /**
     * Same shadowing as in setCDNDomain: the this. prefix is what stores the value.
     */
    public void setMTradeDomain(String MTradeDomain) {
        this.MTradeDomain = MTradeDomain;
    }

    public String getNewsDomain() {
        return NewsDomain;
    }

    public void setNewsDomain(String newsDomain) {
        NewsDomain = newsDomain;
    }

    public String getDebugDomain() {
        return DebugDomain;
    }

    public void setDebugDomain(String debugDomain) {
        DebugDomain = debugDomain;
    }

    public String getLuckyDomain() {
        return LuckyDomain;
    }

    public void setLuckyDomain(String luckyDomain) {
        LuckyDomain = luckyDomain;
    }

    public String getAdvertDomain() {
        return AdvertDomain;
    }

    public void setAdvertDomain(String advertDomain) {
        AdvertDomain = advertDomain;
    }

    public String getTryPlayDomain() {
        return TryPlayDomain;
    }

    public void setTryPlayDomain(String tryPlayDomain) {
        TryPlayDomain = tryPlayDomain;
    }

    public String getShareDomain() {
        return ShareDomain;
    }

    public void setShareDomain(String shareDomain) {
        ShareDomain = shareDomain;
    }
}
