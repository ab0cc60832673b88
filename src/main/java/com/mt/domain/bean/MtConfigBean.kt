/*
 * Holds a remote configuration as a tree of data classes, each Parcelable through @Parcelize, so
 * the whole config can travel between Android components in a Bundle or Intent. The root bean
 * nests one class per feature section: notices, agreements, shop text, buy and pay tips, traffic,
 * node delay display and home navigation. Every property is nullable and has a default, so an
 * instance can be built with any subset of values, and readers must handle null.
 */
package com.mt.domain.bean

import android.os.Parcelable
import com.google.firebase.OooO0O0_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class MtConfigBean(
    val license: String? = "",
    val crispId: String? = "",
    val inviteUrl: String? = "",
    val subUrlSource: Int? = 1,
    val nodeDelayShow: NodeDelayShowType? = null,
    val trafficUnlimited: TrafficUnlimited? = null,
    val trafficLogShow: Boolean? = true,
    val shop: Shop? = null,
    val noticeList: List<NoticeListBean>? = null,
    val agreements: AgreementsBean? = null,
    val versionUpdateForce: Boolean? = false,
    val versionUpdateJump: Boolean? = false,
    val buyTip: BuyTipBean? = null,
    val payTip: PayTipBean? = null,
    val homeNav: HomeNavBean? = null
) : Parcelable {

    /**
     * Replaces the generated data-class toString with explicit concatenation; a null property
     * prints as the text null, and nested beans print through their own generated toString.
     */
    override fun toString(): String =
        "MtConfigBean(license=" + license + ", crispId=" + crispId + ", inviteUrl=" + inviteUrl +
            ", subUrlSource=" + subUrlSource + ", nodeDelayShow=" + nodeDelayShow + ", trafficUnlimited=" +
            trafficUnlimited + ", trafficLogShow=" + trafficLogShow + ", shop=" + shop + ", noticeList=" +
            noticeList + ", agreements=" + agreements + ", versionUpdateForce=" + versionUpdateForce +
            ", versionUpdateJump=" + versionUpdateJump + "" + buyTip + "" + payTip +
            ", homeNav=" + homeNav + ")"

    @Parcelize
    data class AgreementsBean(
        val show: Boolean? = false,
        val title: String? = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
        val content: String? = "",
        val serviceLink: String? = "",
        val privacyLink: String? = ""
    ) : Parcelable

    @Parcelize
    data class NoticeListBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = "",
        val negative: String? = "",
        val position: String? = "",
        val positionLink: String? = ""
    ) : Parcelable

    /**
     * Integer display settings with defaults type 0, discount 100, colorBest 1000 and colorGood
     * 2000.
     */
    @Parcelize
    data class NodeDelayShowType(
        val type: Int? = 0,
        val discount: Int? = 100,
        val colorBest: Int? = 1000,
        val colorGood: Int? = 2000
    ) : Parcelable

    /**
     * value is a Long defaulting to 0; text defaults to null, unlike most String fields in this
     * config.
     */
    @Parcelize
    data class TrafficUnlimited(
        val value: Long? = 0,
        val text: String? = null
    ) : Parcelable

    /**
     * Both lists default to null rather than to empty lists, so callers can tell an absent list
     * from an empty one.
     */
    @Parcelize
    data class Shop(
        val shopExcludeIds: List<Int>? = null,
        val description: List<Description>? = null
    ) : Parcelable {
        @Parcelize
        data class Description(
            val id: Int? = null,
            val content: String? = null
        ) : Parcelable
    }

    @Parcelize
    data class BuyTipBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = ""
    ) : Parcelable

    @Parcelize
    data class PayTipBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = ""
    ) : Parcelable

    @Parcelize
    data class HomeNavBean(
        val show: Boolean? = false,
        val title: String? = "",
        val list: List<ListBean>? = null
    ) : Parcelable {
        /**
         * One navigation entry with text, icon and link strings plus a needConnected flag that
         * defaults to false.
         */
        @Parcelize
        data class ListBean(
            val text: String? = "",
            val icon: String? = "",
            val link: String? = "",
            val needConnected: Boolean? = false
        ) : Parcelable
    }
}
