/*
 * Binds proxy node rows: each row shows a checked state, the node name, a placeholder flag loaded
 * through an SVG-capable image loader, and the node's delay. Display settings come from
 * ConfigHelper.mtConfig's nodeDelayShow. Type 1 shows the delay as a signal icon, and any other
 * type shows it as coloured text. Both modes scale the delay by an optional discount and compare
 * it with the best and good thresholds.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ItemNodeBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.model.ProxyModel
import com.mt.utils.svgLoader

class NodeAdapter : BaseQuickAdapter<ProxyModel, NodeAdapter.VH>() {

    /**
     * Lazy, so the config is read at first bind and kept for the adapter's life. A config that is
     * null at that moment stays null here.
     */
    private val nodeDelayShow: MtConfigBean.NodeDelayShowType? by lazy {
        ConfigHelper.mtConfig?.nodeDelayShow
    }

    /**
     * Scaled delays below this count as best. It defaults to 1000 when the config or the field is
     * missing.
     */
    private val signalBest: Int by lazy {
        ConfigHelper.mtConfig?.nodeDelayShow?.colorBest ?: 1000
    }

    /**
     * Scaled delays from signalBest up to just below this count as good, and the rest count as
     * poor. It defaults to 2000.
     */
    private val signalGood: Int by lazy {
        ConfigHelper.mtConfig?.nodeDelayShow?.colorGood ?: 2000
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ProxyModel?) {
        holder.binding.apply {
            setChecked(item?.checked == true)
            val type = nodeDelayShow?.type
            // visible is true only for type 1 and selects the icon branch below, so a null config
            // gives text mode.
            setVisible(type == 1)
            setTitle(item?.name.orEmpty())
            // No flag source is named in the code: the flag shows its placeholder
            val flagUrl = R.drawable.ic_un
            val loader = context.svgLoader()
            val request = ImageRequest.Builder(ivIcon.context)
                .data(flagUrl)
                .target(ivIcon)
                .crossfade(true)
                .error(R.drawable.ic_un)
                .placeholder(R.drawable.ic_un)
                .build()
            loader.enqueue(request)
            // A missing item or delay becomes -1, which falls outside the range shown below.
            val delay = item?.delay ?: -1
            // A configured discount of 1..99 scales the delay by that percentage
            val discount = nodeDelayShow?.discount
            // Example: delay 800 with discount 50 gives 400, while discount 0, 100 or null leaves
            // 800. The product is divided as a Double and then truncated.
            val delaySign = if (discount == null || discount !in 1..99) {
                delay
            } else {
                (delay * discount / 100.0).toInt()
            }
            // Only delays within 0..Short.MAX_VALUE are shown
            if (visible) {
                ivStatus.setImageResource(
                    if (delay in 0..Short.MAX_VALUE) {
                        // The range test uses the raw delay, but the thresholds use the scaled
                        // one. With the defaults, delay 1500 at discount 60 gives 900, which is
                        // below 1000 and so counts as best.
                        if (delaySign < signalBest) {
                            R.drawable.ic_signal_best
                        } else if (delaySign < signalGood) {
                            R.drawable.ic_signal_good
                        } else {
                            R.drawable.ic_signal_poor
                        }
                    } else {
                        // Resource 0 clears the image, so a recycled row shows no icon from its
                        // earlier item.
                        0
                    }
                )
            } else {
                // An out-of-range delay gets blank text, but a colour is still chosen for it.
                radioButton.text = if (delay in 0..Short.MAX_VALUE) "$delaySign" else ""
                radioButton.setTextColor(
                    ContextCompat.getColor(
                        radioButton.context,
                        if (delaySign < signalBest) {
                            R.color.signal_best
                        } else if (delaySign < signalGood) {
                            R.color.signal_good
                        } else {
                            R.color.signal_poor
                        }
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemNodeBinding = ItemNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
