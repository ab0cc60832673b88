/*
 * Mutable wrapper pairing a PlanBean with a nullable Feature list; showPriceAndAction starts true,
 * so price and action show unless it is cleared.
 */
package com.mt.domain.model

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.PlanBean

class PlanDetailModel {
    var showPriceAndAction:Boolean = true
    var item: PlanBean? = null
    var features:List<Feature>?=null
    var symbol: String= OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    class Feature{
        var feature:String?=null
        var support:Boolean?=null
    }
}
