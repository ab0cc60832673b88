/*
 * Lists the proxy groups Clash reports as tabs in a pager, with one NodeFragment per group, and
 * serves the back and speed-test requests. speedTest reuses the group names fetched in main to
 * find the group on screen, and every fragment is given chooseDone, so choosing a node closes the
 * screen.
 */
package com.mt.ui.screen.node

import com.google.android.material.tabs.TabLayoutMediator
import com.mt.base.BaseActivity
import com.mt.base.BaseFragmentStateAdapter
import com.mt.databinding.ActivityNodeBinding
import com.mt.utils.applyStatus
import com.mt.utils.withClash

/** The node choice: a tab for each selectable group, its nodes, and the latency test of the group shown. */
class NodeActivity : BaseActivity<ActivityNodeBinding, NodeActivity.Request>({ ActivityNodeBinding.inflate(it) }) {

    enum class Request { Previous, SpeedTest }

    // Both are set in main before the request loop starts, and that loop is the only caller of
    // speedTest, so they are never read unset.
    private lateinit var mGroupNames: List<String>
    private lateinit var mAdapter: BaseFragmentStateAdapter

    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        mGroupNames = withClash { queryGroupNames(this) }
        val fragments = mGroupNames.mapIndexed { position, name ->
            NodeFragment.instance(position, name).also { it.chooseDone = ::chooseDone }
        }
        mAdapter = BaseFragmentStateAdapter(this, fragments, mGroupNames)
        binding.viewPager.adapter = mAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = mAdapter.getPageTitle(position)
        }.attach()

        for (request in requests) when (request) {
            Request.Previous -> backPressed()
            Request.SpeedTest -> speedTest()
        }
    }

    /** Measures the delay of each node of the group shown, then lists them again. */
    private suspend fun speedTest() {
        val position = binding.viewPager.currentItem
        // With no groups there is nothing to test.
        val name = mGroupNames.getOrNull(position) ?: return
        val fragment = mAdapter.getPageFragment(position) as NodeFragment
        binding.setLoading(true)
        withClash { checkGroupHealth(this, name) }
        // The list is reloaded only after the health check returns, so it shows the new delays.
        fragment.proxies()
        binding.setLoading(false)
    }

    /** A node was chosen in the first group: back to the main screen. */
    fun chooseDone(groupTitle: String, proxyTitle: String) = finish()
}
