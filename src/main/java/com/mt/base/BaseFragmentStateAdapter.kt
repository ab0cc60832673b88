/*
 * Feeds ViewPager2 a fixed list of prebuilt fragments, one page per entry, with optional titles
 * looked up by the same position.
 */
package com.mt.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentStateAdapter(activity: FragmentActivity, private val fragments: List<Fragment>, private val titles: List<String>? = null) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
    fun getPageFragment(position: Int) = fragments[position]
    /**
     * Returns null when no titles were given.
     */
    fun getPageTitle(position: Int): String? {
        return titles?.get(position)
    }

}
