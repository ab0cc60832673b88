/*
 * Exercises the sign-in, sign-up and password-reset screens under Robolectric against the panel
 * server that Panel starts, checking first the screens' own field checks and then the panel's
 * answers. Each test types into fields, clicks the screen's button or submit view, and then reads
 * either an EditText's error or the latest toast. Panel answers arrive off the test thread, so
 * those checks poll with waitFor. PanelTest clears the stored config before every test, so only
 * the agreement test, which stores its own config, sees an agreement to tick.
 */
package com.mt.ui.screen.sign

import android.view.View
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivitySignInBindingImpl
import com.mt.databinding.ActivitySignUpBindingImpl
import com.mt.domain.bean.MtConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sign screens check before and after asking the panel. */
@RunWith(RobolectricTestRunner::class)
class SignRulesTest : PanelTest() {
    /**
     * Sign-up checks read the suffix list and the privacy link's visibility, which come from the
     * panel's config. The binding's message turning non-null is taken as that config having
     * arrived, so asserting any earlier would see the defaults.
     */
    private fun signUp() = start<SignUpActivity>().also {
        waitFor("the panel's config") { it.binding.message != null }
    }

    @Test
    fun signInNeedsEmailAndPasswordAndTellsAWrongPassword() {
        // The account is created straight through the passport API, so the wrong-password attempt
        // below reaches an existing account.
        Panel.register("rules@example.com", "right-pass")
        val activity = start<SignInActivity>()
        // Both fields are empty here, and only the email error is compared, so the email check has
        // to run before the password check.
        activity.type(R.id.etEmail, "")
        activity.binding.loginButton.performClick()
        assertEquals(activity.getString(R.string.input_email_tips), activity.error(R.id.etEmail))

        activity.type(R.id.etEmail, "rules@example.com")
        activity.binding.loginButton.performClick()
        assertEquals(activity.getString(R.string.input_password_tips), activity.error(R.id.etPwd))

        // With both fields filled the local checks pass and the request goes to the panel. Its
        // refusal comes back as a toast, not as a field error, so the test polls lastToast.
        activity.type(R.id.etPwd, "wrong-pass")
        activity.binding.loginButton.performClick()
        waitFor("the panel's refusal") { lastToast() == "Incorrect email or password" }
    }

    @Test
    fun agreementMustBeTickedWhereThePanelShowsOne() {
        // PanelTest stored a null config before this test, so this test alone shows agreements.
        ConfigHelper.mtConfig(MtConfigBean(agreements = MtConfigBean.AgreementsBean(show = true)))
        val activity = start<SignInActivity>()
        activity.type(R.id.etEmail, "someone@example.com")
        activity.type(R.id.etPwd, "any-pass")
        // The fields are valid but the box is unticked, so the screen stops at the read-and-agree
        // toast.
        activity.binding.loginButton.performClick()
        waitFor("the agreement tip") { lastToast() == activity.getString(R.string.read_agree_tips) }

        (activity.binding as ActivitySignInBindingImpl).mboundView8.performClick()
        // After the click, both the checkbox and the binding's agreed value must be true, so the
        // view and the variable stay in step.
        waitFor("the ticked box") { activity.binding.agreeCheckBox.isChecked }
        assertTrue(activity.binding.agreed)
    }

    @Test
    fun signUpFollowsThePanelsConfig() {
        val activity = signUp()
        val binding = activity.binding as ActivitySignUpBindingImpl
        // whitelisted suffixes: the field takes the name, the suffix comes from the panel's list
        assertEquals(listOf("@example.com", "@example.org"), activity.mEmailSuffixList)
        assertEquals(View.VISIBLE, binding.privacyLink.visibility)
        // Invoking the suffix function directly with the second suffix makes the code request go
        // to the name plus that suffix, not the first entry of the list.
        SignUpSuffixMessageFunction(activity, "@example.org").invoke()
        activity.type(R.id.etEmail, "suffix")
        binding.signUpButton.performClick()
        // A non-null stored code for the combined address shows that the send-code request reached
        // the panel with the chosen suffix.
        waitFor("the code for the chosen suffix") { Panel.server.emailCode("suffix@example.org") != null }
        // the code is required, the invitation code optional
        assertEquals(View.VISIBLE, binding.emailSuffixGroup.visibility)
        assertEquals(activity.getString(R.string.invite_optional), binding.titleView.text.toString())
        // Submitting with no code stops at the code field's error.
        activity.submit()
        assertEquals(activity.getString(R.string.input_code_tips), activity.error(R.id.etCode))
        activity.type(R.id.etCode, "000000")
        activity.type(R.id.etPwd, "secret-3")
        // With a code and a password filled in, the form passes the local checks and goes to the
        // panel, whose refusal arrives as a toast.
        activity.submit()
        waitFor("the panel's refusal") { lastToast() == "Incorrect email verification code" }
    }

    @Test
    fun codeSendingStartsACountdownThatHoldsFurtherSends() {
        val activity = signUp()
        activity.type(R.id.etEmail, "count")
        activity.binding.signUpButton.performClick()
        // The title shows 60s once the code has been sent. The success toast is only compared
        // after that.
        waitFor("the countdown") { activity.binding.title == "60s" }
        assertEquals(activity.getString(R.string.send_code_success), lastToast())
        // The issued code is kept so the test can show that the click made during the countdown
        // does not issue another.
        val code = Panel.server.emailCode("count@example.com")
        activity.binding.signUpButton.performClick()
        // Waiting for 59s lets a countdown tick pass. An unchanged stored code is taken to mean
        // the second click sent nothing.
        waitFor("the next second") { activity.binding.title == "59s" }
        assertEquals(code, Panel.server.emailCode("count@example.com"))
    }

    @Test
    fun resetNeedsTheCodeAndTwoMatchingPasswords() {
        val activity = start<ResetPwdActivity>()
        activity.type(R.id.etEmail, "nobody@example.com")
        // With only the email filled in, submit stops at the missing code.
        activity.submit()
        assertEquals(activity.getString(R.string.input_code_tips), activity.error(R.id.etCode))
        activity.type(R.id.etCode, "123456")
        activity.type(R.id.etPwd, "one-pass")
        activity.type(R.id.etPwdAgain, "other-pass")
        activity.submit()
        // Mismatched passwords are flagged on the second field, before any request is made.
        assertEquals(activity.getString(R.string.two_passwords_no_match), activity.error(R.id.etPwdAgain))
        activity.type(R.id.etPwdAgain, "one-pass")
        activity.submit()
        // Once the passwords match, the request goes out. No code was ever sent for this address,
        // so the panel refuses it.
        waitFor("the panel's refusal") { lastToast() == "Incorrect email verification code" }
    }
}
