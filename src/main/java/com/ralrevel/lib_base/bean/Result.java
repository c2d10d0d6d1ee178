/*
 * Wraps a server reply in a string code, a message, a boolean flag and a generic payload. Success
 * is judged only by the code equalling "1", not by the boolean flag.
 */
package com.ralrevel.lib_base.bean;

import java.io.Serializable;

public class Result<T> implements Serializable {

    public static final String SUCCESS_CODE = "1";

    //判断请求返回码
    public String code;
    public String msg;
    public boolean result;
    public T data;


    /**
     * A null code gives false, because equals is called on the constant.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    @Override
    public String toString() {
        return "Result{" +
                "code='" + code + '\'' +
                ", message='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

}
