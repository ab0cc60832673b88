/*
 * Extension helpers for text input. They place the cursor, check for empty text and report through
 * the field's error or a toast, listen for focus changes, and hide the soft keyboard. There is
 * also a ShadowLayout helper that recolours its stroke and an optional title whenever an EditText
 * found inside it gains or loses focus. showError relies on textFocusEnd, and onFocusItem builds
 * on findNestedEditTexts and onFocus.
 */
package com.mt.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.firebase.OooO0O0_2
import com.lihang.ShadowLayout
import com.mt.R

/**
 * EditText 光标移到末尾
 */
fun EditText.textFocusEnd() {
    // Setting the selection at the text length puts the cursor after the last character; empty
    // text gives index 0.
    this.setSelection(editableText.toString().length)
}

/**
 * EditText 输入校验
 */
fun EditText.validateNotEmpty(errorMessage: String): Boolean {
    return if (this.editableText.toString().isNotEmpty()) {
        // Passing null clears an earlier error, so a field that becomes valid loses its old
        // message.
        showError(null)
        true
    } else {
        showError(errorMessage)
        false
    }
}

/**
 * EditText 非空校验，为空时提示 toast
 */
fun EditText.isVerified(toast: String): Boolean =
    editableText.toString().isNotEmpty().also { if (!it) toast.toastError() }

/**
 * EditText 输入校验失败调用方法
 */
fun EditText.showError(errorMessage: String?) {
    this.error = errorMessage
    if (errorMessage != null) {
        // Focus and the cursor move only when an error is shown.
        this.requestFocus()
        this.textFocusEnd()
    }
}

/**
 * EditText 焦点变化监听
 */
fun EditText.onFocus(focus: (b: Boolean) -> Unit) {
    // setOnFocusChangeListener replaces any earlier listener, so calling onFocus again on the same
    // field, directly or through onFocusItem, overrides the previous callback.
    this.setOnFocusChangeListener { _, hasFocus ->
        focus(hasFocus)
    }
}


private fun View.findNestedEditTexts(recursiveDepth: Int, nestedLevel: Int = 0): List<EditText> {
    val editTexts = mutableListOf<EditText>()
    // The receiver is level 0. With recursiveDepth 1, direct children are checked, but
    // grandchildren at level 2 are cut off here and return an empty list.
    if (nestedLevel > recursiveDepth) return editTexts

    if (this is EditText) {
        editTexts.add(this)
    } else if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val childView = this.getChildAt(i)
            editTexts.addAll(childView.findNestedEditTexts(recursiveDepth, nestedLevel + 1))
        }
    }
    return editTexts
}


/**
 * EditText隐藏键盘
 */
fun Activity.hideSoftInput() {
    val manager = getSystemService(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) as InputMethodManager
    //当前焦点View不为空时，拿到它的token隐藏键盘
    val focusView = currentFocus
    // Nothing happens when no view has focus or the manager is not active; a missing window token
    // is also skipped.
    if (focusView != null && manager.isActive) {
        val token = focusView.windowToken
        token?.let { manager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS) }
    }
}

/**
 * ShadowLayout聚焦
 */
fun ShadowLayout.onFocusItem(
    @ColorRes normalColorRes: Int = R.color.transparent,
    @ColorRes focusedColorRes: Int = R.color.active_blue,
    recursiveDepth: Int = 1,
    titleTextView: TextView? = null,
    @ColorRes normalTextColorRes: Int = R.color.unimportant_light,
    @ColorRes focusedTextColorRes: Int = R.color.text_light,
) {
    val color = ContextCompat.getColor(context, normalColorRes)
    val colorFocus = ContextCompat.getColor(context, focusedColorRes)
    val colorTextNormal = ContextCompat.getColor(context, normalTextColorRes)
    val colorTextFocus = ContextCompat.getColor(context, focusedTextColorRes)
    // The stroke starts in the normal colour before any focus event.
    setStrokeColor(color)
    // Listeners are attached once, at call time, so EditTexts added to the layout later are not
    // tracked.
    findNestedEditTexts(recursiveDepth).forEach { item ->
        item.onFocus {
            setStrokeColor(if (it) colorFocus else color)
            titleTextView?.setTextColor(
                if (it) colorTextFocus else colorTextNormal
            )
        }
    }
}
