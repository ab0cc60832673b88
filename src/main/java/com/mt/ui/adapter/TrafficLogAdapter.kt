/*
 * Shows one traffic log entry per row: u and d are read as doubles, with 0 for a missing item or
 * field, and each is formatted on its own and as their sum. record_at is multiplied by 1000 before
 * it is formatted with a decoded string argument.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.ByteStringDecoder
import com.mt.databinding.ItemTrafficLogBinding
import com.mt.domain.bean.TrafficLogBean
import com.mt.utils.flowAutoShow
import com.mt.utils.format

class TrafficLogAdapter : BaseQuickAdapter<TrafficLogBean, TrafficLogAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemTrafficLogBinding = ItemTrafficLogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TrafficLogBean?) {
        val index = (item?.u ?: 0L).toDouble()
        val index2 = (item?.d ?: 0L).toDouble()
        // The total is summed before formatting, so u = 1024 and d = 2048 give 3072 as its input.
        val i = index + index2
        holder.binding.apply {
            setDate(index.flowAutoShow())
            setTime(index2.flowAutoShow())
            setName(i.flowAutoShow())
            setValue((item?.record_at ?: 0L).times(1000).format(
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            ))
        }
    }
}
