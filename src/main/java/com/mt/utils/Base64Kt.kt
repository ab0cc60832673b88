/*
 * Extension helpers that convert between strings, byte arrays and their Base64 or URL-encoded
 * forms by wrapping android.util.Base64, URLEncoder and URLDecoder. Each Base64 helper takes an
 * optional flag that defaults to Base64.DEFAULT, and string conversions use UTF-8.
 */
package com.mt.utils

import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder

fun String.base64Decode(flag: Int = Base64.DEFAULT): ByteArray =
    Base64.decode(this, flag)

fun ByteArray.base64Encode(flag: Int = Base64.DEFAULT): ByteArray =
    Base64.encode(this, flag)

fun ByteArray.base64Decode(flag: Int = Base64.DEFAULT): ByteArray =
    Base64.decode(this, flag)

fun String.base64DecodeToString(flag: Int = Base64.DEFAULT): String {
    return String(Base64.decode(this, flag), Charsets.UTF_8)
}
fun ByteArray.base64EncodeToString(flag: Int = Base64.DEFAULT): String = Base64.encodeToString(this, flag)
/**
 * Gives the same result as base64EncodeToString, since both call Base64.encodeToString with the
 * same flag.
 */
fun ByteArray.base64Encode2String(flag: Int = Base64.DEFAULT): String = Base64.encodeToString(this, flag)
fun String.base64Encode2String(flag: Int = Base64.DEFAULT): String{
    return this.toByteArray(Charsets.UTF_8).base64Encode2String(flag)
}
/**
 * The enc argument names a charset, and an unknown name makes URLDecoder throw
 * UnsupportedEncodingException.
 */
fun String.urlDecode(enc: String): String {
    return URLDecoder.decode(this, enc)
}
fun String.urlEncode(enc: String): String {
    return URLEncoder.encode(this, enc)
}
