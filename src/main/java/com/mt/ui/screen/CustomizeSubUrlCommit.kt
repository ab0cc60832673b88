/*
 * Joins the given url and token by plain concatenation, applies only handleTagSub, and commits the
 * result through the activity with the start-now flag.
 */
package com.mt.ui.screen

import com.mt.domain.http.utils.handleTagSub
import kotlinx.coroutines.CoroutineScope

/**
 * 自定义订阅 URL 提交的命令
 */
class CustomizeSubUrlCommit(
    private val activity: MainActivity,
    private val url: String,
    private val token: String,
    private val isStartNow: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = (url + token).handleTagSub()
        activity.commitSub(uri, isStartNow)
    }
}
