/*
 * Resolves a ShopViewModel through Koin for a given activity, using that activity's ViewModelStore
 * and Koin scope. Because the store holds the instance, repeated calls on the same activity return
 * the ViewModel already stored there.
 */
package com.mt.ui.screen.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.ShopViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class PlanConfigShopViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShopViewModel> {

    override fun invoke(): ShopViewModel {
        // Creation extras come from the producer. They fall back to the activity's defaults when
        // there is no producer or it returns null.
        return resolveViewModel(
            ShopViewModel::class,
            activity.viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            parameters = parameters,
            scope = activity.getKoinScope()
        )
    }
}
