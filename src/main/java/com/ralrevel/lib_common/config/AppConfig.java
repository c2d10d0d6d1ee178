/*
 * Holds the signed-in user's profile and account state in static fields behind plain getters and
 * setters. Nothing here persists or synchronizes: values last only as long as the process, start
 * at Java defaults (0, false, null), and show whatever the latest setter wrote.
 */
package com.ralrevel.lib_common.config;

public class AppConfig {
    /**
     * 性别
     */
    private static int sex;
    /**
     * 年龄 int型
     */
    private static int age;
    /**
     * 生日
     */
    private static String birthday;
    /**
     * 微信
     */
    private static String weChat;
    /**
     * QQ
     */
    private static String qq;
    /**
     * 邮箱
     */
    private static String email;
    /**
     * 电话
     */
    private static String phone;
    /**
     * 所在城市
     */
    private static String city;
    /**
     * 详细地址
     */
    private static String address;


    /**
     * 是否设置过安全密码
     */
    private static boolean isPayPwd;
    /**
     * 星星 VIP 到期 天
     */
    private static int starVipEndDay;
    /**
     * 是否星星 VIP
     */
    private static boolean isStarVip;
    /**
     * 是否实名认证
     */
    private static boolean isFcm;
    /**
     * token
     */
    private static String token;
    /**
     * 用户uid
     */
    private static String uid;
    /**
     * 用户昵称
     */
    private static String nickName;
    /**
     * 用户头像
     */
    private static String headerImg;
    /**
     * 用户vip等级
     */
    private static int vipLevel;
    /**
     * 用户经验值
     */
    private static int exp;
    /**
     * 用户余额
     */
    private static int coin;
    /**
     * 用户积分
     */
    private static int integral;
    /**
     * 用户消息（未读）
     */
    private static int count;

    /**
     * Sex is kept as a raw int; no mapping from code to meaning is done here.
     */
    public static int getSex() {
        return sex;
    }

    public static void setSex(int sex) {
        AppConfig.sex = sex;
    }

    /**
     * Age and birthday are stored separately and never derived from each other, so callers must
     * set both.
     */
    public static int getAge() {
        return age;
    }

    public static void setAge(int age) {
        AppConfig.age = age;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        AppConfig.birthday = birthday;
    }

    public static String getWeChat() {
        return weChat;
    }

    public static void setWeChat(String weChat) {
        AppConfig.weChat = weChat;
    }

    public static String getQq() {
        return qq;
    }

    public static void setQq(String qq) {
        AppConfig.qq = qq;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        AppConfig.email = email;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        AppConfig.phone = phone;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        AppConfig.city = city;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        AppConfig.address = address;
    }

    /**
     * Returns false until setIsPayPwd(true) is called, and again after every process restart.
     */
    public static boolean isIsPayPwd() {
        return isPayPwd;
    }

    public static void setIsPayPwd(boolean isPayPwd) {
        AppConfig.isPayPwd = isPayPwd;
    }

    /**
     * Returns the day count exactly as set; nothing here counts down, so it does not change as
     * time passes unless the setter is called again.
     */
    public static int getStarVipEndDay() {
        return starVipEndDay;
    }

    public static void setStarVipEndDay(int starVipEndDay) {
        AppConfig.starVipEndDay = starVipEndDay;
    }

    /**
     * Independent of getStarVipEndDay: the two are never checked against each other, so callers
     * keep them consistent.
     */
    public static boolean isIsStarVip() {
        return isStarVip;
    }

    public static void setIsStarVip(boolean isStarVip) {
        AppConfig.isStarVip = isStarVip;
    }

    public static boolean isIsFcm() {
        return isFcm;
    }

    public static void setIsFcm(boolean isFcm) {
        AppConfig.isFcm = isFcm;
    }

    /**
     * Null until setToken runs; it is held only in memory, so a new process starts with no token.
     */
    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }

    /**
     * The uid is a String, not a number, so compare it with equals.
     */
    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        AppConfig.uid = uid;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        AppConfig.nickName = nickName;
    }

    public static String getHeaderImg() {
        return headerImg;
    }

    public static void setHeaderImg(String headerImg) {
        AppConfig.headerImg = headerImg;
    }

    /**
     * Level, experience, balance and points are plain ints with no range checks; negative values
     * are stored as given.
     */
    public static int getVipLevel() {
        return vipLevel;
    }

    public static void setVipLevel(int vipLevel) {
        AppConfig.vipLevel = vipLevel;
    }

    public static int getExp() {
        return exp;
    }

    public static void setExp(int exp) {
        AppConfig.exp = exp;
    }

    /**
     * Balance is an int, so any fractional amount must be converted by the caller before setCoin.
     */
    public static int getCoin() {
        return coin;
    }

    public static void setCoin(int coin) {
        AppConfig.coin = coin;
    }

    public static int getIntegral() {
        return integral;
    }

    public static void setIntegral(int integral) {
        AppConfig.integral = integral;
    }

    /**
     * Unread message count; it is 0 both before any set call and when nothing is unread, so the
     * two cases look the same.
     */
    public static int getCount() {
        return count;
    }

    /**
     * Overwrites the count rather than adding to it; callers that increment must read, add and
     * set.
     */
    public static void setCount(int count) {
        AppConfig.count = count;
    }

}
