/*
 * Shows one welcome page. instance() packs an image resource and two strings into the arguments
 * Bundle, and arguments() reads them back into fields. main() then binds them to the image view
 * and the two text views.
 */
package com.mt.ui

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseFragment
import com.mt.databinding.FragmentWelcomeBinding

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, Any>({ FragmentWelcomeBinding.inflate(it) }) {

    companion object {
        fun instance(
            @DrawableRes pic: Int,
            title: String,
            text: String
        ): WelcomeFragment {
            val fragment = WelcomeFragment()
            val bundle = Bundle()
            // The keys come from the same OooO0O0_2.OooOOO0 calls that arguments() uses, so the
            // writing and reading sides must change together.
            bundle.putInt(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), pic)
            bundle.putString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), title)
            bundle.putString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), text)
            fragment.arguments = bundle
            return fragment
        }
    }

    // These defaults hold until arguments() runs; the strings fall back to empty when a key is
    // missing.
    @DrawableRes
    private var pic: Int = R.drawable.pic_welcome_1
    private var title: String = ""
    private var text: String = ""

    override fun arguments(arguments: Bundle) {
        pic = arguments.getInt(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        title = arguments.getString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")
        text = arguments.getString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")
    }

    override suspend fun main() {
        binding.iv.setImageResource(pic)
        binding.tvTitle.text = title
        binding.tvText.text = text
    }
}
