/*
 * Builds the access-control app list from installed packages and stores it in the given reference
 * instead of returning it. Each package must pass the activity's package filter, a check on its
 * name or requested permissions, and an optional system-app filter. Packages that pass become
 * AppInfo entries sorted by the combined comparator.
 */
package com.mt.ui.screen.profile

import android.content.pm.PackageManager

import com.github.kr328.clash.common.compat.foreground
import com.google.firebase.OooO0O0_2
import com.mt.domain.model.AppInfo

import kotlin.jvm.internal.Ref

internal suspend fun AccessControlActivity.loadAppsInto(
    list: Ref.ObjectRef<List<AppInfo>>,
    selected: Set<String>,
) {
    val reverse = uiStore.accessControlReverse
    // Reverse flips only the secondary sort, because thenDescending applies after the
    // selected-first ordering.
    val sort = uiStore.accessControlSort
    val hideSystemApps = uiStore.accessControlSystemApp

    // Selected apps first, then the chosen sort order
    val comparator = AppInfoDescendingComparator(selected)
        .let { comparator -> if (reverse) comparator.thenDescending(sort) else comparator.then(sort) }

    val pm = packageManager

    // GET_PERMISSIONS fills requestedPermissions, which the permission filter below reads.
    list.element = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        .asSequence()
        .filter { filterPackage(it) }
        .filter { it.packageName == OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) || it.requestedPermissions?.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) == true }
        .filter { !hideSystemApps || !isSystemApp(it) }
        .map {
            AppInfo(
                packageName = it.packageName,
                label = it.applicationInfo!!.loadLabel(pm).toString(),
                icon = it.applicationInfo!!.loadIcon(pm).foreground(),
                installTime = it.firstInstallTime,
                updateDate = it.lastUpdateTime
            )
        }.sortedWith(comparator)
        .toList()
}
