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
    var tradeNo = ""

    private var mFirstDetail = true
    private var mOpenCheck = true
    private var mFirstCheck = true

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is OrderIntent.Details -> {
                requestWithFlow(
                    request = { api.userConfig() },
                    onStart = { if (intent.loading) sendUiState { it.withDetailsLoadingOn() } },
                    success = { userConfig ->
                        requestWithFlow(
                            request = { api.orderDetails(tradeNo) },
                            success = { order -> sendUiState { it.withDetailsSuccess(userConfig, order) } },
                            error = { msg ->
                                if (mFirstDetail) {
                                    mFirstDetail = false
                                    sendUiState { it.withDetailsError(msg) }
                                }
                            },
                            complete = { if (intent.loading) sendUiState { it.withDetailsLoadingOff() } }
                        )
                    },
                    error = { msg ->
                        if (intent.loading) sendUiState { it.withDetailsLoadingOff() }
                        if (mFirstDetail) {
                            mFirstDetail = false
                            sendUiState { it.withDetailsError(msg) }
                        }
                    }
                )
            }

            is OrderIntent.Check -> {
                if (!mOpenCheck) return
                requestWithFlow(
                    request = {
                        if (!mFirstCheck) delay(3000L)
                        mFirstCheck = false
                        api.orderCheck(tradeNo)
                    },
                    success = { checkCode ->
                        if (checkCode == 0) {
                            sendUiIntent(OrderIntent.Check)
                        } else {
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
                    success = { apiResponse ->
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
                requestWithFlow(
                    request = { api.orderList() },
                    success = { list -> sendUiState { it.withListSuccess(list) } },
                    error = { msg -> sendUiState { it.withListError(msg) } },
                    complete = { sendUiState { it.withListDone() } }
                )
            }

            is OrderIntent.Cancel -> {
                requestWithFlow(
                    true,
                    request = { api.orderCancel(intent.request) },
                    success = { checked ->
                        if (!checked) {
                            sendUiState { it.withCancelError() }
                        }
                    }
                )
            }

            is OrderIntent.PaymentList -> {
                requestWithFlow(
                    request = { api.paymentList() },
                    success = { paymentList -> sendUiState { it.withPaymentList(paymentList) } }
                )
            }
        }
    }

    override suspend fun initUiState(): OrderState {
        return OrderState(
            details = DetailsUiState.INIT,
            paymentList = PaymentListUiState.INIT,
            cancel = CancelUiState.INIT,
            list = ListUiState.INIT,
            checkout = CheckoutUiState.INIT
        )
    }

    private fun OrderState.withDetailsLoadingOn() = copy(details = DetailsUiState.Loading(true))
    private fun OrderState.withDetailsSuccess(userConfig: UserConfigBean, order: OrderBean) = copy(details = DetailsUiState.Success(userConfig, order))
    private fun OrderState.withDetailsError(msg: String) = copy(details = DetailsUiState.Error(msg))
    private fun OrderState.withDetailsLoadingOff() = copy(details = DetailsUiState.Loading(false))

    private fun OrderState.withPaymentList(list: List<PaymentBean>) = copy(paymentList = PaymentListUiState.Success(list))

    private fun OrderState.withCancelError() = copy(cancel = CancelUiState.Error)

    private fun OrderState.withListSuccess(list: List<OrderBean>) = copy(list = ListUiState.Success(list))
    private fun OrderState.withListError(msg: String) = copy(list = ListUiState.Error(msg))
    private fun OrderState.withListDone() = copy(list = ListUiState.Done)

    private fun OrderState.withCheckoutResult(apiResponse: ApiResponse<Any>?) = copy(checkout = CheckoutUiState.Success(apiResponse))
}
