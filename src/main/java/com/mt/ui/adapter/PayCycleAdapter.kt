package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.databinding.ItemPayCycleBinding
import com.mt.domain.model.PayCycleModel
import com.mt.utils.format

class PayCycleAdapter : BaseQuickAdapter<PayCycleModel, PayCycleAdapter.VH>() {

    var currencySymbol: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun onBindViewHolder(holder: VH, position: Int, item: PayCycleModel?) {
        val price = item?.price?.toDouble()?.div(100)?.format(minimumFractionDigits = 2, maximumFractionDigits = 2)
        holder.binding.title = "$currencySymbol $price"
        holder.binding.value = item?.cycle
        holder.binding.shadowLayout.isSelected = item?.checked == true
        holder.binding.isSelected = item?.checked == true
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemPayCycleBinding = ItemPayCycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
