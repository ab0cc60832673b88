package com.github.kr328.clash.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean PREMIUM = false;
    public static final boolean DEBUG_CONST = false;

    public static final String CONTROL_URL_FIRST = "FC2DA1LM7hb40pjgcwZ5YqXOpOL0XqzdTjkw+b3XnrkhVs8C8SNKfPKHLBnNkC9vKXPVWCyQILgm+SpLwRqksA==";
    public static final String CONTROL_URL_SECOND = "c2TaMTrfixLyGs+lueIHfVjUMNv64IzTiLC6n22qpUkNdQtrwOedgz6RdeVLd1pB";
    public static final String CONTROL_URL_THIRD = "c2TaMTrfixLyGs+lueIHfbZGqpESfv3pIY1F6lrqkw2kkrzEAr4mbQ==";
    public static final String FLAVOR = "lelian";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.github.kr328.clash.core";
}
