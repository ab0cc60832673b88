/*
 * Supplies the screen's OrderViewModel by resolving it through Koin against the activity's view
 * model store and Koin scope. The constructor only stores its arguments. Resolution happens when
 * invoke is called, so the activity's store and scope must be available at that point.
 */
package com.mt.ui.screen.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.OrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class OrderViewModelInitializer : () -> OrderViewModel {

    private val activity: ComponentActivity
    private val qualifier: Qualifier?
    private val extrasProducer: (() -> CreationExtras)?
    private val parameters: (() -> ParametersHolder)?

    constructor(
        activity: ComponentActivity,
        qualifier: Qualifier?,
        extrasProducer: (() -> CreationExtras)?,
        parameters: (() -> ParametersHolder)?
    ) {
        this.activity = activity
        this.qualifier = qualifier
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }

    override fun invoke(): OrderViewModel {
        // A given extras producer takes precedence; when it is null, the activity's default
        // creation extras are used. The parameters lambda is passed on as is and is not called
        // here.
        return resolveViewModel(
            vmClass = OrderViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            scope = activity.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
