/*
 * Carries a box configuration as 32 String fields, each with a plain getter and setter and no
 * validation or defaults. Flags such as server or reg are strings, so callers compare text like
 * "1" rather than numbers, and any field never set stays null. Besides the fields in the comment
 * block, the class holds ten more ending in open, payopen through rankopen. Nothing here links a
 * flag to its open counterpart.
 */
package com.ralrevel.module_main.bean;

public class BoxConfigBean {

    /**
     * "name":"xxx",//云盒名称
     * "logo":"",//logo
     * "banner":"",//首页banner
     * "shouyou":"",//首页底部TB选项卡
     * "server":"1",//开启客服 0 没有 1 有
     * "reg":"1",//开启注册 0 没有 1 有
     * "payment":"",//开启支付
     * "bowl":"",//开启营业厅
     * "tree":"",//开启摇钱树
     * "Customer":"",//开启客服
     * "vip":"",//开启VIP
     * "gift":"",//开启礼包
     * "bbs":"",//开启社区
     * "trade":"",//开启交易
     * "ranking":"",//开启排行榜
     * "coin":"",//开启签到
     * "time":"",//开启体验游戏的时间
     * "h5":"",//开启H5游戏
     * "shop":"",//开启游戏商店
     * "wechat":"",//微信客服 0关闭 1开启
     * "qq":"",//qq客服 0关闭 1开启
     * "phone":"",//客服电话 0关闭 1开启
     */
    private String shouyou, payment, name, banner, logo, h5, server, reg, gift, coin, tree, bowl, vip, bbs, trade, shop, Customer, wechat, qq, phone, time, payopen, giftopen, coinopen, treeopen, bowlopen, vipopen, bbsopen, tradeopen, shopopen, rankopen,ranking;

    /**
     * The accessors run in a different order from the field declaration, but each of the 32 fields
     * has exactly one getter and one setter.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShouyou() {
        return shouyou;
    }

    public void setShouyou(String shouyou) {
        this.shouyou = shouyou;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    /**
     * Returns the raw string, so null here means the value was never set, which is distinct from
     * "0".
     */
    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTree() {
        return tree;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public String getBowl() {
        return bowl;
    }

    public void setBowl(String bowl) {
        this.bowl = bowl;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBbs() {
        return bbs;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    /**
     * ranking and rankopen are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    /**
     * The field is the capitalized Customer, while the bean property that getCustomer and
     * setCustomer describe is customer.
     */
    public String getCustomer() {
        return Customer;
    }

    /**
     * The lowercase parameter differs from the field name, so the bare assignment stores into
     * Customer.
     */
    public void setCustomer(String customer) {
        Customer = customer;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Kept as text; any parsing into a number or time is left to callers.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * First of the ten open accessors. Each matches an earlier flag by name but is stored and set
     * on its own.
     */
    public String getPayopen() {
        return payopen;
    }

    public void setPayopen(String payopen) {
        this.payopen = payopen;
    }

    public String getGiftopen() {
        return giftopen;
    }

    public void setGiftopen(String giftopen) {
        this.giftopen = giftopen;
    }

    public String getCoinopen() {
        return coinopen;
    }

    public void setCoinopen(String coinopen) {
        this.coinopen = coinopen;
    }

    public String getTreeopen() {
        return treeopen;
    }

    public void setTreeopen(String treeopen) {
        this.treeopen = treeopen;
    }

    public String getBowlopen() {
        return bowlopen;
    }

    public void setBowlopen(String bowlopen) {
        this.bowlopen = bowlopen;
    }

    public String getVipopen() {
        return vipopen;
    }

    public void setVipopen(String vipopen) {
        this.vipopen = vipopen;
    }

    public String getBbsopen() {
        return bbsopen;
    }

    public void setBbsopen(String bbsopen) {
        this.bbsopen = bbsopen;
    }

    public String getTradeopen() {
        return tradeopen;
    }

    public void setTradeopen(String tradeopen) {
        this.tradeopen = tradeopen;
    }

    public String getShopopen() {
        return shopopen;
    }

    public void setShopopen(String shopopen) {
        this.shopopen = shopopen;
    }

    public String getRankopen() {
        return rankopen;
    }

    public void setRankopen(String rankopen) {
        this.rankopen = rankopen;
    }
}
