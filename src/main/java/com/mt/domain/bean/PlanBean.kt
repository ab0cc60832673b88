package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plan of /user/plan/fetch. transfer_enable is in GB; each price is in cents and null when the
 * plan can't be bought for that period; content is the plan's feature list as JSON.
 */
@Parcelize
data class PlanBean(
    val id: Int?,
    val name: String?,
    val content: String?,
    val transfer_enable: Long?,
    val month_price: Int?,
    val quarter_price: Int?,
    val half_year_price: Int?,
    val year_price: Int?,
    val two_year_price: Int?,
    val three_year_price: Int?,
    val onetime_price: Int?,
    val reset_price: Int?,
) : Parcelable
