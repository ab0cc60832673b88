package com.mt.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.domain.model.PlanDetailModel
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.ShopIntent
import com.mt.ui.state.OrderSaveUiState
import com.mt.ui.state.PlanListUiState
import com.mt.ui.state.PlanUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.VerifyCouponsUiState
import com.mt.utils.getString

class ShopViewModel(
    private val api: ApiRepository,
) : BaseViewModel<ShopState, ShopIntent>() {

    private val _selectedPlan = MutableLiveData<PlanDetailModel>()
    val selectedPlan: LiveData<PlanDetailModel> = _selectedPlan

    override suspend fun initUiState(): ShopState =
        ShopState(
            PlanListUiState.INIT,
            PlanUiState.INIT,
            VerifyCouponsUiState.INIT,
            OrderSaveUiState.INIT
        )

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is ShopIntent.PlanList -> {
                requestWithFlow(request = { api.userConfig() }, successBlock = { bean ->
                    requestWithFlow(request = { api.planList() }, successBlock = { list ->
                        // Plans whose ids the remote config excludes are not shown in the shop
                        val excluded = ConfigHelper.getMtConfig()?.shop?.shopExcludeIds
                        if (!excluded.isNullOrEmpty()) {
                            val filtered = list.filter { it.id !in excluded }
                            sendUiState { copy(planList = PlanListUiState.Success(bean, filtered)) }
                        } else {
                            sendUiState { copy(planList = PlanListUiState.Success(bean, list)) }
                        }
                    }, errorBlock = { msg -> sendUiState { copy(planList = PlanListUiState.Error(msg)) } },
                        doneBlock = { sendUiState { copy(planList = PlanListUiState.Done) } })
                }, errorBlock = { msg ->
                    sendUiState { copy(planList = PlanListUiState.Error(msg)) }
                    sendUiState { copy(planList = PlanListUiState.Done) }
                })
            }
            is ShopIntent.Plan -> {
                requestWithFlow(request = { api.userConfig() }, successBlock = { bean ->
                    requestWithFlow(request = { api.plan(intent.id) }, successBlock = { plan ->
                        sendUiState { copy(plan = PlanUiState.Success(bean, plan)) }
                    }, errorBlock = { msg -> sendUiState { copy(plan = PlanUiState.Error(msg)) } },
                        doneBlock = { sendUiState { copy(plan = PlanUiState.Done) } })
                }, errorBlock = { msg ->
                    sendUiState { copy(plan = PlanUiState.Error(msg)) }
                    sendUiState { copy(plan = PlanUiState.Done) }
                })
            }
            is ShopIntent.VerifyCoupons -> {
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.verifying),
                    request = { api.verifyCoupons(intent.request) },
                    successBlock = {
                        sendUiState { copy(verifyCoupons = VerifyCouponsUiState.Success(it)) }
                    })
            }
            is ShopIntent.OrderSave -> {
                requestWithFlow(
                    showLoading = true,
                    request = { api.orderSave(intent.request) },
                    successBlock = { orderSavedTradeNo ->
                        sendUiState { copy(orderSave = OrderSaveUiState.Success(orderSavedTradeNo)) }
                    })
            }
        }
    }

    fun setSelectPlan(selectedPlan: PlanDetailModel) {
        _selectedPlan.value = selectedPlan
    }
}
