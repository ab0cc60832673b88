/*
 * Shows one plan in a bottom sheet, using a PlanDetailModel held in the shop view model's
 * selectedPlan, which the opening screen sets before showing it. main observes that value and
 * handles the Close and BuyNow requests. onPlanDetailLoaded fills the title, traffic, price and
 * feature list. BuyNow opens PlanConfigActivity for the selected plan and closes the sheet.
 */
package com.mt.ui.screen.shop

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelStoreOwner
import com.github.kr328.clash.common.util.intent
import com.mt.base.BaseBottomSheet
import com.mt.databinding.SheetPlanDetailBinding
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.adapter.PlanDetailAdapter
import com.mt.ui.vm.ShopViewModel
import com.mt.utils.id
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.name
import com.mt.utils.traffic

/** Bottom sheet with a plan's features; with showPriceAndAction it also shows the price and "buy now". */
class PlanDetailSheet : BaseBottomSheet<SheetPlanDetailBinding, PlanDetailSheet.Request>({ inflateBinding(it) }) {

    enum class Request { BuyNow, Close }

    // The shop view model of the activity that selected the plan
    @Suppress("UNCHECKED_CAST")
    private val mShopViewModel: ShopViewModel by lazy(
        PlanDetailShopViewModelProducer(this, null, ShopDispatchThunk(this, 2) as () -> ViewModelStoreOwner, null, null)
    )

    // Lists the model's features.
    private val rvAdapter by lazy { PlanDetailAdapter() }

    override suspend fun main() {
        binding.setSheet(this)
        binding.recyclerView.adapter = rvAdapter
        // Observed with the view's lifecycle owner, so updates stop once the sheet's view is
        // destroyed.
        mShopViewModel.selectedPlan.observe(
            viewLifecycleOwner, PlanDetailSheetObserver(ShopTipsDialogFunction(this, 1)::invoke)
        )

        for (request in requests) {
            when (request) {
                Request.Close -> dismiss()
                Request.BuyNow -> {
                    // With no selected plan, the activity opens with id 0, an empty name and 0
                    // traffic.
                    val item = mShopViewModel.selectedPlan.value?.item
                    startActivity(
                        PlanConfigActivity::class.intent
                            .id(item?.id ?: 0)
                            .name(item?.name ?: "")
                            .traffic(item?.transfer_enable ?: 0L)
                    )
                    dismiss()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): SheetPlanDetailBinding = SheetPlanDetailBinding.inflate(inflater)

        /**
         * Hands back the host activity as the view-model store owner; requireActivity throws when
         * the sheet is not attached.
         */
        @JvmStatic
        fun loadPlanDetail(sheet: PlanDetailSheet): ViewModelStoreOwner = sheet.requireActivity()

        @JvmStatic
        fun onPlanDetailLoaded(sheet: PlanDetailSheet, model: PlanDetailModel) {
            val item = model.item
            // The price shown comes from the first priced cycle in payCycles order. A plan without
            // a month price but with a year price shows the year amount and "/" plus the year
            // text. With no item, the description is null and the price is only the symbol and a
            // space.
            val cycle = item?.let { PlanConfigActivity.payCycles(it).firstOrNull() }
            sheet.binding.apply {
                setTitle(item?.name)
                setSubtitle(item?.transfer_enable.matchTrafficUnlimited())
                setDescription(cycle?.cycle?.let { "/$it" })
                setPrice("${model.symbol} ${cycle?.amount.orEmpty()}")
                // Without showPriceAndAction, the price and buy-now part stay collapsed.
                setExpanded(model.showPriceAndAction)
            }
            sheet.rvAdapter.submitList(model.features)
        }
    }
}
