/*
 * Builds the activity's UserViewModel on demand, as a no-argument function object that can be
 * passed wherever a lazy producer is expected. Each call resolves the view model through Koin's
 * resolveViewModel, using the activity's ViewModelStore and Koin scope along with the given
 * qualifier and parameters.
 */
package com.mt.ui.screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.UserViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * 用户视图模型提供者
 * 提供用户视图模型的创建
 */
@OptIn(KoinInternalApi::class)
class UserViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserViewModel {

    override fun invoke(): UserViewModel {
        // Extras come from the producer when one is given and it returns non-null; otherwise the
        // activity's default creation extras are used.
        return resolveViewModel(
            vmClass = UserViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            key = null,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
