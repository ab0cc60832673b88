package com.mt.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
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

    fun checkFirstLaunch(agreements: MtConfigBean.AgreementsBean? = ConfigHelper.mtConfig?.agreements) {
        if (ConfigHelper.firstLaunch.not()) {
            checkLogged(UserHelper.auth.isNotEmpty())
            return
        }

        if (agreements?.content.isNullOrEmpty() || agreements?.show != true || agreements == null) {
            startActivity(WelcomeActivity::class.intent)
            finish()
            return
        }
        TipsDialog(this).show {
            title(agreements.title)
            content {
                text = (agreements.content ?: "").fromHtmlCompat()
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(R.color.active_blue.getColor())
                gravity = Gravity.START
                removeLinksUnderline()
            }
            negative(getString(R.string.disagree)) {
                ActivityManager.exit(this@BootActivity)
            }
            positive(getString(R.string.agree)) {
                startActivity(WelcomeActivity::class.intent)
                finish()
            }
        }
    }

    private fun checkLogged(logged: Boolean) {
        if (logged) {
            startActivity(MainActivity::class.intent)
        } else {
            startActivity(SignInActivity::class.intent)
        }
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

        mViewModel.collectUiStateFlow(this, { state: BootState -> state.controlUiState }, collect = { state ->
            when (state) {
                is ControlUiState.INIT -> {}
                is ControlUiState.MtSuccess -> checkFirstLaunch(state.bean?.agreements)
                is ControlUiState.ControlError -> {
                    if (ConfigHelper.baseUrl.isEmpty()) {
                        TipsDialog(this).show {
                            content(state.msg)
                            positive(getString(R.string.retry)) {
                                this@BootActivity.binding.shimmer.showShimmer(true)
                                mViewModel.sendUiIntent(BootIntent.Control())
                            }
                            negative(getString(R.string.exit)) {
                                ActivityManager.exit(this@BootActivity)
                            }
                        }
                    } else {
                        mViewModel.sendUiIntent(BootIntent.MtConfig())
                    }
                }
                is ControlUiState.MtError -> checkFirstLaunch()
                is ControlUiState.Done -> {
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
        mViewModel.sendUiIntent(BootIntent.Control())
    }

    override fun onDestroy() {
        binding.shimmer.run {
            if (isShimmerVisible) {
                hideShimmer()
            }
        }
        super.onDestroy()
    }
}
