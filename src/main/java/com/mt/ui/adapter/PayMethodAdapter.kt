/*
 * Renders each payment method as a list row. BaseQuickAdapter gets a VH from onCreateViewHolder,
 * which inflates ItemPayMethodBinding into the parent without attaching it, and onBindViewHolder
 * then passes the item's name and checked flag into that binding.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.databinding.ItemPayMethodBinding
import com.mt.domain.model.PayMethodModel

class PayMethodAdapter : BaseQuickAdapter<PayMethodModel, PayMethodAdapter.VH>() {
    /**
     * Keeps the inflated binding so that each rebind can reach its setters without looking views
     * up again.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPayMethodBinding = ItemPayMethodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: PayMethodModel?) {
        holder.binding.apply {
            setTitle(item?.name)
            // A null item leaves slView unselected.
            slView.isSelected = item?.checked ?: false
            setSelected(item?.checked ?: true)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
