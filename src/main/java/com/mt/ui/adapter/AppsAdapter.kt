/*
 * Shows installed apps as rows with label, package name, icon and a check state. The check state
 * is read from `selected` at bind time, matching on package name. Each row's view comes from a VH
 * that inflates ItemAppsBinding.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.databinding.ItemAppsBinding
import com.mt.domain.model.AppInfo

/**
 * 应用列表适配器
 */
class AppsAdapter : BaseQuickAdapter<AppInfo, AppsAdapter.VH>() {
    /**
     * Package names of the checked apps. Rows read this set only while binding, so assigning a new
     * set changes only rows bound afterwards; this class never refreshes itself.
     */
    var selected: Set<String> = LinkedHashSet()

    override fun onBindViewHolder(holder: VH, position: Int, item: AppInfo?) = holder.binding.run {
        setTitle(item?.label ?: "")
        // 设置包名文本
        setDescription(item?.packageName ?: "")
        // 选中/未选中
        setChecked(item?.packageName in this@AppsAdapter.selected)
        // 设置应用图标
        ivIcon.setImageDrawable(item?.icon)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemAppsBinding = ItemAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
