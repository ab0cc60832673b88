/*
 * Shows queued dialogs one at a time in FIFO order. add only enqueues, and show takes the next
 * dialog only when none is current. Each dialog's dismiss listener clears the current slot and
 * calls show again, so the queue drains by itself. The context given to show is captured and
 * reused for every later dialog.
 */
package com.mt.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import java.util.LinkedList
import java.util.Queue

class DialogQueueUtils {

    private val mQueue: Queue<Dialog> = LinkedList()

    private var mCurrentDialog: Dialog? = null

    fun add(dialog: Dialog) {
        mQueue.offer(dialog)
    }

    fun clear() {
        mCurrentDialog?.dismiss()
        mCurrentDialog = null
        mQueue.clear()
    }

    fun hasShowingDialog(): Boolean {
        return mCurrentDialog?.isShowing ?: false
    }

    fun show(context: Context?) {
        // A null context or a finishing Activity dismisses the current dialog and drops the whole
        // queue.
        if (context == null || context is Activity && context.isFinishing) {
            clear()
            return
        }
        if (mCurrentDialog == null) {
            mCurrentDialog = mQueue.poll()
            mCurrentDialog?.let { dialog ->
                dialog.setOnDismissListener {
                    mCurrentDialog = null
                    show(context)
                }
                dialog.setOnShowListener {
                    if (context is Activity && context.isFinishing) {
                        dialog.dismiss()
                    }
                }
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }
}
