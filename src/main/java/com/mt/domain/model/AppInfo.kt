/*
 * Immutable value holding an app's package name, label, icon drawable and two timestamps.
 */
package com.mt.domain.model

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val label: String,
    val icon: Drawable,
    val installTime: Long,
    val updateDate: Long,
)
