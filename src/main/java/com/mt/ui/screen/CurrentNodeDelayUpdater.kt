/*
 * Each call replaces the value in the activity's currentNodeDelayFlow with the given delay.
 */
package com.mt.ui.screen

import kotlinx.coroutines.flow.update

/**
 * 当前节点延迟更新器
 */
class CurrentNodeDelayUpdater(private val activity: MainActivity) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        activity.currentNodeDelayFlow.update { value }
    }
}
