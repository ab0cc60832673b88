/*
 * Wraps a popup menu for the access-control list whose checked items mirror the sort order, the
 * system-app flag and the reverse flag held in UiStore. The menu is built once at construction and
 * synced from the store. Each handled click writes any change back to the store and then calls the
 * requests callback, and show only displays that same instance.
 */
package com.mt.ui.components

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.google.firebase.ByteStringDecoder
import com.mt.R
import com.mt.data.store.UiStore
import com.mt.domain.model.AppInfoSort

class AccessControlMenu(
    context: Context,
    menuView: View,
    private val uiStore: UiStore,
    private val requests: (String) -> Unit
) : PopupMenu.OnMenuItemClickListener {

    private val menu = PopupMenu(context, menuView).apply {
        menuInflater.inflate(R.menu.menu_access_control, menu)
        // Checks only the item matching the stored sort, and the other sort items keep their
        // inflated state.
        when (uiStore.accessControlSort) {
            AppInfoSort.Label -> menu.findItem(R.id.name).setChecked(true)
            AppInfoSort.PackageName -> menu.findItem(R.id.package_name).setChecked(true)
            AppInfoSort.InstallTime -> menu.findItem(R.id.install_time).setChecked(true)
            AppInfoSort.UpdateTime -> menu.findItem(R.id.update_time).setChecked(true)
        }
        // The system_apps item shows the inverse of the stored flag, so it is checked when
        // accessControlSystemApp is false.
        menu.findItem(R.id.system_apps).setChecked(!uiStore.accessControlSystemApp)
        menu.findItem(R.id.reverse).setChecked(uiStore.accessControlReverse)

        setOnMenuItemClickListener(this@AccessControlMenu)
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Checkable items are toggled by hand before the when, so the branches below read the new
        // checked state.
        if (item.isCheckable) {
            item.isChecked = !item.isChecked
        }
        when (item.itemId) {
            R.id.select_all -> {
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.select_none -> {
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.select_invert -> {
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.system_apps -> {
                // The flag is stored inverted to match the initial sync, so if the toggle leaves
                // the item unchecked, the flag becomes true.
                uiStore.accessControlSystemApp = !item.isChecked
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.name -> {
                // The store is updated before requests is called, so the callback sees the new
                // sort.
                uiStore.accessControlSort = AppInfoSort.Label
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.package_name -> {
                uiStore.accessControlSort = AppInfoSort.PackageName
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.install_time -> {
                uiStore.accessControlSort = AppInfoSort.InstallTime
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.update_time -> {
                uiStore.accessControlSort = AppInfoSort.UpdateTime
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }

            R.id.reverse -> {
                uiStore.accessControlReverse = item.isChecked
                requests(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }
        }
        // Ids not handled above return false, so the click is left to other handlers.
        return false
    }

    fun show() {
        menu.show()
    }


}
