/*
 * Runs a suspend callback on a steady wall-clock interval while a lifecycle owner is at least
 * STARTED. launchPeriodicTimer collects tickerFlow inside repeatOnLifecycle, so collection is
 * cancelled when the owner drops below STARTED and a fresh ticker starts when it returns.
 */
package com.mt.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

//在 STARTED 状态下按固定间隔重复执行 onTick
fun LifecycleOwner.launchPeriodicTimer(
    intervalMillis: Long = 1000,
    onTick: suspend (Long) -> Unit
): Job = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED){
        tickerFlow(intervalMillis).collect { time ->
            onTick(time)
        }
    }
}

//等到下一个间隔点后发射当前时间
fun tickerFlow(intervalMillis: Long = 1000): Flow<Long> = flow {
    var start = System.currentTimeMillis()
    while (true) {
        val pastOffset = (System.currentTimeMillis() - start) % intervalMillis
        val futureOffset = intervalMillis - pastOffset
        if (futureOffset in 1..intervalMillis) {
            delay(futureOffset)
        }
        // start is reset right before emit, and emit suspends until onTick returns, so the next
        // pastOffset counts time spent in the callback. For example, with a 1000 ms interval, a
        // 1300 ms callback gives pastOffset 300 and a 700 ms wait.
        start = System.currentTimeMillis()
        emit(start)
    }
}
