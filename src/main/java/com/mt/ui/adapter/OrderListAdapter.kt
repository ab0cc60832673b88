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
            status = plan?.name.orEmpty()
            title = item?.total_amount.toPriceShow()
            time = ((item?.created_at ?: 0L) * 1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            when (item?.status) {
                0 -> {
                    amount = context.getString(R.string.order_pending_payment)
                    dotView.setBackgroundColor(getColor(R.color.red))
                }

                1 -> {
                    amount = context.getString(R.string.order_pending_active)
                    dotView.setBackgroundColor(getColor(R.color.warning_yellow))
                }

                2 -> {
                    amount = context.getString(R.string.order_canceled)
                    dotView.setBackgroundColor(getColor(R.color.text_unimportant_dark))
                }

                3 -> {
                    amount = context.getString(R.string.order_completed)
                    dotView.setBackgroundColor(getColor(R.color.green))
                }

                4 -> {
                    amount = context.getString(R.string.order_converted)
                    dotView.setBackgroundColor(getColor(R.color.active_blue))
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
