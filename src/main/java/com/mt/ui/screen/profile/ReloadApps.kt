package com.mt.ui.screen.profile

private suspend fun AccessControlActivity.reloadApps() {
    loadApps(selected)
}
