/*
 * Resolves the UserViewModel through Koin, kept in the given activity's ViewModelStore, so
 * repeated calls on one store return the same instance.
 */
package com.mt.ui.screen.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.UserViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class UserViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserViewModel {
    override fun invoke(): UserViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the caller's producer take precedence; when the producer is null, the
        // activity's default creation extras are used instead.
        val defaultExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The Koin scope tied to the activity, used to look up the view model's definition and its
        // dependencies.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = UserViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = defaultExtras,
            scope = scope,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
