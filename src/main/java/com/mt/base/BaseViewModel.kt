/*
 * All of a screen's work runs in one coroutine. It builds the initial state first, then takes
 * intents from an unbounded channel and handles each to its end before the next. Handlers change
 * state only by reducing the current one. Network calls go through requestWithFlow or
 * requestAnyWithFlow in viewModelScope, which report loading, errors and rejected sessions as
 * LoadUiIntent events.
 */
package com.mt.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mt.R
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.http.utils.parseHttpError
import com.mt.domain.http.utils.parseThrowable
import com.mt.utils.getString
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * MVI view model: intents sent with [sendUiIntent] are handled one by one by [handleIntent], which reduces
 * the screen's state with [sendUiState] and reports loading, errors and an expired session through
 * [loadUiIntentFlow].
 */
abstract class BaseViewModel<S : IUiState, I : IUiIntent> : ViewModel() {

    /** Every state is delivered (none is conflated away), and the latest one is replayed to new collectors. */
    private val _uiStateFlow = MutableSharedFlow<S>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
    val uiStateFlow: SharedFlow<S> = _uiStateFlow
    /**
     * This is null until initUiState returns, and sendUiState does nothing while it is null.
     */
    private var uiState: S? = null

    private val _loadUiIntentFlow = Channel<LoadUiIntent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each event to a single collector, and events sent while nobody collects
     * wait in the channel.
     */
    val loadUiIntentFlow: Flow<LoadUiIntent> = _loadUiIntentFlow.receiveAsFlow()

    private val _uiIntentFlow = Channel<IUiIntent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            // The state is set and emitted before the first intent is read, so handlers always
            // find a state; intents sent earlier wait in the unbounded channel.
            initUiState().let { uiState = it; _uiStateFlow.tryEmit(it) }
            // Handling is sequential: a handleIntent that suspends holds back every later intent,
            // and one that throws ends this collection.
            _uiIntentFlow.consumeAsFlow().collect { handleIntent(it) }
        }
    }

    protected abstract suspend fun initUiState(): S

    protected abstract suspend fun handleIntent(intent: IUiIntent)

    fun sendUiIntent(intent: IUiIntent) {
        _uiIntentFlow.trySend(intent)
    }

    /** Reduces the current state: the block gets it both as receiver and as argument. */
    @Synchronized
    protected fun sendUiState(reducer: S.(S) -> S) {
        val state = uiState ?: return
        // Reducing and emitting under the lock means concurrent callers can't lose an update, and
        // emissions keep the order of the reductions.
        uiState = state.reducer(state).also { _uiStateFlow.tryEmit(it) }
    }

    protected fun sendLoadUiIntent(intent: LoadUiIntent) {
        _loadUiIntentFlow.trySend(intent)
    }

    /** A panel request: [onSuccess] gets the answer's data; a failure's message goes to [onError]. */
    protected fun <T> requestWithFlow(
        showLoading: Boolean = false,
        loadingMsg: String? = null,
        showError: Boolean = true,
        request: suspend () -> ApiResponse<T>,
        onStart: suspend () -> Unit = {},
        onSuccess: suspend (T) -> Unit,
        onError: suspend (String) -> Unit = {},
        onComplete: suspend () -> Unit = {},
    ) = requestAnyWithFlow(showLoading, loadingMsg, showError, {
        val response = request()
        // A response without data counts as a failure: its message, or the unknown-error string if
        // it has none, goes to onError instead of onSuccess.
        response.data ?: throw ApiMessageException(response.message ?: getString(R.string.error_unknown))
    }, onStart, onSuccess, onError, onComplete)

    /** Like [requestWithFlow] for a request whose answer is used as a whole. */
    protected fun <T> requestAnyWithFlow(
        showLoading: Boolean = false,
        loadingMsg: String? = null,
        showError: Boolean = true,
        request: suspend () -> T,
        onStart: suspend () -> Unit = {},
        onSuccess: suspend (T) -> Unit,
        onError: suspend (String) -> Unit = {},
        onComplete: suspend () -> Unit = {},
    ) {
        viewModelScope.launch {
            if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(true, loadingMsg))
            // onStart runs before the try, so only failures of request and of onSuccess become
            // messages; a throw inside onSuccess is reported just like a failed request.
            onStart()
            try {
                onSuccess(request())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val msg = when (e) {
                    is ApiMessageException -> e.message
                    is HttpException -> e.parseHttpError()
                    else -> e.parseThrowable()
                }
                // A 403 or 401 also requests the login screen before the error event, which is
                // still sent when showError is true.
                if (e is HttpException && (e.code() == HttpURLConnection.HTTP_FORBIDDEN ||
                            e.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                ) {
                    sendLoadUiIntent(LoadUiIntent.ToLogin)
                }
                if (showError) sendLoadUiIntent(LoadUiIntent.Error(true, msg))
                onError(msg)
            } finally {
                // This runs on success, failure and cancellation alike, so a loading indicator
                // turned on above is always turned off.
                if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(false))
                onComplete()
            }
        }
    }

    /** An answer that carries no data but the panel's message. */
    private class ApiMessageException(override val message: String) : Exception(message)
}
