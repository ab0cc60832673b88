/*
 * Central constants for the app, grouped into nested objects: APP for build and storage settings,
 * API for the service base path, and DICT for subscription price-cycle keys paired with their
 * display labels. Fields marked @JvmField are read from Java as plain static fields, and each
 * derived string is computed once, when its object is first touched.
 */
package com.mt.data

import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.utils.appContext
import com.mt.utils.getString

object ENV {
    object APP {
        @JvmField
        val FLAVOR = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val VERSION_NAME = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        /**
         * Build numbers declared with const are inlined where they are used, so changing them
         * needs a rebuild of every caller.
         */
        const val VERSION_CODE = 201
        const val DEBUG:Boolean = false
        @JvmField
        val APPLICATION_ID = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        /**
         * appContext() runs when APP is first initialized, so no APP member may be read before the
         * application context is available.
         */
        val MMKV_CACHE_FOLDER = "${appContext().filesDir.absolutePath}"

        val isMaomao = false
        val isMoetor = false
    }

    object API {
        @JvmField
        val BASE_PATH = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    object DICT{
        @JvmField
        val MONTH_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val QUARTER_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val HALF_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val TWO_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val THREE_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val ONETIME_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val RESET_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

        /**
         * These labels are getters rather than stored values, so each read fetches the resource
         * again and follows the current locale.
         */
        val MONTH_PRICE_TEXT get() = getString(R.string.cycle_pay_month)
        val QUARTER_PRICE_TEXT get() = getString(R.string.cycle_pay_quarter)
        val HALF_YEAR_PRICE_TEXT get() = getString(R.string.cycle_pay_half_year)
        val YEAR_PRICE_TEXT get() = getString(R.string.cycle_pay_year)
        val TWO_YEAR_PRICE_TEXT get() = getString(R.string.cycle_pay_two_year)
        val THREE_YEAR_PRICE_TEXT get() = getString(R.string.cycle_pay_three_year)
        val ONETIME_PRICE_TEXT get() = getString(R.string.cycle_pay_onetime)
        val RESET_PRICE_TEXT get() = getString(R.string.cycle_pay_reset)
    }
}
