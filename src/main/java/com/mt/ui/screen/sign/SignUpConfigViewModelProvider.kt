/*
 * Supplies ConfigViewModel to the sign-up screen as a () -> ViewModel factory, resolving it
 * through Koin with the given qualifier and parameters.
 */
package com.mt.ui.screen.sign

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.ConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class SignUpConfigViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Using the activity's store ties the view model's lifetime to the activity, and the same
        // instance is reused while the store holds it.
        val viewModelStore = activity.viewModelStore
        // Fall back to the activity's default extras when none are produced
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // Definitions are resolved from the Koin scope associated with this activity.
        val koinScope = activity.getKoinScope()
        return resolveViewModel(
            ConfigViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
