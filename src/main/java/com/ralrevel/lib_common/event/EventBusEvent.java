package com.ralrevel.lib_common.event;

/**
 * An app event on EventBus: a code (see EventCode and the literal codes at the senders) and an
 * optional payload.
 */
public class EventBusEvent<T> {

    private final int code;
    private final T data;

    public EventBusEvent(int code) {
        this(code, null);
    }

    public EventBusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
