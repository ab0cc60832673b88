/*
 * Shows commission records, each row with the earned amount and the record's time. It fills the
 * same `code` and `label` binding fields as the invite code rows. Here `code` holds the formatted
 * amount, and the time is turned from seconds to milliseconds.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.databinding.ItemInviteRecordBinding
import com.mt.domain.bean.CommissionBean
import com.mt.utils.format
import com.mt.utils.toPriceShow

class InviteRecordAdapter : BaseQuickAdapter<CommissionBean, InviteRecordAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: CommissionBean?) = holder.binding.run {
        // The amount is passed on even when the item or get_amount is null, so toPriceShow decides
        // what a missing amount shows.
        code = item?.get_amount.toPriceShow()
        // Seconds times 1000 gives milliseconds, and a missing time becomes 0. The pattern comes
        // from OooO0O0_2.OooOOO0, as for invite codes.
        label = ((item?.created_at ?: 0L) * 1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemInviteRecordBinding = ItemInviteRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
