/*
 * Keeps the logged-in user's profile in the LoginConfig table through the shared greenDAO session.
 * saveDataDB copies each field from AppConfig into a new entity and replaces whatever was stored,
 * so the table ends up holding just that one record.
 */
package com.ralrevel.lib_common.db;

import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;

import java.util.List;

public class LoginConfigUtil {

    /**
     * 插入数据
     */
    public static boolean insertData(LoginConfig t) {
        long _id = CommonApplication.getInstance().getDaoSession().getLoginConfigDao().insert(t);
        // insert returns the new row id, and a value above zero is read as success.
        return _id > 0;
    }

    public static List<LoginConfig> queryAll() {

        return CommonApplication.getInstance().getDaoSession().loadAll(LoginConfig.class);
    }

    /**
     * 删除操作
     */
    public static void deleteAll() {
        CommonApplication.getInstance().getDaoSession().deleteAll(LoginConfig.class);
    }


    public static void updateData(LoginConfig t) {
        CommonApplication.getInstance().getDaoSession().getLoginConfigDao().update(t);
    }


    /**
     * Clearing the table first keeps a single login row, so the insert that follows can't clash
     * with an older row using the same id.
     */
    public static void saveDataDB() {
        deleteAll();
        LoginConfig config = new LoginConfig();

        // The uid string becomes the primary key, and Long.parseLong throws NumberFormatException
        // if it isn't numeric.
        config.setId(Long.parseLong(AppConfig.getUid()));
        config.setToken(AppConfig.getToken());
        config.setNickName(AppConfig.getNickName());
        config.setHeaderImg(AppConfig.getHeaderImg());
        config.setSex(AppConfig.getSex());
        config.setAge(AppConfig.getAge());
        config.setBirthday(AppConfig.getBirthday());
        config.setWeChat(AppConfig.getWeChat());
        config.setQq(AppConfig.getQq());
        config.setEmail(AppConfig.getEmail());
        config.setPhone(AppConfig.getPhone());
        config.setCity(AppConfig.getCity());
        config.setAddress(AppConfig.getAddress());
        config.setVipLevel(AppConfig.getVipLevel());
        config.setExp(AppConfig.getExp());
        config.setCoin(AppConfig.getCoin());
        config.setIntegral(AppConfig.getIntegral());
        config.setCount(AppConfig.getCount());
        config.setIsFcm(AppConfig.isIsFcm());
        config.setIsStarVip(AppConfig.isIsStarVip());
        config.setStarVipEndDay(AppConfig.getStarVipEndDay());
        config.setIsPayPwd(AppConfig.isIsPayPwd());

        LoginConfigUtil.insertData(config);
    }

  
}
