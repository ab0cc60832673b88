/*
 * Turns order intents into calls on an ApiRepository and folds the results into one OrderState,
 * with each request path changing only its own sub-state through private copy helpers.
 * handleIntent picks the path by intent type. Details chains a user-config request into an
 * order-details request for tradeNo. Check polls the order status by sending itself again until a
 * non-zero code arrives, then asks for Details. Checkout, Cancel, List and PaymentList each make
 * one request, and three flags carry state from one intent to the next.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.CancelUiState
import com.mt.ui.state.CheckoutUiState
import com.mt.ui.state.DetailsUiState
import com.mt.ui.state.ListUiState
import com.mt.ui.state.OrderState
import com.mt.ui.state.PaymentListUiState
import kotlinx.coroutines.delay

class OrderViewModel(private val api: ApiRepository) : BaseViewModel<OrderState, OrderIntent>() {
    /**
     * Read when the request runs by Details and Check, so it must be assigned before either intent
     * is sent.
     */
    var tradeNo = ""

    /**
     * Lets the details error state be sent at most once for this view model; later failures of
     * either details request are dropped.
     */
    private var mFirstDetail = true
    /**
     * Cleared once a check returns non-zero, after which every Check intent returns at once,
     * ending polling for good.
     */
    private var mOpenCheck = true
    /**
     * The first status check runs at once; every later one waits 3000 ms first.
     */
    private var mFirstCheck = true

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is OrderIntent.Details -> {
                // Order details are requested only after user config succeeds, because the success
                // state needs both. Loading is switched on in the outer onStart and off either in
                // the inner onComplete or in the outer onError, so each path switches it off once
                // when intent.loading is true.
                requestWithFlow(
                    request = { api.userConfig() },
                    onStart = { if (intent.loading) sendUiState { it.withDetailsLoadingOn() } },
                    onSuccess = { userConfig ->
                        requestWithFlow(
                            request = { api.orderDetails(tradeNo) },
                            onSuccess = { order -> sendUiState { it.withDetailsSuccess(userConfig, order) } },
                            onError = { msg ->
                                if (mFirstDetail) {
                                    mFirstDetail = false
                                    sendUiState { it.withDetailsError(msg) }
                                }
                            },
                            onComplete = { if (intent.loading) sendUiState { it.withDetailsLoadingOff() } }
                        )
                    },
                    onError = { msg ->
                        if (intent.loading) sendUiState { it.withDetailsLoadingOff() }
                        if (mFirstDetail) {
                            mFirstDetail = false
                            sendUiState { it.withDetailsError(msg) }
                        }
                    }
                )
            }

            is OrderIntent.Check -> {
                // Stops the queued Check intents that are still arriving after polling has ended.
                if (!mOpenCheck) return
                requestWithFlow(
                    request = {
                        if (!mFirstCheck) delay(3000L)
                        mFirstCheck = false
                        api.orderCheck(tradeNo)
                    },
                    onSuccess = { checkCode ->
                        if (checkCode == 0) {
                            // Code 0 means not finished, so Check is queued again. For codes 0, 0,
                            // 1 the requests go out at about 0 s, 3 s and 6 s, and the third one
                            // switches to Details.
                            sendUiIntent(OrderIntent.Check)
                        } else {
                            // Polling is stopped before details are refreshed with loading shown,
                            // so no further check follows.
                            mOpenCheck = false
                            sendUiIntent(OrderIntent.Details(true))
                        }
                    }
                )
            }

            is OrderIntent.Checkout -> {
                requestAnyWithFlow(
                    true,
                    request = { api.orderCheckout(intent.request) },
                    onSuccess = { apiResponse ->
                        val data = apiResponse?.data
                        if (data is Boolean) {
                            sendUiIntent(OrderIntent.Details(data))
                        } else if (data is String) {
                            sendUiState { it.withCheckoutResult(apiResponse) }
                        }
                    }
                )
            }

            is OrderIntent.List -> {
                // If onComplete runs after success or error, Done overwrites that listUiState, so
                // the UI has to consume the earlier state as it arrives.
                requestWithFlow(
                    request = { api.orderList() },
                    onSuccess = { list -> sendUiState { it.withListSuccess(list) } },
                    onError = { msg -> sendUiState { it.withListError(msg) } },
                    onComplete = { sendUiState { it.withListDone() } }
                )
            }

            is OrderIntent.Cancel -> {
                requestWithFlow(
                    true,
                    request = { api.orderCancel(intent.request) },
                    onSuccess = { checked ->
                        if (!checked) {
                            sendUiState { it.withCancelError() }
                        }
                    }
                )
            }

            is OrderIntent.PaymentList -> {
                requestWithFlow(
                    request = { api.paymentList() },
                    onSuccess = { paymentList -> sendUiState { it.withPaymentList(paymentList) } }
                )
            }
        }
    }

    /**
     * Every sub-state starts at INIT until its intent has produced a result.
     */
    override suspend fun initUiState(): OrderState {
        return OrderState(
            detailsUiState = DetailsUiState.INIT,
            paymentListUiState = PaymentListUiState.INIT,
            cancelUiState = CancelUiState.INIT,
            listUiState = ListUiState.INIT,
            checkoutUiState = CheckoutUiState.INIT
        )
    }

    /**
     * Each helper replaces one field through the data class copy and keeps the other sub-states as
     * they were.
     */
    private fun OrderState.withDetailsLoadingOn() = copy(detailsUiState = DetailsUiState.Loading(true))
    private fun OrderState.withDetailsSuccess(userConfig: UserConfigBean, order: OrderBean) = copy(detailsUiState = DetailsUiState.Success(userConfig, order))
    private fun OrderState.withDetailsError(msg: String) = copy(detailsUiState = DetailsUiState.Error(msg))
    private fun OrderState.withDetailsLoadingOff() = copy(detailsUiState = DetailsUiState.Loading(false))

    private fun OrderState.withPaymentList(list: List<PaymentBean>) = copy(paymentListUiState = PaymentListUiState.Success(list))

    private fun OrderState.withCancelError() = copy(cancelUiState = CancelUiState.Error)

    private fun OrderState.withListSuccess(list: List<OrderBean>) = copy(listUiState = ListUiState.Success(list))
    private fun OrderState.withListError(msg: String) = copy(listUiState = ListUiState.Error(msg))
    private fun OrderState.withListDone() = copy(listUiState = ListUiState.Done)

    /**
     * Keeps the whole ApiResponse rather than only its String data, so the UI gets every field of
     * the response.
     */
    private fun OrderState.withCheckoutResult(apiResponse: ApiResponse<Any>) = copy(checkoutUiState = CheckoutUiState.Success(apiResponse))
}
