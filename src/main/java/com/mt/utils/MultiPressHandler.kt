/*
 * Turns repeated presses into a trigger: recordPress pushes into a bounded channel, and the
 * collector launched by start treats each arriving press as the first of a group, then pulls the
 * rest straight from that channel under timeoutMs.
 */
package com.mt.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MultiPressHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val requiredPressCount: Int = 2,
    private val timeoutMs: Long = 2000
) {
    private var job: Job? = null
    /**
     * Buffers up to requiredPressCount pending presses; further sends suspend in their own
     * coroutines until received.
     */
    private val pressFlow = Channel<Unit>(requiredPressCount)

    fun recordPress() {
        lifecycleOwner.lifecycleScope.launch {
            pressFlow.send(Unit)
        }
    }

    // Each first press opens a window of timeoutMs; onPress gets the remaining count,
    // onTrigger runs once requiredPressCount presses arrived within the window.
    fun start(onPress: (Int) -> Unit = { }, onTrigger: () -> Unit) {
        job = lifecycleOwner.lifecycleScope.launch {
            pressFlow.receiveAsFlow().collect {
                val events = mutableListOf<Unit>()
                events.add(Unit)
                onPress(requiredPressCount - events.size)

                withTimeoutOrNull(timeoutMs) {
                    // With requiredPressCount 3, onPress reports 2, then 1 and 0; a timeout leaves
                    // events short, so onTrigger is skipped.
                    repeat(requiredPressCount - 1) {
                        events.add(pressFlow.receive())
                        onPress(requiredPressCount - events.size)
                    }
                }

                if (events.size >= requiredPressCount) {
                    onTrigger()
                }
            }
        }
    }

    fun stop() {
        // Presses already buffered stay in the channel.
        job?.cancel()
    }
}
