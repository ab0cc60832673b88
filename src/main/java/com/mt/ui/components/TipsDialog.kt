/*
 * The dialog is set up by a block rather than a builder. show stores the block, shows the dialog,
 * resets every view to its default, then runs the block so it can set the title, content and
 * buttons. onDismissClick and onPositiveClick close the dialog before running the stored action;
 * with autoDismiss off, the positive one stays open.
 */
package com.mt.ui.components

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogTipsBinding
import com.mt.utils.gone
import com.mt.utils.visible

/**
 * The app's message dialog: a title, a content and up to two buttons, set up in the block given to [show].
 * A button runs its action and closes the dialog (the positive one unless told to stay); the negative one shows
 * the cancel text unless [hideNegative] is called.
 */
class TipsDialog(activity: Activity) :
    BaseDialog<DialogTipsBinding>(DialogTipsBinding::inflate, activity, R.style.dialog_tips) {

    /**
     * The block is kept after show, so a later plain show() runs the same block again.
     */
    private var setup: TipsDialog.(TipsDialog) -> Unit = {}
    private var positiveClick: ((TipsDialog) -> Unit)? = null
    private var negativeClick: ((TipsDialog) -> Unit)? = null
    private var positiveAutoDismiss = true

    override suspend fun main() {
        // With both off, the back key and outside taps leave the dialog open; only the buttons or
        // code close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show(block: TipsDialog.(TipsDialog) -> Unit) {
        setup = block
        show()
    }

    override fun show() {
        super.show()
        // If the binding isn't ready after super.show(), both the reset and the block are skipped
        // for this showing.
        if (!::binding.isInitialized) return
        binding.tvTitle.gone()
        binding.tvContent.gone()
        // This restores the negative button's default text, empty action and visibility before the
        // block can change them.
        negative()
        binding.slPositive.gone()
        setupDismissButton()
        setupPositiveButton()
        // The flag is reset before the block, so a positive(..., autoDismiss = false) inside the
        // block lasts for exactly this showing.
        positiveAutoDismiss = true
        setup(this)
    }

    fun title(text: String?) {
        binding.tvTitle.text = text
        binding.tvTitle.visible()
    }

    fun content(text: String?) {
        content { this.text = text }
    }

    fun content(block: AppCompatTextView.() -> Unit) {
        // The block may style the text view as well as set its text.
        binding.tvContent.block()
        binding.tvContent.visible()
    }

    fun positive(text: String = context.getString(R.string.confirm), onClick: (TipsDialog) -> Unit = {}) {
        binding.tvPositive.text = text
        positiveClick = onClick
        binding.slPositive.visible()
    }

    /** A positive button that leaves the dialog open when [autoDismiss] is false. */
    fun positive(text: String = context.getString(R.string.confirm), autoDismiss: Boolean, onClick: (TipsDialog) -> Unit = {}) {
        positive(text, onClick)
        positiveAutoDismiss = autoDismiss
    }

    fun negative(text: String = context.getString(R.string.cancel), onClick: (TipsDialog) -> Unit = {}) {
        binding.tvNegative.text = text
        negativeClick = onClick
        binding.tvNegative.visible()
    }

    fun hideNegative() {
        binding.tvNegative.gone()
    }

    private fun setupDismissButton() {
        binding.tvNegative.setOnClickListener(TipsDialogClickListener(this, 0))
    }

    private fun setupPositiveButton() {
        binding.slPositive.setOnClickListener(TipsDialogClickListener(this, 1))
    }

    fun onDismissClick(view: View) {
        // The dialog is dismissed first and the action runs afterwards, so an action that shows
        // the dialog again leaves it open.
        dismiss()
        negativeClick?.invoke(this)
    }

    fun onPositiveClick(view: View) {
        // With autoDismiss false, the dialog stays open and the action has to dismiss it itself.
        if (positiveAutoDismiss) dismiss()
        positiveClick?.invoke(this)
    }
}
