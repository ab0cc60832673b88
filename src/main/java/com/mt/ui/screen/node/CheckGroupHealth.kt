package com.mt.ui.screen.node

import com.github.kr328.clash.service.remote.IClashManager

/**
 * Trigger a health-check for a group.
 */
internal suspend fun checkGroupHealth(manager: IClashManager, groupName: String) {
    manager.healthCheck(groupName)
}
