/*
 * Builds the subscription address from ConfigHelper.baseUrl, running it through handleApiSub and
 * then handleTagSub, and commits it through the activity with the start-now flag.
 */
package com.mt.ui.screen

import com.mt.data.local.ConfigHelper
import com.mt.domain.http.utils.handleApiSub
import com.mt.domain.http.utils.handleTagSub
import kotlinx.coroutines.CoroutineScope

/**
 * 基础订阅 URL 提交的命令
 */
class CustomizeSubBaseCommit(
    private val activity: MainActivity,
    private val isStartNow: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = ConfigHelper.baseUrl.handleApiSub().handleTagSub()
        activity.commitSub(uri, isStartNow)
    }
}
