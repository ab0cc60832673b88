/*
 * Base fragment that builds its view binding through the constructor's factory and runs the
 * subclass's suspend main() in a main-thread coroutine once the view exists. It calls lazyLoad()
 * once, the first time the view exists while the fragment is resumed or shown. Requests of type R
 * go through request() into a queue for subclasses to read.
 */
package com.mt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.OooO0O0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding, R>(val block: (LayoutInflater) -> VB) :
    Fragment(),
    CoroutineScope by MainScope() {
    /**
     * Int.MAX_VALUE is the unlimited capacity, so trySend in request() is not refused for being
     * full.
     */
    val requests = Channel<R>(Int.MAX_VALUE)

    private var _binding: VB? = null

    private var isViewCreated = false
    private var isDataLoaded = false
    private var isVisibleToUser = false

    open fun arguments(arguments: Bundle){}

    open fun lazyLoad() {}

    abstract suspend fun main()

    val binding: VB
        get() = _binding ?: throw IllegalArgumentException(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = block(layoutInflater)
        arguments?.let {
            arguments(it)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancels the coroutines started from main() but keeps the scope itself, so the next
        // onViewCreated can launch again.
        coroutineContext.cancelChildren()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        loadDataIfVisible()
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        loadDataIfVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            main()
        }
        isViewCreated = true
        loadDataIfVisible()
    }

    private fun loadDataIfVisible() {
        // isDataLoaded is never reset, so lazyLoad runs at most once per fragment instance, even
        // when the view is recreated.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            lazyLoad()
            isDataLoaded = true
        }
    }

    fun request(request: R) {
        requests.trySend(request)
    }
}
