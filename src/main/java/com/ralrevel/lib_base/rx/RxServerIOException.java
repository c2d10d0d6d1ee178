package com.ralrevel.lib_base.rx;

import java.io.IOException;

/**
 * A server answer whose code is not a success, raised inside an OkHttp interceptor (which may only
 * throw IOException): the message to show and the server's code.
 */
public class RxServerIOException extends IOException {

    private final String code;

    public RxServerIOException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
