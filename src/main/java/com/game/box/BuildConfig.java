package com.game.box;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.fivetwoxinyou.box";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "xinyou52";

    public static final boolean DEBUG = Boolean.parseBoolean("true");

    public static final int VERSION_CODE = 100;

    public static final String VERSION_NAME = "2.0.0";
}
