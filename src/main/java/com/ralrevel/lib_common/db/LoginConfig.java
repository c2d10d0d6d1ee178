/*
 * A greenDAO entity holding one user's profile and account figures, saved and loaded as a single
 * row keyed by id. Only fields with getter and setter pairs are stored. Until set, the string
 * fields stay null and the int and boolean fields stay 0 and false.
 */
package com.ralrevel.lib_common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user as last saved (one row at most); id is the user id.
 */
@Entity
public class LoginConfig {

    /**
     * No autoincrement, so the row key is the id the caller sets. A second row with the same id
     * collides with the first instead of getting a new key; a null id leaves the key to the
     * database.
     */
    @Id
    private Long id;
    private String token;
    private String nickName;
    private String headerImg;
    /**
     * Primitive ints and booleans cannot be null, so a value never set reads back as 0 or false
     * rather than as missing.
     */
    private int sex;
    private int age;
    private String birthday;
    private String weChat;
    private String qq;
    private String email;
    private String phone;
    private String city;
    private String address;
    private int vipLevel;
    private int exp;
    private int coin;
    private int integral;
    private int count;
    private boolean isFcm;
    private boolean isStarVip;
    private int starVipEndDay;
    private boolean isPayPwd;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The boolean accessors are named getIsX and setIsX after the isX fields. This follows the
     * same form as DownLoadFileInfo, whose DAO calls getIsDownloading, since greenDAO builds its
     * calls from the field names. Keep the pairs in that form when renaming.
     */
    public boolean getIsFcm() {
        return isFcm;
    }

    public void setIsFcm(boolean isFcm) {
        this.isFcm = isFcm;
    }

    public boolean getIsStarVip() {
        return isStarVip;
    }

    public void setIsStarVip(boolean isStarVip) {
        this.isStarVip = isStarVip;
    }

    public int getStarVipEndDay() {
        return starVipEndDay;
    }

    public void setStarVipEndDay(int starVipEndDay) {
        this.starVipEndDay = starVipEndDay;
    }

    public boolean getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(boolean isPayPwd) {
        this.isPayPwd = isPayPwd;
    }
}
