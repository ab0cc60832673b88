/*
 * Lets a screen collect a view model's state and load intents only while its lifecycle owner is at
 * least STARTED. Each function launches in the owner's lifecycleScope, where repeatOnLifecycle
 * starts the collection at STARTED, cancels it on stop and starts it again on the next start;
 * everything ends when the owner is destroyed.
 */
package com.mt.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mt.base.BaseViewModel
import com.mt.base.IUiState
import com.mt.base.LoadUiIntent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Collects one part of the view model's state, picked by [selector], while [owner] is started. */
fun <S : IUiState, T> BaseViewModel<S, *>.collectUiStateFlow(
    owner: LifecycleOwner,
    selector: (S) -> T,
    collect: suspend (T) -> Unit,
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The handler runs only when the selected part differs, by equals, from the last value
            // this collection saw, so a change elsewhere in the state does not call it. After each
            // restart the first value passes again, so a handler can see the same value twice.
            uiStateFlow.map(selector).distinctUntilChanged().collect { collect(it) }
        }
    }
}

/** Collects the view model's loading, error and expired-session intents while [owner] is started. */
fun BaseViewModel<*, *>.collectLoadIntentFlow(
    owner: LifecycleOwner,
    collect: suspend (LoadUiIntent) -> Unit,
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Nothing is deduplicated here. Every intent delivered while the owner is started
            // reaches collect, but one delivered while it is stopped arrives only if the flow
            // itself keeps it for new collectors.
            loadUiIntentFlow.collect { collect(it) }
        }
    }
}
