/*
 * Runs a first-launch onboarding pager with one WelcomeFragment per image, each paired by position
 * with a title and a text, plus a row of dots that track and select the current page. A
 * page-change callback keeps the skip button, the done label and the dot highlights in step with
 * the pager. Skip, or done on the last page, marks first launch as finished through ConfigHelper.
 * It then opens MainActivity when UserHelper.auth is non-empty, otherwise SignInActivity.
 */
package com.mt.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.common.util.intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.BaseFragmentStateAdapter
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityWelcomeBinding
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.utils.dp
import com.mt.utils.gone
import com.mt.utils.visible
import kotlin.math.max

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, Any>({ ActivityWelcomeBinding.inflate(it) }) {

    // Sets the page count; the title and text lists are read at the same positions, so each must
    // hold at least as many entries as this list.
    private val mPicList: ArrayList<Int> by lazy {
        arrayListOf(
            R.drawable.pic_welcome_1,
            R.drawable.pic_welcome_2,
            R.drawable.pic_welcome_3,
        )
    }

    // Built lazily from a WelcomeCallback cast to a list supplier; the cast is unchecked, so a
    // wrong type only shows up when main() first reads the list.
    @Suppress("UNCHECKED_CAST")
    private val mTitleList: ArrayList<String> by lazy(WelcomeCallback(this, 0) as () -> ArrayList<String>)

    @Suppress("UNCHECKED_CAST")
    private val mTextList: ArrayList<String> by lazy(WelcomeCallback(this, 1) as () -> ArrayList<String>)

    // Finishes after starting the next screen so that back does not return to the welcome pages.
    private fun checkLogged(isLogin: Boolean) {
        startActivity(
            if (isLogin) {
                MainActivity::class.intent
            } else {
                SignInActivity::class.intent
            }
        )
        finish()
    }

    override fun initBar() {
        // Immersive bar setup that also hides the navigation bar
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarAlpha(0.0f)
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        immersionBar.init()
    }

    override suspend fun main() {
        val fragmentList = ArrayList<WelcomeFragment>()

        // A single LayoutParams instance is shared by every dot: a 10dp square with a 6dp margin
        // on either side.
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            width = 10.dp
            height = 10.dp
            marginStart = 6.dp
            marginEnd = 6.dp
        }

        mPicList.forEach {
            // Before the add, fragmentList.size equals the current index, so image 0 gets title 0
            // and text 0, image 1 gets entry 1, and so on.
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

        // Child order matches page order because each dot was added in the same loop as its
        // fragment.
        binding.llPoint.children.forEachIndexed { index, view ->
            (view as AppCompatImageView).setOnClickListener {
                binding.viewpager.setCurrentItem(index, true)
            }
        }

        binding.viewpager.apply {
            adapter = BaseFragmentStateAdapter(this@WelcomeActivity, fragmentList)
            // With 3 pages this is 2, so every page stays built; max keeps it at least 1 for one
            // page or none, since ViewPager2 rejects 0.
            offscreenPageLimit = max(fragmentList.size - 1, 1)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The last page hides skip and shows the enter label; any other page shows
                    // skip and the next-page label.
                    if (position == fragmentList.size - 1) {
                        binding.tvSkip.gone()
                        binding.tvDone.text = getString(R.string.enter_now)
                    } else {
                        binding.tvSkip.visible()
                        binding.tvDone.text = getString(R.string.next_page)
                    }

                    // Exactly one dot, the one at the selected position, gets the filled drawable.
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
            // The flag is saved before routing, so it is set whether or not the user is signed in.
            ConfigHelper.firstLaunchDone()
            checkLogged(UserHelper.auth.isNotEmpty())
        }

        binding.slDone.setOnClickListener {
            // On the last page done acts like skip; otherwise it moves ahead one page with
            // animation.
            if (binding.viewpager.currentItem == fragmentList.size - 1) {
                ConfigHelper.firstLaunchDone()
                checkLogged(UserHelper.auth.isNotEmpty())
            } else {
                binding.viewpager.setCurrentItem(binding.viewpager.currentItem + 1, true)
            }
        }
    }

    companion object {
        /**
         * Page titles in page order, read from the activity's resources; the count and order must
         * match mPicList.
         */
        @JvmStatic
        fun defaultTitleList(activity: WelcomeActivity) = arrayListOf(
            activity.getString(R.string.welcome_title_1),
            activity.getString(R.string.welcome_title_2),
            activity.getString(R.string.welcome_title_3),
        )

        @JvmStatic
        fun defaultTextList(activity: WelcomeActivity) = arrayListOf(
            activity.getString(R.string.welcome_text_1),
            activity.getString(R.string.welcome_text_2),
            activity.getString(R.string.welcome_text_3),
        )
    }
}
