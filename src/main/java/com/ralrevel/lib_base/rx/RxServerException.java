package com.ralrevel.lib_base.rx;

/**
 * A server answer whose code is not a success: the message to show and the server's code.
 */
public class RxServerException extends RuntimeException {

    private final String code;

    public RxServerException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
