/*
 * Resolves InviteViewModel through Koin against the given activity's ViewModelStore, so the
 * instance follows that store's lifetime. It is a no-argument function, so it can serve wherever a
 * () -> InviteViewModel factory is expected. Optional qualifier and parameters are forwarded
 * unchanged.
 */
package com.mt.ui.screen.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.InviteViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class WithdrawActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InviteViewModel> {

    override fun invoke(): InviteViewModel = resolveViewModel(
        vmClass = InviteViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        scope = activity.getKoinScope(),
        qualifier = qualifier,
        parameters = parameters
    )

}
