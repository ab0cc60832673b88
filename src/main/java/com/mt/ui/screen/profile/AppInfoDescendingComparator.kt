/*
 * Orders apps so that selected packages come first; two apps with the same selection compare as
 * equal, so a stable sort keeps their order.
 */
package com.mt.ui.screen.profile

import com.mt.domain.model.AppInfo

/** Puts the selected apps before the others. */
class AppInfoDescendingComparator(private val selected: Set<String>) : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        compareValues(b.packageName in selected, a.packageName in selected)
}
