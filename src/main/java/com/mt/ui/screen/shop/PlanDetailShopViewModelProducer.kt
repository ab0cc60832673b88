/*
 * Creates the shop view model through Koin each time it is invoked. It reads the view model store
 * from the owner producer and chooses the creation extras. It then resolves the model in the
 * fragment's Koin scope, passing the qualifier and parameters through unchanged.
 */
package com.mt.ui.screen.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.ShopViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves the shop view model through Koin for the plan detail sheet
@OptIn(KoinInternalApi::class)
internal class PlanDetailShopViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ShopViewModel> {
    override fun invoke(): ShopViewModel {
        val vmStore = ownerProducer().viewModelStore
        // If there is no extras producer, or it returns null, the fragment's default creation
        // extras are used.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The null third argument means no explicit key is given, and the scope is the fragment's
        // own even when the store comes from another owner.
        return resolveViewModel<ShopViewModel>(
            ShopViewModel::class,
            vmStore,
            null,
            creationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
