/*
 * Binds notice rows: a date built from created_at, the notice title, and HTML content rendered
 * with clickable, recoloured links.
 */
package com.mt.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.databinding.ItemNoticeBinding
import com.mt.domain.bean.NoticeBean
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline

class NoticeAdapter : BaseQuickAdapter<NoticeBean, NoticeAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: NoticeBean?) {
        holder.binding.apply {
            // created_at is in seconds, so it is multiplied by 1000 before formatting, and null
            // becomes 0. The format pattern is whatever OooO0O0_2.OooOOO0 returns.
            setTitle(((item?.created_at ?: 0L) * 1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
            // The date goes to setTitle, and the item's title goes to setContent.
            setContent(item?.title)
            tvContent.text = item?.content.orEmpty().fromHtmlCompat()
            // LinkMovementMethod lets the link spans from the parsed HTML respond to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setLinkTextColor(R.color.active_blue.getColor())
            tvContent.gravity = Gravity.START
            // This runs last, once the parsed HTML text and the link colour are in place.
            tvContent.removeLinksUnderline()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemNoticeBinding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
