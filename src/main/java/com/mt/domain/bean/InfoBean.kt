package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's account (/user/info). Amounts are in cents, transfer_enable in bytes and
 * expired_at in seconds (null: never expires).
 */
@Parcelize
data class InfoBean(
    val email: String?,
    val plan_id: Int?,
    val transfer_enable: Long?,
    val expired_at: Long?,
    val balance: Int?,
    val commission_balance: Int?,
    val remind_expire: Int?,
    val remind_traffic: Int?,
) : Parcelable
