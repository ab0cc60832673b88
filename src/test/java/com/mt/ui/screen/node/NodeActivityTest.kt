/*
 * Tests the node picker screen and its list adapter under Robolectric. The activity test imports a
 * profile with one reachable node and one on a freed port, starts the service, then goes from the
 * tab list through a latency test to a choice, which is read back from the core. The adapter test
 * binds one-row lists outside any activity and checks how the configured discount and thresholds
 * turn a delay into text, colour or icon. After each test the socket is closed and Koin is
 * stopped.
 */
package com.mt.ui.screen.node

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.Profiles
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityNodeBindingImpl
import com.mt.databinding.ItemNodeBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.model.ProxyModel
import com.mt.idleUntil
import com.mt.ui.adapter.NodeAdapter
import com.mt.utils.withClash
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NodeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Node A's port: it accepts connections, so A gets a delay in the latency test.
     */
    private val proxyA = ServerSocket(0)
    /**
     * Views inflated outside an activity need a themed context; this one uses the app theme.
     */
    private val themed = ContextThemeWrapper(app, R.style.Theme_Mt)

    private fun await(cond: () -> Boolean) = idleUntil(cond).also { assertTrue(cond()) }

    @After
    fun tearDown() {
        proxyA.close()
        stopKoin()
    }

    /** The groups as tabs, the latency test of the group shown, and a choice that takes effect and closes the screen. */
    @Test
    fun latencyTestThenChooseANode() {
        Profiles.init()
        // The second port is bound and then closed, so connections to node B are refused.
        Profiles.importActive(Profiles.serve(Profiles.yaml(proxyA.localPort, ServerSocket(0).use { it.localPort })))
        // Kept so the service can be destroyed at the end of the test.
        val service = Profiles.startService()
        val activity = Robolectric.buildActivity(NodeActivity::class.java).setup().get()
        val views = activity.binding as ActivityNodeBindingImpl
        await { views.tabLayout.tabCount == 1 }
        assertEquals("Proxy", views.tabLayout.getTabAt(0)!!.text)
        // single() fails if the pager has created more than one page.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NodeFragment>().single()
        val list = page.binding.recyclerView
        // Binding of the i-th visible row, taken from its view holder.
        fun row(i: Int) = (list.getChildViewHolder(list.getChildAt(i)) as NodeAdapter.VH).binding
        await { list.childCount == 2 }
        assertEquals(listOf("A", "B"), (0..1).map { row(it).title })
        // A is the group's current node at the start.
        assertTrue(row(0).checked)

        // Starts the latency test of the group on screen; loading turns false when it is done.
        views.mboundView2.performClick()
        await { !views.loading && row(0).radioButton.text.isNotEmpty() }
        assertEquals("refused: no delay", "", row(1).radioButton.text.toString())

        // Choosing B selects it in the core and finishes the screen.
        row(1).root.performClick()
        await { activity.isFinishing }
        assertEquals("B", runBlocking { withClash { queryProxyGroup("Proxy", ProxySort.Default).now } })
        // A page whose view is destroyed and made again (the pager reuses its fragments) lists its nodes again
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        await { page.binding.recyclerView.adapter?.itemCount == 2 }
        service.destroy()
    }

    /**
     * Binds the single row by hand and then runs executePendingBindings, so the data-bound text,
     * colour and icon are applied before the caller reads them.
     */
    private fun bound(adapter: NodeAdapter, delay: Int): ItemNodeBinding {
        adapter.submitList(listOf(ProxyModel().apply { name = "n"; this.delay = delay }))
        val holder = adapter.createViewHolder(FrameLayout(themed), adapter.getItemViewType(0)) as NodeAdapter.VH
        adapter.bindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        return holder.binding
    }

    /**
     * A discount of 50 halves the delay before it is compared, so a delay of 150 shows as 75,
     * which is below colorBest (100) and so best; 200 shows as 100, which is below colorGood (200)
     * and so good; 400 shows as 200, which is neither and so poor.
     */
    private fun config(type: Int) = ConfigHelper.mtConfig(
        MtConfigBean(nodeDelayShow = MtConfigBean.NodeDelayShowType(type, discount = 50, colorBest = 100, colorGood = 200))
    )

    /**
     * Each adapter is attached to a RecyclerView with a layout manager before rows are bound.
     */
    private fun adapter() = NodeAdapter().also { RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed) }.adapter = it }

    /** The delay shown is scaled by the discount and coloured by the thresholds; one out of range shows nothing. */
    @Test
    fun delayDisplayThresholds() {
        // Type 0 shows the delay as coloured text with the icon hidden, while type 1 below shows
        // an icon.
        config(type = 0)
        val text = adapter()
        for ((delay, shown, color) in listOf(
            Triple(150, "75", R.color.signal_best),
            Triple(200, "100", R.color.signal_good),
            Triple(400, "200", R.color.signal_poor),
        )) {
            val row = bound(text, delay)
            assertEquals(shown, row.radioButton.text.toString())
            assertEquals("$delay", app.getColor(color), row.radioButton.currentTextColor)
            assertEquals(View.GONE, row.ivStatus.visibility)
        }
        // -1 and 32768 (one past Short.MAX_VALUE) both leave the text empty.
        for (outOfRange in listOf(-1, Short.MAX_VALUE + 1)) assertEquals("", bound(text, outOfRange).radioButton.text.toString())

        config(type = 1)
        val signal = adapter()
        // The same halving sets the icon: 150 becomes 75 (best), 300 becomes 150 (good), 500
        // becomes 250 (poor).
        for ((delay, icon) in listOf(150 to R.drawable.ic_signal_best, 300 to R.drawable.ic_signal_good, 500 to R.drawable.ic_signal_poor)) {
            val row = bound(signal, delay)
            assertEquals(View.VISIBLE, row.ivStatus.visibility)
            assertEquals("$delay", icon, shadowOf(row.ivStatus.drawable).createdFromResId)
        }
        // A negative delay gets no icon at all.
        assertNull(bound(signal, -1).ivStatus.drawable)
    }
}
