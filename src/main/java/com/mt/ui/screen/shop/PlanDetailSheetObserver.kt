/*
 * Adapts a one-argument function to an androidx Observer whose equality and hash follow the
 * wrapped function, so two wrappers around the same function count as the same observer.
 */
package com.mt.ui.screen.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as a LiveData observer, comparing by the wrapped function
internal class PlanDetailSheetObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Only another Observer that also exposes a function delegate can match, and it matches when
     * both delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == (other as FunctionAdapter).functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
