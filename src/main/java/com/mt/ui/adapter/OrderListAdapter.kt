/*
 * Binds order rows: plan name, formatted total, creation time, and a status label with a coloured
 * dot. The numeric status selects both the label string and the dot colour.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.databinding.ItemOrderBinding
import com.mt.domain.bean.OrderBean
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.toPriceShow

class OrderListAdapter : BaseQuickAdapter<OrderBean, OrderListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderBean?) {
        holder.binding.apply {
            val plan = item?.plan
            setStatus(plan?.name.orEmpty())
            // toPriceShow is called directly on the nullable total_amount, and its result becomes
            // the row title.
            setTitle(item?.total_amount.toPriceShow())
            // created_at is in seconds and is scaled by 1000 to milliseconds, and null becomes 0.
            setTime(((item?.created_at ?: 0L) * 1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
            // Status codes map as follows: 0 is pending payment in red, 1 is pending activation in
            // yellow, 2 is canceled in a muted text colour, 3 is completed in green, and 4 is
            // converted in blue. Any other value, or null, sets neither the label nor the dot, so
            // those views keep their values from an earlier bind.
            when (item?.status) {
                0 -> {
                    // setAmount receives the status label, while setStatus above receives the plan
                    // name.
                    setAmount(context.getString(R.string.order_pending_payment))
                    dotState.setBackgroundColor(R.color.red.getColor())
                }

                1 -> {
                    setAmount(context.getString(R.string.order_pending_active))
                    dotState.setBackgroundColor(R.color.warning_yellow.getColor())
                }

                2 -> {
                    setAmount(context.getString(R.string.order_canceled))
                    dotState.setBackgroundColor(R.color.text_unimportant_dark.getColor())
                }

                3 -> {
                    setAmount(context.getString(R.string.order_completed))
                    dotState.setBackgroundColor(R.color.green.getColor())
                }

                4 -> {
                    setAmount(context.getString(R.string.order_converted))
                    dotState.setBackgroundColor(R.color.active_blue.getColor())
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH (
        parent: ViewGroup,
        val binding: ItemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
