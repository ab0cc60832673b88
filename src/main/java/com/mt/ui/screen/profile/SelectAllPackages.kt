/*
 * Selects every package currently in the adapter and redraws the list.
 */
package com.mt.ui.screen.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccessControlActivity.selectAllPackages() {
    // Names are collected off the main thread before the selection is replaced.
    val packageNames = withContext(Dispatchers.Default) {
        rvAdapter.items.map { it.packageName }
    }

    selected.clear()
    selected.addAll(packageNames)

    rvAdapter.selected = selected
    rvAdapter.notifyDataSetChanged()
}
