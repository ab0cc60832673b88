/*
 * Tests the per-app access-control screen. The screen lists installed apps that request a given
 * permission and supports search, selection, bulk selection through a menu or
 * AccessControlSupplier, and a restart of the running TunService when the chosen set changes.
 * setUp installs four packages in Robolectric's package manager: one is a system app and one does
 * not request the permission. The helpers open the screen, tap rows by adapter position and press
 * back, and each drains the main looper so click effects land before the assertions. The last test
 * checks the comparators used to sort the list.
 */
package com.mt.ui.screen.profile

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import com.github.kr328.clash.service.Profiles
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.store.ServiceStore
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.domain.model.AppInfo
import com.mt.domain.model.AppInfoSort
import com.mt.idleUntil
import com.mt.utils.clashRunning
import com.mt.utils.startClashService
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccessControlActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The screen lists apps that request a permission named by a hidden string: these test apps request it as the hider gives it. */
    private val permission = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * Installs a package whose update time is 10 minus its install time, so the two orders run
     * opposite ways: Beta 1/9, Gamma 2/8, Alpha 3/7, Offline 4/6.
     */
    private fun install(name: String, label: String, time: Long, system: Boolean = false, requests: Boolean = true) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            firstInstallTime = time
            lastUpdateTime = 10 - time
            // A package without the permission must be left off the list.
            requestedPermissions = if (requests) arrayOf(permission) else null
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                nonLocalizedLabel = label
                // System apps are still listed, as the first test shows.
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        })

    @Before
    fun setUp() {
        install("org.beta", "Beta", 1)
        install("com.alpha", "Alpha", 3)
        install("net.gamma", "Gamma", 2, system = true)
        install("com.offline", "Offline", 4, requests = false)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Waits until the adapter has items, then drains the main looper so the list has laid them
     * out.
     */
    private fun open() = Robolectric.buildActivity(AccessControlActivity::class.java).setup().get().also { screen ->
        idleUntil { screen.rvAdapter.items.isNotEmpty() }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Package names in adapter order, which is the order that sorting and search produce.
     */
    private val AccessControlActivity.listed get() = rvAdapter.items.map { it.packageName }

    private fun AccessControlActivity.tap(position: Int) {
        val list = binding.recyclerView
        // A holder exists only after pending adapter updates are applied and the row is laid out,
        // so a tap made earlier would find nothing.
        idleUntil { !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun AccessControlActivity.back() {
        binding.btnBack.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsAppsThatRequestThePermissionByLabel() {
        val screen = open()
        // Offline is absent because it does not request the permission. The order follows the
        // labels Alpha, Beta, Gamma, not the package names or the install times.
        assertEquals("own package left out, the system app shown", listOf("com.alpha", "org.beta", "net.gamma"), screen.listed)
        val row = screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!! as com.mt.ui.adapter.AppsAdapter.VH
        assertEquals("Alpha", row.binding.title)
        assertEquals("com.alpha", row.binding.description)
    }

    @Test
    fun searchMatchesLabelOrPackageAndBackClosesIt() {
        val screen = open()
        screen.binding.btnSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, screen.binding.etSearch.visibility)

        // Matching ignores case: GAM finds the label Gamma.
        screen.binding.etSearch.setText("GAM")
        idleUntil { screen.listed.size == 1 }
        assertEquals(listOf("net.gamma"), screen.listed)
        // org. matches no label and only the package name org.beta.
        screen.binding.etSearch.setText("org.")
        idleUntil { screen.listed.size == 1 && screen.listed[0] == "org.beta" }

        // With search open, back closes the search and brings all three apps back instead of
        // leaving the screen.
        screen.back()
        idleUntil { screen.listed.size == 3 }
        assertEquals(View.GONE, screen.binding.etSearch.visibility)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun selectionIsKeptAndListedFirst() {
        var screen = open()
        // Position 1 selects org.beta. Position 2 is net.gamma whether or not the list re-sorts,
        // so two taps there select it and then unselect it.
        screen.tap(1)
        screen.tap(2)
        screen.tap(2)
        assertEquals(setOf("org.beta"), screen.selected)
        // With search closed, back finishes the screen and saves the selection to ServiceStore.
        screen.back()
        assertTrue(screen.isFinishing)
        assertEquals(setOf("org.beta"), ServiceStore(app).accessControlPackages)

        screen = open()
        // When reopened, the saved selection is checked and sorted ahead of the rest.
        assertEquals(listOf("org.beta", "com.alpha", "net.gamma"), screen.listed)
        val row = screen.binding.recyclerView.findViewHolderForAdapterPosition(0) as com.mt.ui.adapter.AppsAdapter.VH
        assertTrue(row.binding.checkBox.isChecked)
    }

    /**
     * Depth-first search for the first ListView in a view tree.
     */
    private fun View.listView(): ListView? = this as? ListView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.listView() }

    @Test
    fun menuSelectsAll() {
        val screen = open()
        screen.binding.btnMore.performClick()
        ShadowLooper.idleMainLooper()
        // the menu's list shows in a window of its own: its first item is "select all"
        val global = Class.forName("android.view.WindowManagerGlobal")
        // The popup's root view is not in the activity's hierarchy, so WindowManagerGlobal is
        // reached by reflection to list every root view.
        val windows = global.getMethod("getInstance").invoke(null)
        val list = (global.getMethod("getViewRootNames").invoke(windows) as Array<*>)
            .map { global.getMethod("getRootView", String::class.java).invoke(windows, it) as View }
            .firstNotNullOf { it.listView() }
        list.performItemClick(null, 0, 0)
        idleUntil { screen.selected.size == 3 }
        assertEquals(setOf("com.alpha", "org.beta", "net.gamma"), screen.selected)
    }

    @Test
    fun bulkSelectionRules() {
        val screen = open()
        // With com.alpha chosen, selectAllWithSelection inverts the selection: alpha goes out, and
        // beta and gamma come in.
        screen.tap(0)
        // The screen is itself a CoroutineScope, so the suspending bulk action runs in that scope.
        screen.launch { screen.selectAllWithSelection() }
        idleUntil { screen.selected.size == 2 }
        assertEquals("invert", setOf("org.beta", "net.gamma"), screen.selected)

        // Supplier index 2 clears the whole selection.
        AccessControlSupplier(screen, 2).invoke()
        assertTrue("none", screen.selected.isEmpty())

        // Tapping position 0 selects com.alpha, and the search then narrows the list to org.beta.
        // Index 1 then replaces the selection with only the apps shown, which drops alpha.
        screen.tap(0)
        screen.binding.etSearch.setText("bet")
        idleUntil { screen.listed == listOf("org.beta") }
        AccessControlSupplier(screen, 1).invoke()
        idleUntil { "com.alpha" !in screen.selected }
        assertEquals("all replaces the selection by the shown apps", setOf("org.beta"), screen.selected)
    }

    @Test
    fun changedSetRestartsTheRunningService() {
        // The service needs an active profile before it can start.
        Profiles.init()
        Profiles.importActive(Profiles.serve(Profiles.yaml(1, 2)))
        assertNull(app.startClashService())
        // Robolectric only records the start intent, so the service is created by hand from that
        // intent.
        val service = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create()

        var screen = open()
        // Leaving with the set unchanged stops nothing.
        screen.back()
        assertNull("same set: no restart", shadowOf(app).nextStoppedService)

        screen = open()
        screen.tap(0)
        screen.back()
        // A changed set stops the running TunService and does not start it again yet.
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull("started again only once stopped", shadowOf(app).nextStartedService)
        // The restart waits for the old service to be gone: only after destroy does a new start
        // intent appear, while clashRunning reads false.
        service.destroy()
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        assertFalse(clashRunning)
        assertEquals(TunService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun sortOrdersKeepTheSelectedFirst() {
        fun info(name: String, label: String, installed: Long, updated: Long) =
            AppInfo(name, label, ColorDrawable(), installed, updated)
        // The labels Ann, Max, Zed give c, a, b; the packages a.b, b.c, c.a give b, c, a; the
        // install times 1, 2, 3 give a, b, c; and the update times 1, 2, 3 give a, c, b.
        val a = info("c.a", "Max", 1, 1)
        val b = info("a.b", "Zed", 2, 3)
        val c = info("b.c", "Ann", 3, 2)
        val apps = listOf(a, b, c)
        assertEquals(listOf(c, a, b), apps.sortedWith(AppInfoSort.Label))
        assertEquals(listOf(b, c, a), apps.sortedWith(AppInfoSort.PackageName))
        assertEquals(listOf(a, b, c), apps.sortedWith(AppInfoSort.InstallTime))
        assertEquals(listOf(a, c, b), apps.sortedWith(AppInfoSort.UpdateTime))

        // Puts packages in the given set first, and then and thenDescending order the rest. With a
        // first, b and c follow in ascending install order as b, c, and in descending order as c,
        // b.
        val selectedFirst = AppInfoDescendingComparator(setOf("c.a"))
        assertEquals(listOf(a, b, c), apps.sortedWith(selectedFirst.then(AppInfoSort.InstallTime)))
        assertEquals("reversed", listOf(a, c, b), apps.sortedWith(selectedFirst.thenDescending(AppInfoSort.InstallTime)))
    }
}
