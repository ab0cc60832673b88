/*
 * Shows a list of website entries from the home navigation config, each row with a text label and
 * a logo. The logo is fetched through Coil's shared image loader when the row is bound. Each row's
 * view comes from a VH that inflates ItemGoodWebBinding.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.databinding.ItemGoodWebBinding
import com.mt.domain.bean.MtConfigBean

class GoodWebAdapter : BaseQuickAdapter<MtConfigBean.HomeNavBean.ListBean, GoodWebAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: MtConfigBean.HomeNavBean.ListBean?) {
        holder.binding.run {
            // 设置网站名
            setText(item?.text)
            // 用 Coil 加载图标
            Coil.imageLoader(ivLogo.context)
                .enqueue(ImageRequest.Builder(ivLogo.context).data(item?.icon).target(ivLogo).build())
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemGoodWebBinding = ItemGoodWebBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
