/*
 * Edits the VPN's per-app package list. selected is a copy of the stored set that is shared with
 * the adapter: a row click changes it and redraws that row, and the copy is written back only when
 * Back leaves the screen. loadApps fills apps off the main thread, and search filters them by
 * keyword on a background thread before handing the result to the adapter. Each change of the
 * search text cancels the running search job and starts a new one, so only the search for the
 * latest text completes.
 */
package com.mt.ui.screen.profile

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.service.store.ServiceStore
import com.google.firebase.ByteStringDecoder
import com.mt.base.BaseActivity
import com.mt.data.store.UiStore
import com.mt.databinding.ActivityAccessControlBinding
import com.mt.domain.model.AppInfo
import com.mt.ui.adapter.AppsAdapter
import com.mt.ui.components.AccessControlMenu
import com.mt.utils.applyStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Per-app access control: the installed apps, searched, sorted and selected; the selection is the VPN service's package set. */
class AccessControlActivity :
    BaseActivity<ActivityAccessControlBinding, AccessControlActivity.Request>(Companion::inflateBinding) {

    enum class Request { Back, Search, More }

    val uiStore by lazy { UiStore(this) }
    val service by lazy { ServiceStore(this) }
    /**
     * toMutableSet makes a new set, so the stored list changes only when syncAccessControlPackages
     * runs.
     */
    val selected: MutableSet<String> by lazy { service.accessControlPackages.toMutableSet() }
    val rvAdapter: AppsAdapter by lazy { createAppAdapter() }

    /** Every listed app; the adapter holds those that match [keyword]. */
    private var apps = emptyList<AppInfo>()
    private var keyword = ""
    private var searchJob: Job? = null

    override suspend fun main() {
        applyStatus()
        binding.setActivity(this)
        binding.recyclerView.adapter = rvAdapter
        // The same set object, not a copy, so the adapter sees every change made here.
        rvAdapter.selected = selected
        rvAdapter.setOnItemClickListener { adapter, view, position -> onItemChildClick(this, adapter, view, position) }
        // A null Editable is passed on as an empty string.
        binding.etSearch.doAfterTextChanged { AccessControlAppMapper(this, 1)(it?.toString().orEmpty()) }
        // System back goes through the request loop, so it closes an open search before leaving,
        // the same as the back button.
        onBackPressedDispatcher.addCallback(this) { request(Request.Back) }
        AccessControlSupplier(this, 0)()

        for (r in requests) {
            when (r) {
                // With the search open, back only closes the search; clearing the text fires the
                // text listener with an empty string.
                Request.Back -> if (binding.hidden) {
                    binding.setHidden(false)
                    binding.etSearch.text = null
                } else {
                    // Written back before finish, so leaving through Back always saves the
                    // selection.
                    syncAccessControlPackages()
                    finish()
                }

                Request.Search -> {
                    binding.setHidden(true)
                    // Posted so that focus is requested only after the field has been made
                    // visible.
                    binding.etSearch.post(AccessControlTextRunnable(this, binding.etSearch))
                }

                Request.More -> AccessControlMenu(this, binding.btnMore, uiStore, ::onMenuRequest).show()
            }
        }
    }

    /** The menu names its requests with hidden strings; they are compared as the menu sends them. */
    private fun onMenuRequest(name: String) {
        // Any name not matched falls back to the same call main makes on first open.
        when (name) {
            ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AccessControlSupplier(this, 1)()
            ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AccessControlSupplier(this, 2)()
            ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) -> launch { selectAllWithSelection() }
            else -> AccessControlSupplier(this, 0)()
        }
    }

    suspend fun loadApps(selected: Set<String>) {
        // Receives the list from the IO block. apps is replaced only after loading ends, and
        // search then applies the current keyword to the new list.
        val list = Ref.ObjectRef<List<AppInfo>>()
        withContext(Dispatchers.IO) { loadAppsInto(list, selected) }
        apps = list.element
        search()
    }

    /** Shows the apps whose label or package name contains the search text. */
    suspend fun search() {
        // Copied before the thread switch, so the filter uses the keyword as it was when this
        // search began.
        val keyword = keyword
        val list = withContext(Dispatchers.Default) {
            // Case is ignored, and an empty keyword matches every app; "map" matches a label
            // "Maps".
            apps.filter { it.label.contains(keyword, true) || it.packageName.contains(keyword, true) }
        }
        rvAdapter.submitList(list)
    }

    /** Every package but this app's own. */
    fun filterPackage(info: PackageInfo) = info.packageName != packageName

    /**
     * A package with no applicationInfo counts as not a system app.
     */
    fun isSystemApp(info: PackageInfo) = (info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityAccessControlBinding.inflate(inflater)

        @JvmStatic
        fun createAppAdapter() = AppsAdapter()

        @JvmStatic
        fun reloadApps(activity: AccessControlActivity) = activity.launch { activity.reloadApps() }

        @JvmStatic
        fun selectAllApps(activity: AccessControlActivity) = activity.launch { activity.selectAllPackages() }

        @JvmStatic
        fun clearSelection(activity: AccessControlActivity) {
            activity.selected.clear()
            // Any row may have changed, so the whole list is redrawn.
            activity.rvAdapter.notifyDataSetChanged()
        }

        /** Searches at once when the text is cleared, else once typing pauses. */
        @JvmStatic
        fun onSearchTextChanged(activity: AccessControlActivity, text: String): Job {
            // Stored before the job starts, so the search it runs reads the new text.
            activity.keyword = text
            // Cancelling the previous job means that only the search for the latest text
            // completes.
            activity.searchJob?.cancel()
            return activity.launch { if (text.isEmpty()) activity.runSearch() else activity.delayedSearch() }
                .also { activity.searchJob = it }
        }

        @JvmStatic
        fun requestEditFocus(text: AppCompatEditText, activity: AccessControlActivity) {
            text.requestFocus()
            text.post(AccessControlTextRunnable(text, activity))
        }

        @JvmStatic
        fun showKeyboard(text: AppCompatEditText, activity: AccessControlActivity) {
            activity.getSystemService(InputMethodManager::class.java).showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Selects or unselects the app at [position]. */
        @JvmStatic
        fun onItemChildClick(activity: AccessControlActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val packageName = activity.rvAdapter.getItem(position)?.packageName ?: return
            // remove returns false when the package wasn't selected, and only then is it added, so
            // one click flips the selection either way.
            if (!activity.selected.remove(packageName)) activity.selected.add(packageName)
            adapter.notifyItemChanged(position)
        }
    }
}
