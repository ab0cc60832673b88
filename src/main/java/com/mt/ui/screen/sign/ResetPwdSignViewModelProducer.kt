/*
 * Resolves the sign view model for the reset password screen through Koin. It takes both the view
 * model store and the Koin scope from the given activity. The qualifier and parameters pass
 * through unchanged, so a model already held in that store is returned again.
 */
package com.mt.ui.screen.sign

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.SignViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves the sign view model through Koin for the reset password screen
@OptIn(KoinInternalApi::class)
class ResetPwdSignViewModelProducer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<SignViewModel> {
    override fun invoke(): SignViewModel {
        val vmStore = activity.viewModelStore
        // Extras from the producer are used first; if the producer is absent or returns null, the
        // activity's default extras are used instead.
        val creationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        return resolveViewModel<SignViewModel>(
            SignViewModel::class,
            vmStore,
            null,
            creationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
