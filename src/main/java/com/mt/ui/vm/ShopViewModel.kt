/*
 * Runs the shop screen by turning each ShopIntent into API calls and writing each result into its
 * own slot of one ShopState with copy, so the four flows never overwrite each other's state. The
 * plan list and single-plan flows fetch the user config first and start the second request only
 * when it succeeds, so Success always carries both results. The chosen plan is kept apart in
 * LiveData and changes only through setSelectPlan.
 */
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

    /**
     * Every slot starts at INIT, so the screen can tell that no request has run yet.
     */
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
                // If userConfig fails, the plan request never starts, so this outer onError sends
                // Error and then Done itself. On success, Done comes from the inner request's
                // onComplete instead.
                requestWithFlow(request = { api.userConfig() }, onSuccess = { bean ->
                    requestWithFlow(request = { api.planList() }, onSuccess = { list ->
                        // Plans whose ids the remote config excludes are not shown in the shop
                        val excluded = ConfigHelper.getMtConfig()?.shop?.shopExcludeIds
                        if (!excluded.isNullOrEmpty()) {
                            // For example, with excluded ids [3] and plans with ids 1, 2 and 3,
                            // only plans 1 and 2 are kept. A missing config or an empty exclusion
                            // list falls through to the full list below.
                            val filtered = list.filter { it.id !in excluded }
                            sendUiState { copy(planListUiState = PlanListUiState.Success(bean, filtered)) }
                        } else {
                            sendUiState { copy(planListUiState = PlanListUiState.Success(bean, list)) }
                        }
                    }, onError = { msg -> sendUiState { copy(planListUiState = PlanListUiState.Error(msg)) } },
                        onComplete = { sendUiState { copy(planListUiState = PlanListUiState.Done) } })
                }, onError = { msg ->
                    sendUiState { copy(planListUiState = PlanListUiState.Error(msg)) }
                    sendUiState { copy(planListUiState = PlanListUiState.Done) }
                })
            }
            is ShopIntent.Plan -> {
                // Uses the same two-step pattern as the plan list, so intent.id is requested only
                // after the config has loaded.
                requestWithFlow(request = { api.userConfig() }, onSuccess = { bean ->
                    requestWithFlow(request = { api.plan(intent.id) }, onSuccess = { plan ->
                        sendUiState { copy(planUiState = PlanUiState.Success(bean, plan)) }
                    }, onError = { msg -> sendUiState { copy(planUiState = PlanUiState.Error(msg)) } },
                        onComplete = { sendUiState { copy(planUiState = PlanUiState.Done) } })
                }, onError = { msg ->
                    sendUiState { copy(planUiState = PlanUiState.Error(msg)) }
                    sendUiState { copy(planUiState = PlanUiState.Done) }
                })
            }
            is ShopIntent.VerifyCoupons -> {
                // Only success updates verifyCouponsUiState here, and no Error or Done state is
                // sent from this branch.
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.verifying),
                    request = { api.verifyCoupons(intent.request) },
                    onSuccess = { coupons ->
                        sendUiState { copy(verifyCouponsUiState = VerifyCouponsUiState.Success(coupons)) }
                    })
            }
            is ShopIntent.OrderSave -> {
                // As with coupons, only a successful save changes orderSaveUiState, and it carries
                // the returned trade number.
                requestWithFlow(
                    showLoading = true,
                    request = { api.orderSave(intent.request) },
                    onSuccess = { orderSavedTradeNo ->
                        sendUiState { copy(orderSaveUiState = OrderSaveUiState.Success(orderSavedTradeNo)) }
                    })
            }
        }
    }

    fun setSelectPlan(selectedPlan: PlanDetailModel) {
        // Setting value directly means this must be called on the main thread, as LiveData
        // requires.
        _selectedPlan.value = selectedPlan
    }
}
