/*
 * Holds one subscription record whose every field is nullable, and can be written to an Android
 * Parcel.
 */
package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties.
 */
@Parcelize
data class SubBean(
    val plan_id: Int?,
    val token: String?,
    val expired_at: Long?,
    val u: Long?,//流量 上传
    val d: Long?,//流量 下载
    val transfer_enable: Long?,//流量
    val email: String?,
    val uuid: String?,
    val subscribe_url: String?,
    val reset_day: Long?,
    val plan: PlanBean?,
    ) : Parcelable
