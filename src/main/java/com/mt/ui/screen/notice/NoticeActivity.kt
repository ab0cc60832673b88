/*
 * Shows a refreshable list of notices and opens the detail screen for a notice when a child view
 * of its item is clicked. main() sets up the status bar, toolbar, pull-to-refresh and the adapter
 * with a loading state view. Only then does it attach collectors to the view model's load-intent
 * and UI-state flows and send the first Notice intent. Success filters the list and switches the
 * state view to "no data". Error clears the list and shows the message. Done stops the refresh
 * spinner.
 */
package com.mt.ui.screen.notice

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityNoticeBinding
import com.mt.domain.bean.NoticeBean
import com.mt.ui.adapter.NoticeAdapter
import com.mt.ui.screen.node.NodeItemChildClickListener
import com.mt.ui.intent.NoticeIntent
import com.mt.ui.state.NoticeState
import com.mt.ui.state.NoticeUiState
import com.mt.ui.vm.NoticeViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.content
import com.mt.utils.inflateStateView
import com.mt.utils.time
import com.mt.utils.title
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description：通知页面
 */
class NoticeActivity : BaseActivity<ActivityNoticeBinding, Any>(
    ActivityNoticeBinding::inflate
) {
    private val rvAdapter by lazy {
        NoticeAdapter()
    }

    private val mViewModel: NoticeViewModel by viewModel()

    override suspend fun main() {

        applyStatus()

        applyToolbar()

        applyRefresh {
            mViewModel.sendUiIntent(NoticeIntent.Notice())
        }
        binding.recyclerView.adapter = rvAdapter

        rvAdapter.apply {
            isStateViewEnable = true
            // The loading animation shows while the adapter has no items, until the first success
            // or error replaces it.
            stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
            // Clicks on R.id.slView inside an item go to NodeItemChildClickListener, built with
            // this activity and 1; the cast to a NoticeBean listener is unchecked.
            @Suppress("UNCHECKED_CAST")
            addOnItemChildClickListener(R.id.slView, NodeItemChildClickListener(this@NoticeActivity, 1) as BaseQuickAdapter.OnItemChildClickListener<NoticeBean>)
        }

        mViewModel.collectLoadIntentFlow(this@NoticeActivity){ intent->
            when (intent) {
                is LoadUiIntent.ToLogin -> {
                    ActivityManager.toLogin(this)
                }
                else -> {}
            }
        }

        mViewModel.collectUiStateFlow(
            this@NoticeActivity,
            NoticeState::noticeUiState
        ){ state ->
            when (state) {
                is NoticeUiState.NoticeSuccess -> {
                    //只保留显示且未被标签排除的公告
                    val list = state.list.filter {
                        // Keeps items whose show is exactly 1 and whose tags do not contain the
                        // value returned by OooO0O0_2.OooOOO0; null tags never exclude an item.
                        // For example, an item with show = 0 is dropped.
                        it.show == 1 && !(it.tags?.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) == true)
                    }.toMutableList()
                    rvAdapter.submitList(list)
                    // This is set after submitting, so a list that is empty after filtering shows
                    // "no data" instead of the loading animation.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }
                is NoticeUiState.NoticeError -> {
                    // Clearing old items makes the state view, with the error message, visible.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, state.msg)
                }
                is NoticeUiState.NoticeDone -> {
                    // The spinner is stopped only by Done, not by success or error.
                    binding.refreshLayout.isRefreshing = false
                }
                is NoticeUiState.INIT -> {}
            }
        }

        mViewModel.sendUiIntent(NoticeIntent.Notice())
    }

    companion object {
        @JvmStatic
        fun onItemChildClick(activity: NoticeActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A null item does nothing.
            val node = adapter.getItem(position) as NoticeBean?
            //查看详情
            node?.let {
                // A missing title or content is passed as an empty string, and a missing
                // created_at as 0.
                activity.startActivity(NoticeDetailActivity::class.intent
                    .title(it.title?:"")
                    .content(it.content?:"")
                    .time(it.created_at?:0))
            }
        }
    }
}
