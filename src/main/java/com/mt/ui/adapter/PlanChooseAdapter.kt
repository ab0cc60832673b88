/*
 * Renders each subscription plan as a row with its name, one headline price and its traffic
 * allowance. onBindViewHolder picks the first billing period, in a fixed order, that has a price,
 * formats it with toPriceShow and puts currencySymbol in front of it. Changing currencySymbol
 * affects only rows bound after the change.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.data.ENV
import com.mt.databinding.ItemPlanChooseBinding
import com.mt.domain.bean.PlanBean
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.toPriceShow

class PlanChooseAdapter : BaseQuickAdapter<PlanBean, PlanChooseAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemPlanChooseBinding = ItemPlanChooseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**货币符号*/
    var currencySymbol: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun onBindViewHolder(holder: VH, position: Int, item: PlanBean?) {
        // first billing period of the plan that has a price
        val key = listOf(
            ENV.DICT.MONTH_PRICE_TEXT to item?.month_price,
            ENV.DICT.QUARTER_PRICE_TEXT to item?.quarter_price,
            ENV.DICT.HALF_YEAR_PRICE_TEXT to item?.half_year_price,
            ENV.DICT.YEAR_PRICE_TEXT to item?.year_price,
            ENV.DICT.TWO_YEAR_PRICE_TEXT to item?.two_year_price,
            ENV.DICT.THREE_YEAR_PRICE_TEXT to item?.three_year_price,
            ENV.DICT.ONETIME_PRICE_TEXT to item?.onetime_price
        ).firstOrNull {
            // The order is month, quarter, half-year, year, two-year, three-year, one-time. For
            // example, a plan with only year_price and onetime_price set shows the year price,
            // with a slash and the YEAR_PRICE_TEXT label as its unit.
            it.second != null
        }
        /**
         * If no period is priced, or the item is null, the label and the price both become empty
         * strings, so the row still shows the currency symbol and a bare slash.
         */
        val key1 = key?.first ?: ""
        val priceText = key?.second?.toPriceShow() ?: ""
        holder.binding.apply {
            setTitle(item?.name)
            setSubtitle("$currencySymbol $priceText")
            setUnit("/$key1")
            setPrice(item?.transfer_enable?.matchTrafficUnlimited())
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlanChooseAdapter.VH {
        return VH(parent)
    }
}
