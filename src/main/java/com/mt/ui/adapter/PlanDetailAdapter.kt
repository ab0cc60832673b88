/*
 * Lists a plan's features, and each row marks whether the feature is supported and shows feature
 * text whose links can be tapped. onBindViewHolder sets the support flag and configures the
 * content TextView again on every bind, because holders are recycled between features.
 */
package com.mt.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemPlanDetailBinding
import com.mt.domain.model.PlanDetailModel
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline

class PlanDetailAdapter : BaseQuickAdapter<PlanDetailModel.Feature, PlanDetailAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: PlanDetailModel.Feature?) {
        holder.binding.apply {
            // A null item counts as unsupported.
            setSupported(item?.support ?: false)
            contentView.run {
                text = item?.feature
                // LinkMovementMethod makes link spans in the feature text respond to taps; without
                // it they are drawn but do nothing when touched.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(R.color.active_blue.getColor())
                gravity = Gravity.START
                removeLinksUnderline()
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemPlanDetailBinding = ItemPlanDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlanDetailAdapter.VH {
        return VH(parent)
    }
}
