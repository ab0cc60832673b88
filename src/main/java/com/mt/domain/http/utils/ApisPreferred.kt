package com.mt.domain.http.utils

import com.github.kr328.clash.common.log.Log
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.domain.http.RetrofitHelper
import com.mt.utils.base64DecodeToString
import com.mt.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import okhttp3.Call
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

//pass a list of apis and a getting content request, get the first response that matches the condition
//all the output is returned under the context of Dispatchers.Main.immediate
suspend fun List<String>.asyncRequest(
    path: String,
    validateResponse: (content: String) -> Boolean,
    success: (validApi: String) -> Unit,
    error: (String?) -> Unit
) = coroutineScope {
    val hasCallback = AtomicBoolean(false)
    val resultChannel = Channel<String>()

    try {
        //对于Server地址为提供https://等，这里去除特殊字符
        val apis = filter { it.isNotEmpty() }.map {
            if (it.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(43, -24, -13, 115), byteArrayOf()))) it else
                it.base64DecodeToString().trim()
        }
        if (apis.isEmpty()) {
            safeCallback(error, getString(R.string.failed_get_api_address), hasCallback)
            return@coroutineScope
        }
        for (baseUrl in apis) {
            launch(Dispatchers.IO) {
                //the call can be canceled idle any time, which does not matter
                var c: Call? = null
                try {
                    val url = baseUrl + path
                    val request = Request.Builder().url(url)
                        .header(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        .build()
                    c = RetrofitHelper.getNewClient().newCall(request)
                    val resp = c.execute()
                    if (resp.isSuccessful) {
                        val response = resp.body.string()
                        if (validateResponse(response))
                            resultChannel.send(baseUrl)
                    }
                } catch (ignored: Exception) {
                } finally {
                    c?.cancel()
                }
            }
        }
        //wait up to 15 seconds for the first valid response, then callback
        val result = withTimeoutOrNull(15000L) { resultChannel.receive() }
        if (result != null) {
            Log.d("$result")
            safeCallback(success, result, hasCallback)
        } else {
            safeCallback(error, getString(R.string.timeout_or_no_valid_response), hasCallback)
        }
    } catch (e: Exception) {
        safeCallback(error, e.message, hasCallback)
    } finally {
        coroutineContext.cancelChildren()
        resultChannel.close()
    }
}

//invokes the callback only once, under the main context
private suspend fun <T> safeCallback(callback: (T) -> Unit, value: T, flag: AtomicBoolean) {
    if (flag.compareAndSet(false, true)) {
        withContext(Dispatchers.Main.immediate) {
            callback(value)
        }
    }
}
