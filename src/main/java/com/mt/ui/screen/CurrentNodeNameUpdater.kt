/*
 * Each call replaces the value in the activity's currentNodeNameFlow with the given node name.
 */
package com.mt.ui.screen

import kotlinx.coroutines.flow.update

/**
 * 当前节点名称更新器
 * 用于更新当前代理节点的名称信息
 */
class CurrentNodeNameUpdater(private val activity: MainActivity) :
    suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        activity.currentNodeNameFlow.update { value }
    }
}
