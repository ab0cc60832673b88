/*
 * Base for the app's screens, bound to a MainScope on the main dispatcher that lasts from onCreate
 * to onDestroy. onCreate registers the activity with ActivityManager, shows the binding, sets up
 * the status bar, then launches one coroutine that runs a setup step and then the subclass's main.
 */
package com.mt.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.mt.ui.components.LoadingDialog
import com.mt.utils.ActivityManager
import com.mt.utils.ActivityResultLifecycle
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of every screen: inflates the binding given by [block], runs [main] in the activity's scope once it
 * is created, and takes the screen's requests (the binding's clicks) in [requests].
 */
abstract class BaseActivity<VB : ViewBinding, R>(val block: (LayoutInflater) -> VB) :
    AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var binding: VB

    val requests = Channel<R>(Channel.UNLIMITED)

    val loadingDialog by lazy { LoadingDialog(this) }

    private val nextRequestKey = AtomicInteger(0)

    abstract suspend fun main()

    open fun initBar() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        binding = block(layoutInflater)
        (binding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(binding.root)
        initBar()
        launch {
            // main starts only after this step returns, and runs in the same coroutine.
            BaseActivityDefer1()()
            main()
        }
    }

    override fun onDestroy() {
        ActivityManager.removeActivity(this)
        // Cancelling the scope before super.onDestroy stops main and every coroutine launched here
        // along with the activity.
        cancel()
        super.onDestroy()
    }

    fun request(request: R) {
        // Because the buffer is unlimited, trySend never waits, and requests stay queued until
        // they are received.
        requests.trySend(request)
    }

    fun backPressed() {
        launch { with(BaseActivityFinishAction(this@BaseActivity)) { invoke() } }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <I, O> startActivityForResult(contract: ActivityResultContract<I, O>, input: I): O =
        withContext(Dispatchers.Main) {
            // Each call takes a fresh key ("0", then "1" and so on), so overlapping requests on
            // one activity never share a key.
            val requestKey = nextRequestKey.getAndIncrement().toString()
            ActivityResultLifecycle().use { lifecycle, start ->
                BaseActivityStartForResult(
                    this@BaseActivity, requestKey, contract as ActivityResultContract<Any?, Any?>, input
                )(lifecycle, start) as O
            }
        }
}
