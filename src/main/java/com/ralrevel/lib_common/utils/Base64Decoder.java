package com.ralrevel.lib_common.utils;

import android.util.Base64;

public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
