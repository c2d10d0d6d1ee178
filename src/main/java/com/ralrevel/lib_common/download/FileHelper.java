package com.ralrevel.lib_common.download;

import com.ralrevel.lib_common.CommonApplication;

/**
 * Where downloads are kept: the app's external files folder "download". A task's file is
 * "(" + filterIDChars(taskID) + ")" + fileName in it.
 */
public class FileHelper {

    public static String getFileDefaultPath() {
        return CommonApplication.getAppContext().getExternalFilesDir("download").getPath();
    }

    /**
     * The id without the characters a file name cannot hold.
     */
    public static String filterIDChars(String id) {
        return id.replaceAll("[\\\\/:*?\"<>|]", "");
    }
}
