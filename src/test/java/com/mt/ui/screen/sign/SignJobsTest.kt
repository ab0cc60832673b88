/*
 * Runs the sign-in jobs end to end through the real screens and their view models: signing in,
 * signing up with an emailed code, resetting a password, switching language and opening the
 * agreement links. It uses helpers inherited from PanelTest to start screens, type into fields by
 * id, wait for conditions and read the next started activity. Panel holds the accounts and hands
 * out emailed codes, so each flow waits for the code to arrive before typing it. A flow ends by
 * checking which screen comes next, whether the finished screen closes itself, and whether Panel
 * accepts the new credentials.
 */
package com.mt.ui.screen.sign

import android.app.Activity
import android.net.Uri
import android.view.View
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivitySignInBindingImpl
import com.mt.domain.bean.MtConfigBean
import com.mt.ui.screen.MainActivity
import java.util.Locale
import language.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One test a job, through the screens and their view models, against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignJobsTest : PanelTest() {
    @Test
    fun signInWithEmailAndPassword() {
        Panel.register("in@example.com", "secret-1")
        val activity = start<SignInActivity>()
        activity.type(R.id.etEmail, "in@example.com")
        activity.type(R.id.etPwd, "secret-1")
        activity.binding.loginButton.performClick()

        // A successful sign-in opens MainActivity and closes the sign-in screen.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signUpWithEmailedCodeThenSignedIn() {
        val signIn = start<SignInActivity>()
        (signIn.binding as ActivitySignInBindingImpl).mboundView6.performClick()
        // The sign-up intent is kept so that its result can later be delivered back to sign-in.
        val request = nextStarted()
        assertEquals(SignUpActivity::class.java.name, request.component!!.className)

        val signUp = start<SignUpActivity>(request)
        waitFor("the panel's email suffixes") { signUp.binding.message == "@example.com" }
        signUp.type(R.id.etEmail, "up")
        signUp.binding.signUpButton.performClick()
        waitFor("the emailed code") { Panel.server.emailCode("up@example.com") != null }
        signUp.type(R.id.etCode, Panel.server.emailCode("up@example.com")!!)
        signUp.type(R.id.etPwd, "secret-2")
        signUp.submit()
        // runCatching retries until the success dialog exists and its positive button can be
        // clicked.
        waitFor("the signed-up dialog") { runCatching { clickDialogPositive() }.isSuccess }

        assertTrue(signUp.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        // The sign-up result is fed back to sign-in, which then opens MainActivity.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, shadowOf(signUp).resultIntent)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The new account signs in on the panel with the chosen password.
        assertTrue(Panel.canSignIn("up@example.com", "secret-2"))
    }

    @Test
    fun resetPasswordWithEmailedCode() {
        Panel.register("reset@example.com", "old-pass")
        val signIn = start<SignInActivity>()
        // The email is typed on sign-in before the reset screen opens, and the code is awaited for
        // that same address.
        signIn.type(R.id.etEmail, "reset@example.com")
        (signIn.binding as ActivitySignInBindingImpl).mboundView5.performClick()
        val activity = start<ResetPwdActivity>(nextStarted())
        activity.binding.layoutSubmit.performClick()
        waitFor("the emailed code") { Panel.server.emailCode("reset@example.com") != null }
        activity.type(R.id.etCode, Panel.server.emailCode("reset@example.com")!!)
        activity.type(R.id.etPwd, "new-pass")
        activity.type(R.id.etPwdAgain, "new-pass")
        activity.submit()
        waitFor("the reset dialog") { runCatching { clickDialogPositive() }.isSuccess }

        assertTrue(activity.isFinishing)
        // The old password is replaced: the new one now signs in.
        assertTrue(Panel.canSignIn("reset@example.com", "new-pass"))
    }

    @Test
    fun switchLanguage() {
        val activity = start<SignInActivity>()
        // the language popup's two actions
        SimplifiedChineseToggle(activity).invoke()
        assertEquals(Locale.SIMPLIFIED_CHINESE, AppLocale.appLocale(activity))
        EnglishLanguageToggle(activity).invoke()
        assertEquals(Locale.ENGLISH, AppLocale.appLocale(activity))
    }

    @Test
    fun openTermsAndPrivacyLinks() {
        // Both links point at paths on the panel's own server URL.
        val links = MtConfigBean.AgreementsBean(true, "", "", Panel.server.url() + "tos", Panel.server.url() + "privacy")
        ConfigHelper.mtConfig(MtConfigBean(agreements = links))
        val activity = start<SignInActivity>()
        val binding = activity.binding as ActivitySignInBindingImpl
        waitFor("the agreement row") { binding.mboundView7.visibility == View.VISIBLE }
        // The config's answer is stored under the same (hidden) key as the agreements: put them back.
        waitFor("the panel's config") { activity.binding.message != null }
        ConfigHelper.mtConfig(MtConfigBean(agreements = links))
        binding.mboundView10.performClick()
        // Each agreement row starts an activity whose data is the configured link.
        assertEquals(Uri.parse(links.serviceLink), nextStarted().data)
        binding.mboundView11.performClick()
        assertEquals(Uri.parse(links.privacyLink), nextStarted().data)
    }
}
