package com.game.box.server;

/** An error answer of a remote method: the envelope {"code":code,"msg":msg,"data":""}. */
public class Reply extends Exception {
    public final String code;

    private Reply(String code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }

    public static Reply error(String code, String msg) {
        return new Reply(code, msg);
    }
}
