/*
 * Each constant delegates Comparator to its own compareBy, so a constant can be passed straight to
 * sortedWith; every order is ascending.
 */
package com.mt.domain.model

/** The orders the access-control list can take: by label, package name, install time or update time. */
enum class AppInfoSort(private val comparator: Comparator<AppInfo>) : Comparator<AppInfo> by comparator {
    Label(compareBy { it.label }),
    PackageName(compareBy { it.packageName }),
    InstallTime(compareBy { it.installTime }),
    UpdateTime(compareBy { it.updateDate }),
}
