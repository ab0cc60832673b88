/*
 * Renders support tickets as rows showing the id, creation time, subject and a status label.
 * onBindViewHolder maps the status and reply_status pair to a string resource and sets visible to
 * false for closed tickets.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.databinding.ItemTicketBinding
import com.mt.domain.bean.TicketBean
import com.mt.utils.format

class TicketAdapter : BaseQuickAdapter<TicketBean, TicketAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: TicketBean?) {
        holder.binding.run {
            // A null item or a null id shows as #0.
            title = "#${item?.id ?: 0}"
            // created_at is in seconds
            subtitle = ((item?.created_at ?: 0L) * 1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            amount = item?.subject ?: ""

            // Status 0 depends on reply_status: 0 means replied and 1 means pending reply. Status
            // 1 means closed. Any other value, including a null item, gives an empty label.
            status = when (item?.status) {
                0 -> {
                    when (item.reply_status) {
                        0 -> {
                            context.getString(R.string.replied)
                        }
                        1 -> {
                            context.getString(R.string.pending_reply)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                1 -> {
                    context.getString(R.string.closed)
                }
                else -> {
                    ""
                }
            }
            // Only status 1 clears visible; a null item leaves it true.
            visible = item?.status != 1
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemTicketBinding = ItemTicketBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
