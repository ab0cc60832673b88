/*
 * Compat helpers for the process name and for HTML.
 */
package com.github.kr328.clash.common.compat

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned

/** The name of the process this code runs in. */
fun Context.getCurrentProcessName(): String {
    // Below API 28 this answers the package name, which equals the process name only for the
    // default main process.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        packageName
    }
}

fun String.fromHtmlCompat(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
