package com.azhon.appupdate.manager;

import android.app.Activity;

/**
 * Stand-in for the app-update library's DownloadManager (io.github.azhon:appupdate is not served): the builder
 * keeps what the app asks for, and download() only records that request; nothing is fetched or installed here.
 */
public final class DownloadManager {
    /** The last download asked for, or null. */
    public static DownloadManager lastDownload;

    public final String apkUrl, apkName, apkVersionName, apkDescription;
    public final int apkVersionCode, smallIcon;
    public final boolean forcedUpgrade, showNewerToast, showNotification, showBgdToast, enableLog;

    private DownloadManager(Builder b) {
        apkUrl = b.apkUrl;
        apkName = b.apkName;
        apkVersionName = b.apkVersionName;
        apkDescription = b.apkDescription;
        apkVersionCode = b.apkVersionCode;
        smallIcon = b.smallIcon;
        forcedUpgrade = b.forcedUpgrade;
        showNewerToast = b.showNewerToast;
        showNotification = b.showNotification;
        showBgdToast = b.showBgdToast;
        enableLog = b.enableLog;
    }

    public void download() {
        lastDownload = this;
    }

    public static final class Builder {
        private String apkUrl, apkName, apkVersionName, apkDescription;
        private int apkVersionCode, smallIcon;
        private boolean forcedUpgrade, showNewerToast, showNotification, showBgdToast, enableLog;

        /**
         * The activity is ignored here, while the library's builder keeps it to reach the app's
         * context.
         */
        public Builder(Activity activity) {
        }

        public Builder apkUrl(String value) { apkUrl = value; return this; }
        public Builder apkName(String value) { apkName = value; return this; }
        public Builder apkVersionCode(int value) { apkVersionCode = value; return this; }
        public Builder apkVersionName(String value) { apkVersionName = value; return this; }
        public Builder apkDescription(String value) { apkDescription = value; return this; }
        public Builder forcedUpgrade(boolean value) { forcedUpgrade = value; return this; }
        public Builder showNewerToast(boolean value) { showNewerToast = value; return this; }
        public Builder showNotification(boolean value) { showNotification = value; return this; }
        public Builder showBgdToast(boolean value) { showBgdToast = value; return this; }
        public Builder smallIcon(int value) { smallIcon = value; return this; }
        public Builder enableLog(boolean value) { enableLog = value; return this; }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
