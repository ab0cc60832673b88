/*
 * Tests the invite, transfer and withdraw screens against the shared Panel server. The server
 * refuses the signed-in requests, so most tests only check that the expected request reached it,
 * was refused, and sent the app to sign-in. The rendering test passes data straight to showInvite
 * instead. Input checks read the latest toast and confirm that no request was sent.
 */
package com.mt.ui.screen.profile

import android.view.View
import android.widget.EditText
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.databinding.ActivityInviteBindingImpl
import com.mt.domain.bean.InviteBean
import com.mt.utils.balance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * Points the app at the shared server and clears its log before each test.
     */
    @Before
    fun setUp() = Panel.use()

    @After
    fun tearDown() = stopKoin()

    private fun invite() = Robolectric.buildActivity(InviteActivity::class.java).setup().get()

    /**
     * The balance, in cents, travels in the launch intent through the balance extension.
     */
    private fun transfer(cents: Int) =
        Robolectric.buildActivity(TransferActivity::class.java, TransferActivity::class.intent.balance(cents)).setup().get()

    @Test
    fun seeCodesStatsAndRecords() {
        invite()
        // Opening the screen sends all three reads, and each must be refused.
        assertStopsAtSignIn("GET /api/v1/user/comm/config ")
        assertStopsAtSignIn("GET /api/v1/user/invite/fetch ")
        assertStopsAtSignIn("GET /api/v1/user/invite/details?page_size=100 ")
    }

    @Test
    fun generateCode() {
        (invite().binding as ActivityInviteBindingImpl).mboundView9.performClick()
        // Clicking mboundView9 asks the panel to save a new code.
        assertStopsAtSignIn("GET /api/v1/user/invite/save ")
    }

    @Test
    fun showsBalanceStatsAndCodes() {
        val a = invite()
        assertStopsAtSignIn("GET /api/v1/user/invite/fetch ")
        val b = a.binding as ActivityInviteBindingImpl
        // The stats 3, 1250, 40, 20, 990 show as 9.90, 3, 12.50, 0.40 and 20%. The cent amounts
        // are divided by 100 with two decimals, the count stays as it is, and the rate gets a
        // percent sign.
        a.showInvite(InviteBean(listOf(InviteBean.CodesBean(1, 1, "AB12", 0, 0, 0, 0)), listOf(3, 1250, 40, 20, 990)))
        // Drains the main looper so the bindings and the list update apply.
        idle()
        val texts = listOf(b.mboundView1, b.mboundView5, b.mboundView6, b.mboundView7, b.mboundView8).map { it.text.toString() }
        assertEquals(listOf("9.90", "3", "12.50", "0.40", "20%"), texts)
        assertEquals(1, b.rvInvites.adapter!!.itemCount)
        // With one code, the list shows and the empty view is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.rvInvites.visibility, b.mboundView11.visibility))
    }

    @Test
    fun transferCommissionToBalance() {
        // 1000 cents is a balance of 10.00.
        val a = transfer(1000)
        a.findViewById<EditText>(R.id.etAmount).setText("2.5")
        a.clickSubmit()
        assertStopsAtSignIn("POST /api/v1/user/transfer ")
    }

    @Test
    fun transferNeedsAnAmountWithinTheBalance() {
        val a = transfer(1000)
        val amount = a.findViewById<EditText>(R.id.etAmount)
        // An empty amount, a third decimal place, a lone dot, and 10.01 against a 10.00 balance
        // each produce their own toast.
        for ((text, tip) in listOf("" to R.string.input_transfer_tips, "0.001" to R.string.transfer_input_amount_error_tips,
                "." to R.string.transfer_input_amount_error_tips, "10.01" to R.string.insufficient_commission_balance)) {
            amount.setText(text)
            a.clickSubmit()
            assertEquals(text, a.getString(tip), lastToast())
        }
        // None of these inputs reached the panel.
        assertEquals(listOf<String>(), Panel.requests)
    }

    @Test
    fun withdrawCommission() {
        val a = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        assertStopsAtSignIn("GET /api/v1/user/comm/config ")
        // Sets the withdraw method directly, as if it had been picked.
        WithdrawMessageSetter(a, "alipay")()
        a.findViewById<EditText>(R.id.etAccount).setText("me@example.com")
        a.clickSubmit()
        assertStopsAtSignIn("POST /api/v1/user/ticket/withdraw ")
    }

    @Test
    fun withdrawNeedsMethodAndAccount() {
        val a = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        assertStopsAtSignIn("GET /api/v1/user/comm/config ")
        // With the config refused there are no methods to offer, so the picker only shows a toast.
        a.binding.slWithdraw.performClick()
        assertEquals(a.getString(R.string.options_unavailable), lastToast())
        a.clickSubmit()
        assertEquals(a.getString(R.string.select_withdrawal_method_tips), lastToast())
        WithdrawMessageSetter(a, "alipay")()
        a.clickSubmit()
        assertEquals(a.getString(R.string.input_withdrawal_account_tips), lastToast())
        assertEquals(false, Panel.requests.any { it.contains("withdraw") })
    }
}
