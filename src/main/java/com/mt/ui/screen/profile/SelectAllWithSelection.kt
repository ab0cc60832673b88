/*
 * Inverts the selection so that unselected adapter items become selected and selected ones are
 * cleared.
 */
package com.mt.ui.screen.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccessControlActivity.selectAllWithSelection() {
    // The difference is taken before clear. For example, items {a,b,c} with {a} selected gives
    // {b,c}.
    val packageNames = withContext(Dispatchers.Default) {
        rvAdapter.items.map { it.packageName }
            .toSet() - selected
    }

    selected.clear()
    selected.addAll(packageNames)

    rvAdapter.selected = selected
    rvAdapter.notifyDataSetChanged()
}
