/*
 * Resolves the ShopViewModel through Koin for one activity, so the instance lives in that
 * activity's ViewModelStore and later calls on the same store get the same instance.
 */
package com.mt.ui.screen.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.ShopViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ShopViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShopViewModel {
    override fun invoke(): ShopViewModel {
        // The null key means the view model is stored under the default key for its class.
        return resolveViewModel<ShopViewModel>(
            ShopViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
