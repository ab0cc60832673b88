/*
 * Binds each ticket message to a chat-style row: the text and a formatted timestamp go into the
 * binding, and the bubble is aligned, inset and coloured by whether is_me is true. The view holder
 * inflates its own binding from the parent, so onCreateViewHolder only passes the parent along and
 * all per-item state is applied in onBindViewHolder.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemTicketMsgBinding
import com.mt.domain.bean.TicketMsgBean
import com.mt.utils.dp
import com.mt.utils.formatQQTime
import com.mt.utils.getColor

class TicketMsgAdapter : BaseQuickAdapter<TicketMsgBean.MessageBean, TicketMsgAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemTicketMsgBinding = ItemTicketMsgBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TicketMsgBean.MessageBean?) {
        holder.binding.apply {
            //单元格渲染
            title = item?.message
            // A null item or created_at falls back to 0L, and the value is multiplied by 1000
            // before formatting, e.g. 1700 becomes 1700000.
            body = (item?.created_at ?: 0L).times(1000).formatQQTime()
            // Fresh layout params are assigned on every bind so a recycled row never keeps the
            // previous message's gravity or margins.
            messageView.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity =
                    if (item?.is_me == true) Gravity.END else Gravity.START
                setMargins(16.dp, 10.dp, 16.dp, 0)
            }
            shadowLayout.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity =
                    if (item?.is_me == true) Gravity.END else Gravity.START
                // Own messages get a 50dp inset on the start side and 16dp on the end, and other
                // messages the reverse, leaving a wide gap on the side opposite the bubble.
                setMargins(
                    if (item?.is_me == true) 50.dp else 16.dp,
                    8.dp,
                    if (item?.is_me == true) 16.dp else 50.dp,
                    0.dp
                )
            }
            val color = (if (item?.is_me == true) R.color.dark else R.color.active_blue).getColor()
            shadowLayout.apply {
                setLayoutBackground(color)
            }
        }
    }
}
