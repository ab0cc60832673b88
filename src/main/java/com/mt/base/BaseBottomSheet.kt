/*
 * Base bottom sheet that inflates a view binding and runs the subclass's suspending main on a main
 * scope once the view exists. Callers queue requests into an unlimited channel that main can read.
 * Both the binding and the scope end in onDestroyView.
 */
package com.mt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.ByteStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

abstract class BaseBottomSheet<VB : ViewBinding, R>(
    val block: (LayoutInflater) -> VB
) : BottomSheetDialogFragment(), CoroutineScope by MainScope() {
    private var _binding: VB? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView,
     * because _binding is null then.
     */
    val binding: VB
        get() = _binding ?: throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val requests = Channel<R>(Channel.UNLIMITED)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = block(layoutInflater)
        return binding.root
    }

    abstract suspend fun main()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            main()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cancel()
    }

    fun request(request: R) {
        // trySend doesn't suspend, so this can be called outside a coroutine; its result is
        // ignored.
        requests.trySend(request)
    }
}
