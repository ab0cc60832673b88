/*
 * Extension helpers set up a shared activity layout: a pull-to-refresh view, a status-bar spacer
 * and a toolbar, each found by id. Every lookup is null-checked, so a layout without a given view
 * skips that step. The toolbar title falls back to the activity's manifest label.
 */
package com.mt.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gyf.immersionbar.ktx.fitsStatusBarView
import com.mt.R

fun Activity.applyRefresh(
    refresh: () -> Unit
) {
    findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.apply {
        val color = R.color.active_blue
        // Passing one colour three times keeps the refresh spinner a single colour.
        setColorSchemeResources(color, color, color)
        this.setOnRefreshListener { refresh() }
    }
}

fun Activity.applyStatus() {
    findViewById<View>(R.id.activityStatusView)?.let { fitsStatusBarView(it) }
}

fun Activity.applyToolbar(
    title: String? = null,
    @DrawableRes leftIcon: Int? = null,
    left: (() -> Unit)? = null,
    @DrawableRes rightIcon: Int? = null,
    right: (() -> Unit)? = null
) {
    findViewById<AppCompatTextView>(R.id.activityBarTitleView)?.apply {
        // A null title falls back to the label from the manifest.
        text = title ?: getStringFromManifest()
    }
    findViewById<AppCompatImageButton>(R.id.activityBarLeftView)?.apply {
        if (leftIcon != null) {
            setImageResource(leftIcon)
        }
        setOnClickListener(ActivityClickListener(this@applyToolbar, left))
    }
    findViewById<AppCompatImageButton>(R.id.activityBarRightView)?.apply {
        if (rightIcon != null) {
            setImageResource(rightIcon)
        }
        if (right == null) {
            // With no right action, the right button gets gone() and no click listener.
            gone()
        } else {
            setOnClickListener(SwitchClickListener(0, right))
        }
    }
}

/**
 * A non-null left returns Unit, so the elvis branch runs only when left is null, and then the
 * activity finishes.
 */
fun handleLeftClick(left: (() -> Unit)?, activity: Activity, view: View) = left?.invoke() ?: activity.finish()

fun invokeRightClick(right: () -> Unit, view: View) = right.invoke()

private fun Activity.getStringFromManifest(): CharSequence = try {
    val info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
    // A non-zero labelRes is a string resource, so it is read as a localised string; otherwise the
    // raw label text is used.
    if (info.labelRes != 0) getString(info.labelRes) else info.nonLocalizedLabel.toString()
} catch (e: Exception) {
    // If the lookup throws, such as NameNotFoundException, the activity's current title is used,
    // or an empty string when that is null.
    title ?: ""
}
