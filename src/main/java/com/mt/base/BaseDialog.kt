/*
 * Base dialog that holds its activity only through a weak reference, so the dialog doesn't keep it
 * alive. The binding is inflated in onCreate or, if still missing, in show. Both methods skip the
 * work when the activity is gone, finishing or destroyed. Each show launches the subclass's
 * suspending main on a main scope.
 */
package com.mt.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.mt.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseDialog<VB : ViewDataBinding>(
    val block: (LayoutInflater) -> VB,
    activity: Activity,
    theme: Int = R.style.dialog_base
) : Dialog(activity, theme), CoroutineScope by MainScope() {
    private val activityRef = WeakReference(activity)
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is unavailable, onCreate dismisses instead of inflating, so binding
        // stays uninitialized.
        val activity = activityRef.get() ?: return dismiss()
        if (activity.isFinishing || activity.isDestroyed) return dismiss()
        binding = block(activity.layoutInflater)
        setContentView(binding.root)
    }

    abstract suspend fun main()

    override fun show() {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (!::binding.isInitialized) {
            binding = block(activity.layoutInflater)
            setContentView(binding.root)
        }
        super.show()
        launch { main() }
    }
}
