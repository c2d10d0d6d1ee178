package com.ralrevel.lib_common.download.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Path of the finished apk "name.apk" in dir, "" when there is none.
     */
    public static String getGameApkPath(String dir, String name) {
        File file = new File(dir, name + ".apk");
        return file.exists() ? file.getPath() : "";
    }
}
