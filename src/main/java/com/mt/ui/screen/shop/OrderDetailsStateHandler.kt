/*
 * Routes details UI states to the order details screen: Loading shows or dismisses the activity's
 * loading dialog, Success passes config and order data to loadOrderUi, and Error opens a
 * TipsDialog through ShopTipsDialogCallback. The other functions all take an activity and a
 * dialog. One fills the error dialog with back and retry buttons, one sends a fresh details
 * intent, and one finishes the activity.
 */
package com.mt.ui.screen.shop

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.DetailsUiState

internal object OrderDetailsStateHandler {

    fun handleState(activity: OrderDetailsActivity, state: DetailsUiState) {
        when(state) {
            is DetailsUiState.INIT -> {/* nothing */}
            is DetailsUiState.Loading -> if(state.show) activity.loadingDialog.show()
            else activity.loadingDialog.dismiss()
            is DetailsUiState.Success -> {
                val configBean = state.configBean
                val orderBean = state.bean
                activity.loadOrderUi(configBean, orderBean)
            }
            is DetailsUiState.Error -> {
                TipsDialog(activity).show { ShopTipsDialogCallback(0, activity, state).invoke(this) }
            }

        }
    }


    fun buildErrorDialog(
        activity: OrderDetailsActivity,
        state: DetailsUiState,
        dialog: TipsDialog
    ) {
        dialog.title(activity.getString(R.string.failed_query_order))
        // The cast requires state to be DetailsUiState.Error; any other state throws
        // ClassCastException here.
        dialog.content((state as DetailsUiState.Error).msg)

        val negativeText = activity.getString(R.string.back)

        dialog.negative(negativeText, onClick = OrderDetailsTipsFunction(activity,0)::invoke)

        val positive = activity.getString(R.string.retry)
        dialog.positive(positive, onClick = OrderDetailsTipsFunction(activity,1)::invoke)
    }


    fun refreshOrderDetails(
        activity: OrderDetailsActivity,
        dialog: TipsDialog
    ) {
        activity.mViewModel.sendUiIntent(OrderIntent.Details())
    }

    fun finishActivity(
        activity: OrderDetailsActivity,
        dialog: TipsDialog
    ) {
        activity.finish()
    }
}
