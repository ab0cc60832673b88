/*
 * Parcelable value with nullable api and sub string lists and a path, all null by default.
 */
package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiBean(
    val api: List<String>? = null,
    val sub: List<String>? = null,
    val path: String? = null
) : Parcelable
