package com.mt.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.github.kr328.clash.common.util.intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityBootBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.BootIntent
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.ui.state.BootState
import com.mt.ui.state.ControlUiState
import com.mt.ui.vm.BootViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.collectUiStateFlow
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline
import org.koin.androidx.viewmodel.ext.android.viewModel

class BootActivity : BaseActivity<ActivityBootBinding, Any>({ ActivityBootBinding.inflate(it) }) {

    private val mViewModel: BootViewModel by viewModel()

    // The default reads agreements from the cached ConfigHelper.mtConfig, which the MtError path
    // relies on because it has no fresh bean.
    fun checkFirstLaunch(agreements: MtConfigBean.AgreementsBean? = ConfigHelper.mtConfig?.agreements) {
        if (ConfigHelper.firstLaunch.not()) {
            // On a repeat launch the agreement check is skipped entirely, and any non-empty auth
            // string counts as logged in.
            checkLogged(UserHelper.auth.isNotEmpty())
            return
        }

        // The welcome screen opens when agreements are null, their content is null or empty, or
        // show is not true; for example, show = false with content present still skips the dialog.
        if (agreements?.content.isNullOrEmpty() || agreements?.show != true || agreements == null) {
            startActivity(WelcomeActivity::class.intent)
            finish()
            return
        }
        // The dialog opens only when agreements exist, have content and show is true, and
        // BootTipsCallback sets it up.
        TipsDialog(this).show { BootTipsCallback(agreements, this@BootActivity, 1).invoke(it) }
    }

    private fun checkLogged(logged: Boolean) {
        if (logged) {
            startActivity(MainActivity::class.intent)
        } else {
            startActivity(SignInActivity::class.intent)
        }
        // Finishing after either navigation removes the boot screen from the back stack.
        finish()
    }

    //透明状态栏并隐藏导航栏
    override fun initBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            transparentNavigationBar()
            statusBarAlpha(0f)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }.init()
    }

    override suspend fun main() {
        binding.ivLogo.load(R.mipmap.ic_launcher_round) {
            crossfade(true)
            crossfade(1000)
        }
        binding.tvCopyright.text = getString(R.string.copyright_format, System.currentTimeMillis().format(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())), getString(R.string.app_name),getString(R.string.release_name))

        // Only the controlUiState part of each BootState reaches the collector.
        mViewModel.collectUiStateFlow(this, { state: BootState -> state.controlUiState }, collect = { state ->
            when (state) {
                is ControlUiState.INIT -> {}
                is ControlUiState.MtSuccess -> checkFirstLaunch(state.bean?.agreements)
                is ControlUiState.ControlError -> {
                    // With no stored base URL the user is asked what to do; with one, the config
                    // request is tried instead.
                    if (ConfigHelper.baseUrl.isEmpty()) {
                        TipsDialog(this).show { BootTipsCallback(state, this@BootActivity, 0).invoke(it) }
                    } else {
                        mViewModel.sendUiIntent(BootIntent.MtConfig())
                    }
                }
                is ControlUiState.MtError -> checkFirstLaunch()
                is ControlUiState.Done -> {
                    // The shimmer is hidden only while it is visible, so repeated Done states do
                    // nothing.
                    binding.shimmer.run {
                        if (isShimmerVisible) {
                            hideShimmer()
                        }
                    }
                }
            }
        })
        //启动Shimmer动画
        binding.shimmer.run {
            startShimmer()
        }
        // Starts the startup flow whose states the collector above handles.
        mViewModel.sendUiIntent(BootIntent.Control())
    }

    override fun onDestroy() {
        // The shimmer is stopped before the base class tears down.
        binding.shimmer.run {
            if (isShimmerVisible) {
                hideShimmer()
            }
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun showAgreementDialog(agreements: MtConfigBean.AgreementsBean, activity: BootActivity, dialog: TipsDialog) {
            dialog.title(agreements.title)
            dialog.content(BootDialogCallback(agreements, 4)::invoke)
            dialog.negative(activity.getString(R.string.disagree), BootDialogCallback(activity, 2)::invoke)
            dialog.positive(activity.getString(R.string.agree), BootDialogCallback(activity, 3)::invoke)
        }

        @JvmStatic
        fun bindAgreementContent(agreements: MtConfigBean.AgreementsBean, view: AppCompatTextView) = view.apply {
            // Null content becomes empty text before the HTML is parsed, and LinkMovementMethod
            // makes the links inside it clickable.
            text = (agreements.content ?: "").fromHtmlCompat()
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(R.color.active_blue.getColor())
            gravity = Gravity.START
            removeLinksUnderline()
        }

        @JvmStatic
        fun exitApp(activity: BootActivity, dialog: TipsDialog) = ActivityManager.exit(activity)

        @JvmStatic
        fun openWelcomeAndFinish(activity: BootActivity, dialog: TipsDialog) {
            activity.startActivity(WelcomeActivity::class.intent)
            activity.finish()
        }

        @JvmStatic
        fun showControlError(state: ControlUiState, activity: BootActivity, dialog: TipsDialog) {
            // Expects a ControlError: any other state throws ClassCastException at this cast.
            dialog.content((state as ControlUiState.ControlError).msg)
            dialog.positive(activity.getString(R.string.retry), BootDialogCallback(activity, 0)::invoke)
            dialog.negative(activity.getString(R.string.exit), BootDialogCallback(activity, 1)::invoke)
        }

        @JvmStatic
        fun retryLoading(activity: BootActivity, dialog: TipsDialog) {
            // Restarts the shimmer so the retry looks like the first attempt, then sends the same
            // Control intent that main sends.
            activity.binding.shimmer.showShimmer(true)
            activity.mViewModel.sendUiIntent(BootIntent.Control())
        }
    }
}
