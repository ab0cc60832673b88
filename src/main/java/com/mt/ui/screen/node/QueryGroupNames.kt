package com.mt.ui.screen.node

import com.github.kr328.clash.service.remote.IClashManager

/**
 * Query the proxy group names, excluding groups that are not selectable.
 */
internal suspend fun queryGroupNames(manager: IClashManager): List<String> =
    manager.queryProxyGroupNames(true)
