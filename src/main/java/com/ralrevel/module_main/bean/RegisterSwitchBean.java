package com.ralrevel.module_main.bean;

/**
 * Registration switches (xy.user.reg.switch): each mode, anti-addiction and picture code are on when "on";
 * config.reg is the agreement page.
 */
public class RegisterSwitchBean {

    private String acc;
    private String phone;
    private String mail;
    private String quick;
    private String fcm;
    private String code;
    private ConfigBean config;

    public String getAcc() {
        return acc;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getQuick() {
        return quick;
    }

    public String getFcm() {
        return fcm;
    }

    public String getCode() {
        return code;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        private String reg;

        public String getReg() {
            return reg;
        }
    }
}
