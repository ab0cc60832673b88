package com.mt.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.common.util.getIntent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.o0OoOo0_2
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.BaseFragmentStateAdapter
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityWelcomeBinding
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.utils.getDp
import com.mt.utils.gone
import com.mt.utils.visible
import kotlin.math.max

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, Any>({ ActivityWelcomeBinding.inflate(it) }) {

    private val mPicList: ArrayList<Int> by lazy {
        arrayListOf(
            R.drawable.pic_welcome_1,
            R.drawable.pic_welcome_2,
            R.drawable.pic_welcome_3,
        )
    }

    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.welcome_title_1),
            getString(R.string.welcome_title_2),
            getString(R.string.welcome_title_3),
        )
    }

    private val mTextList: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.welcome_text_1),
            getString(R.string.welcome_text_2),
            getString(R.string.welcome_text_3),
        )
    }

    private fun checkLogged(isLogin: Boolean) {
        startActivity(
            if (isLogin) {
                getIntent(MainActivity::class)
            } else {
                getIntent(SignInActivity::class)
            }
        )
        finish()
    }

    override fun initBar() {
        // Immersive bar setup that also hides the navigation bar
        val immersionBar = o0OoOo0_2.OooO00o.OooO0O0(this, false)
        immersionBar.OooOO0O.OooO0OO = 0.0f
        immersionBar.OooO0o(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        immersionBar.OooO0oO()
    }

    override suspend fun main() {
        val fragmentList = ArrayList<WelcomeFragment>()

        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            width = 10.getDp()
            height = 10.getDp()
            marginStart = 6.getDp()
            marginEnd = 6.getDp()
        }

        mPicList.forEach {
            val title = mTitleList[fragmentList.size]
            val text = mTextList[fragmentList.size]
            fragmentList.add(
                WelcomeFragment.instance(it, title, text)
            )
            binding.llPoint.addView(AppCompatImageView(this).apply {
                layoutParams = params
                setBackgroundResource(R.drawable.ic_welcome_radio_false)
            })
        }

        binding.llPoint.children.forEachIndexed { index, view ->
            (view as AppCompatImageView).setOnClickListener {
                binding.viewpager.setCurrentItem(index, true)
            }
        }

        binding.viewpager.apply {
            adapter = BaseFragmentStateAdapter(this@WelcomeActivity, fragmentList)
            offscreenPageLimit = max(fragmentList.size - 1, 1)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == fragmentList.size - 1) {
                        binding.tvSkip.gone()
                        binding.tvDone.text = getString(R.string.enter_now)
                    } else {
                        binding.tvSkip.visible()
                        binding.tvDone.text = getString(R.string.next_page)
                    }

                    binding.llPoint.children.forEachIndexed { index, view ->
                        (view as AppCompatImageView).setBackgroundResource(
                            if (position == index) R.drawable.ic_welcome_radio_true
                            else R.drawable.ic_welcome_radio_false
                        )
                    }
                }
            })

            setCurrentItem(0, false)
        }

        binding.tvSkip.setOnClickListener {
            ConfigHelper.firstLaunchDone()
            checkLogged(UserHelper.auth.isNotEmpty())
        }

        binding.slDone.setOnClickListener {
            if (binding.viewpager.currentItem == fragmentList.size - 1) {
                ConfigHelper.firstLaunchDone()
                checkLogged(UserHelper.auth.isNotEmpty())
            } else {
                binding.viewpager.setCurrentItem(binding.viewpager.currentItem + 1, true)
            }
        }
    }
}
