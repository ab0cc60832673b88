/*
 * Drives the settings screen and the change-password page against a local recording panel. The
 * companion's Recorder is shared by every test: it answers the user update, change-password and
 * version endpoints with set JSON, tests change its status and answers, and they read what was
 * sent from its requests list. setUp resets the status to 200, points the base URL at the
 * recorder, clears DownloadManager.lastDownload and builds a fresh activity. Choice rows are
 * driven through their popup lists, and switches and buttons by clicks. Results are read from
 * ServiceStore, the locale settings, recorded requests, toasts and started intents.
 */
package com.mt.ui.screen.profile

import android.app.LocaleManager
import android.os.LocaleList
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.azhon.appupdate.manager.DownloadManager
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityChangePwdBindingImpl
import com.mt.databinding.ActivitySettingsBindingImpl
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.idleUntil
import com.mt.shownDialog
import com.mt.utils.checkVersionUpdate
import java.util.Locale
import language.AppLocale
import locale.LocaleSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    companion object {
        val panel = Recorder().apply {
            answers["user/update"] = """{"data":true}"""
            answers["user/changePassword"] = """{"data":true}"""
            // The version the update check compares against, with 202 as its code and a local
            // download URL.
            answers["client/app/getVersion"] = """{"data":{"android_version":"202","android_download_url":"http://127.0.0.1/app.apk"}}"""
        }
    }

    private lateinit var activity: SettingsActivity
    private val views get() = activity.binding as ActivitySettingsBindingImpl

    @Before
    fun setUp() {
        // The status is shared across tests and one test leaves it at 403 or 400, so it is reset
        // here.
        panel.status = 200
        ConfigHelper.baseUrl(panel.url())
        // Cleared so that a test sees only the downloads it starts itself.
        DownloadManager.lastDownload = null
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    /** Opens a row's popup and picks its [index]th choice. */
    private fun choose(row: View, index: Int) {
        row.performClick()
        val app = shadowOf(activity.application)
        // The popup appears asynchronously, after the click has been handled.
        idleUntil { app.latestPopupWindow?.isShowing == true }
        var list = app.latestPopupWindow.contentView
        // Goes down through first children until it reaches the list, since the popup may wrap it
        // in containers.
        while (list !is AdapterView<*>) list = (list as ViewGroup).getChildAt(0)
        // A null view is enough to fire the list's item click listener for that position.
        list.performItemClick(null, index, index.toLong())
    }

    @Test
    fun togglesAreKeptInTheServiceStoreAndTheLanguageSettings() {
        // Index 1 in the first row picks the gvisor stack and index 2 in the second picks
        // DenySelected; mboundView5 becomes visible once that access mode is set.
        choose(views.mboundView1, 1)
        choose(views.mboundView3, 2)
        idleUntil { views.tvVersion.text == activity.getString(R.string.tun_stack_gvisor) && views.mboundView5.visibility == View.VISIBLE }
        assertEquals(listOf("gvisor", AccessControlMode.DenySelected), ServiceStore(activity).let { listOf(it.tunStackMode, it.accessControlMode) })
        // Index 1 in the language row selects English.
        choose(views.mboundView12, 1)
        assertEquals(Locale.ENGLISH.language, LocaleSettings.getAppLocale(activity).language)
        // The next start hands the chosen language to Android 13's per-app languages
        AppLocale.application = null
        stopKoin()
        activity.application.onCreate()
        assertEquals(LocaleList(Locale.ENGLISH), activity.getSystemService(LocaleManager::class.java).applicationLocales)
    }

    @Test
    fun reminderSwitchSendsItsFlagAndIsPutBackWhenRefused() {
        // Turning on the expiry reminder posts remind_expire 1 and sets the bound flag.
        views.notifySwitch.performClick()
        idleUntil { views.mNotifyEnabled }
        assertEquals("""POST /api/v1/user/update {"remind_expire":1}""", panel.requests.last())
        // With 403 the panel refuses, so appLockSwitch, which sends remind_traffic, is set back to
        // unchecked.
        panel.status = 403
        views.appLockSwitch.performClick()
        idleUntil { !views.appLockSwitch.isChecked }
        assertEquals("""POST /api/v1/user/update {"remind_traffic":1}""", panel.requests.last())
    }

    @Test
    fun updateCheckOffersOnlyANewerPlainVersion() {
        val url = "http://127.0.0.1/app.apk"
        // Fetches version 202 from the panel and hands its URL and code to DownloadManager.
        views.mboundView14.performClick()
        idleUntil { DownloadManager.lastDownload != null }
        assertEquals(listOf(url, 202), DownloadManager.lastDownload.let { listOf(it.apkUrl, it.apkVersionCode) })
        // The separator dropped before comparing is a hidden string: a dotted version never compares as newer
        DownloadManager.lastDownload = null
        // 201 is not newer than the running version, while 202 is; a null version offers nothing
        // either.
        for (version in listOf("201", "2.0.2", null)) activity.checkVersionUpdate(VersionBean(version, url), false)
        assertNull(DownloadManager.lastDownload)
        // With versionUpdateJump, confirming opens the URL through an intent instead of
        // DownloadManager.
        ConfigHelper.mtConfig(MtConfigBean(versionUpdateJump = true))
        activity.checkVersionUpdate(VersionBean("202", url), true)
        confirmDialog()
        assertEquals(url, nextStarted(activity).dataString)
        assertNull("an optional update's dialog closes", shownDialog())
        // versionUpdateForce keeps the dialog open after confirming.
        ConfigHelper.mtConfig(MtConfigBean(versionUpdateJump = true, versionUpdateForce = true))
        activity.checkVersionUpdate(VersionBean("202", url), true)
        confirmDialog()
        assertEquals(url, nextStarted(activity).dataString)
        assertNotNull("a forced update's dialog stays", shownDialog())
    }

    @Test
    fun changePasswordChecksTheFieldsThenSendsTheChange() {
        views.mboundView6.performClick()
        // The intent started by mboundView6 is replayed into a new ChangePwdActivity.
        val pwd = Robolectric.buildActivity(ChangePwdActivity::class.java, nextStarted(activity)).setup().get()
        val b = pwd.binding as ActivityChangePwdBindingImpl
        val submit = pwd.findViewById<View>(R.id.activityBarRightView)
        // Clicks submit and returns the error of the first field that has one, in field order.
        fun errorAfterSubmit() = submit.performClick().let { listOf(b.etCurrentPwd, b.etPwd, b.etPwdAgain).firstNotNullOf { it.error } }
        assertEquals(pwd.getString(R.string.input_current_password_tips), errorAfterSubmit())
        b.etCurrentPwd.setText("old")
        assertEquals(pwd.getString(R.string.input_new_password_tips), errorAfterSubmit())
        b.etPwd.setText("new-pass")
        b.etPwdAgain.setText("new-pas")
        assertEquals(pwd.getString(R.string.two_passwords_no_match), errorAfterSubmit())
        // The eye button switches the repeat field to plain text.
        b.btnPwdAgainLook.performClick()
        idleUntil { b.etPwdAgain.transformationMethod is HideReturnsTransformationMethod }
        b.etPwdAgain.setText("new-pass")
        // A 400 with a message shows that message as a toast and leaves the page open.
        panel.status = 400
        panel.answers["user/changePassword"] = """{"message":"The old password is wrong"}"""
        submit.performClick()
        idleUntil { lastToast() == "The old password is wrong" }
        assertEquals("The old password is wrong", lastToast())
        panel.status = 200
        panel.answers["user/changePassword"] = """{"data":true}"""
        submit.performClick()
        idleUntil { pwd.isFinishing }
        // After success the page finishes, and the body sent holds only the old and new passwords.
        assertEquals("""POST /api/v1/user/changePassword {"old_password":"old","new_password":"new-pass"}""", panel.requests.last())
    }
}
