package com.zendalix.q500questionmicroeconomics;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zendalix.q500questionmicroeconomics";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 801;
    public static final String VERSION_NAME = "1.1.1";
}
