/*
 * Decides what to do with a server VersionBean. If the version or download URL is empty, or the
 * parsed version number is 201 or lower, it only shows an optional success toast. Otherwise
 * ConfigHelper's config chooses the path: a TipsDialog that opens the URL in a browser, or an
 * in-app DownloadManager download. versionUpdateForce controls whether the update can be skipped.
 */
package com.mt.utils

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.VersionBean
import com.mt.ui.components.TipsDialog

fun Activity.checkVersionUpdate(
    bean: VersionBean,
    showTips: Boolean
) {
    val version = bean.android_version
    if (version.isNullOrEmpty()) {
        if (showTips) {
            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
        }
    } else {
        val url = bean.android_download_url
        // An empty download URL is treated like a missing version, so at most the optional toast
        // is shown.
        if (url.isEmpty()) {
            if (showTips)
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
        } else {
            // 去掉版本号中的分隔符后转为数字进行比较
            val serverVersion = bean.android_version
                .ifBlank { OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) }
                .Oooo0o(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")
                .toIntOrNull()
                ?: 0
            val serverVersionName = bean.android_version.ifBlank { OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) }
            // The server string is passed through Oooo0o and parsed. If it does not parse, the
            // value is 0 and falls to the else branch. A processed value of "202" gives 202, which
            // passes; the descriptions hard-code 2.0.1 as the current version.
            if (serverVersion > 201) {
                // A null config counts as false here and in every versionUpdateForce check.
                if (ConfigHelper.getMtConfig()?.versionUpdateJump == true) {
                    TipsDialog(this).show {
                        showVersionUpdateDialog(serverVersionName, this@checkVersionUpdate, bean, this)
                    }
                } else {
                    // The apk name uses the current time in milliseconds, so each download gets a
                    // new file name. forcedUpgrade is set only when the config exists and
                    // versionUpdateForce is true.
                    DownloadManager.Builder(this)
                        .apkUrl(url)
                        .apkName("${System.currentTimeMillis()}.apk")
                        .apkVersionCode(serverVersion)
                        .apkVersionName(serverVersionName)
                        .apkDescription("当前版本：2.0.1\n最新版本：$serverVersionName")
                        .forcedUpgrade(ConfigHelper.getMtConfig()?.versionUpdateForce == true)
                        .showNewerToast(showTips)
                        .showNotification(true)
                        .showBgdToast(true)
                        .smallIcon(R.mipmap.ic_launcher)
                        .enableLog(false)
                        .build()
                        .download()
                }
            } else {
                if (showTips) {
                    OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
                }
            }
        }
    }
}

/**
 * Fills the dialog that checkVersionUpdate passes in from its show block. When versionUpdateForce
 * is true, the positive button gets autoDismiss false and the negative button is hidden, leaving
 * only the browser action.
 */
private fun showVersionUpdateDialog(
    serverVersionName: String,
    activity: Activity,
    resultBean: VersionBean,
    tipsDialog: TipsDialog
) {
    tipsDialog.apply {
        title(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        content(
            "当前版本：2.0.1\n最新版本：$serverVersionName\n是否跳转至下载页？"
        )
        positive(autoDismiss = ConfigHelper.getMtConfig()?.versionUpdateForce != true) { activity.openInBrowser(resultBean.android_download_url) }
        if (ConfigHelper.getMtConfig()?.versionUpdateForce == true) {
            hideNegative()
        }
    }
}
