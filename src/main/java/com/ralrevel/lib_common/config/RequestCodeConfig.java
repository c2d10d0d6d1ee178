/*
 * Request codes from 0x1000 and, in nested ResultCode, result codes from 0x10000; the separate
 * ranges keep the two sets from colliding.
 */
package com.ralrevel.lib_common.config;

public class RequestCodeConfig {

    //请求 注册
    public static final int LOGIN_REQUEST_REGISTER = 0x1000;
    //请求个人中心 头像
    public static final int PERSON_CENTER_REQUEST_USER_HEADER = 0x1001;
    //结果代码
    public class ResultCode {
        //返回注册结果登录
        public static final int REGISTER_RESULT_LOGIN = 0x10000;
        //返回头像结果个人中心
        public static final int USER_HEADER_RESULT_PERSON_CENTER = 0x10001;
    }
}
