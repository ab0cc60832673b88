/*
 * Binds payment-cycle rows that show a price with a currency symbol, the cycle value, and a
 * selected state taken from the item's checked flag.
 */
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

    /**
     * Read on every bind, so a new value appears only on rows bound after it is set.
     */
    var currencySymbol: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun onBindViewHolder(holder: VH, position: Int, item: PayCycleModel?) {
        // price is in hundredths: 1999 becomes 19.99, always shown with two decimals.
        val price = item?.price?.toDouble()?.div(100)?.format(decMin = 2, decMax = 2)
        holder.binding.setTitle("$currencySymbol $price")
        holder.binding.setValue(item?.cycle)
        // Both slView and the binding's selected variable follow checked.
        holder.binding.slView.isSelected = item?.checked == true
        holder.binding.setSelected(item?.checked == true)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemPayCycleBinding = ItemPayCycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
