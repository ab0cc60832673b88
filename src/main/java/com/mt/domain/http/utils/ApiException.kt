/*
 * Turns a failed network call into a user-facing message string. parseHttpError first reads the
 * HTTP error body and decodes it with Gson into ApiResponse. It prefers the last email error, then
 * the last password error, then the message. When the body is missing, empty, undecodable or has
 * none of these, it falls back to parseThrowable. parseThrowable maps the exception type, and for
 * HTTP errors the status code, to a string resource.
 */
package com.mt.domain.http.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.mt.R
import com.mt.utils.getString
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * @function: 处理网络请求异常，并将其转换为易读的错误消息。
 * 先尝试解析响应的错误体，依次取 email、password 错误的最后一条或 message；
 * 取不到时根据异常类型返回相应的错误消息。
 *
 * @details: 回退时处理以下异常类型：
 *   - [IOException]: I/O错误，具体包括不同的网络错误类型。
 *   - [HttpException]: HTTP错误，根据不同的HTTP状态码返回相应消息。
 *   - [TimeoutException]: 网络请求超时。
 *   - [JsonParseException]: JSON解析错误。
 *   - 其他异常将返回未知错误。
 *
 * @return 返回对应错误信息的字符串。
 */
fun HttpException.parseHttpError(): String {
    // Null when there is no response or no error body; an OkHttp body can be read only once, so
    // this consumes it.
    val errorBodyStr = this.response()?.errorBody()?.string()
    errorBodyStr?.let { errorJsonString ->
        val jsonString = if (errorJsonString.isNotEmpty()) errorJsonString else null
        // Any decoding failure becomes null, so malformed JSON falls through to the type-based
        // message instead of throwing.
        val apiErrorResponse = try {
            // 解析 JSON 字符串为指定对象
            jsonString?.let {
                Gson().fromJson<com.mt.domain.http.utils.ApiResponse<Any>>(
                    it,
                    object : com.google.gson.reflect.TypeToken<com.mt.domain.http.utils.ApiResponse<Any>>() {}.type
                )
            }
        } catch (e: Exception) {
            null
        }
        apiErrorResponse?.let {
            val errors = it.errors
            // Example: errors {"email":["taken","invalid"]} gives "invalid"; with no email list
            // but password ["short"] it gives "short"; otherwise message is used.
            val errorMessage: String? = errors?.email?.lastOrNull()
                ?: errors?.password?.lastOrNull()
                ?: it.message
            // Returns from parseHttpError itself, not just from the let block.
            return errorMessage ?: this.parseThrowable()
        }
    }
    return this.parseThrowable()
}

fun Throwable.parseThrowable(): String = when (this) {

    is IOException -> when (this) {
        is UnknownHostException -> R.string.net_error_unknown_host.getString()
        is ConnectException -> R.string.net_error_connect.getString()
        is SocketTimeoutException -> R.string.net_error_socket_timeout.getString()
        else -> R.string.net_error_unknown.getString()
    }

    is HttpException -> when (this.code()) {
        HttpURLConnection.HTTP_BAD_REQUEST -> R.string.http_error_400.getString()
        HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.http_error_401.getString()
        HttpURLConnection.HTTP_FORBIDDEN -> R.string.http_error_403.getString()
        HttpURLConnection.HTTP_NOT_FOUND -> R.string.http_error_404.getString()
        // 422 has no HttpURLConnection constant, so the literal status code is matched.
        422 -> R.string.http_error_422.getString()
        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> R.string.http_error_408.getString()
        HttpURLConnection.HTTP_INTERNAL_ERROR -> R.string.http_error_500.getString()
        HttpURLConnection.HTTP_BAD_GATEWAY -> R.string.http_error_502.getString()
        HttpURLConnection.HTTP_UNAVAILABLE -> R.string.http_error_503.getString()
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> R.string.http_error_504.getString()
        else -> R.string.http_error_unknown.getString()
    }

    is TimeoutException -> R.string.net_error_timeout.getString()
    is JsonParseException -> R.string.net_error_json_parse.getString()
    else -> R.string.error_unknown.getString()
}
