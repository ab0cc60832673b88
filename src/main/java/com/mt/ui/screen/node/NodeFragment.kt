/*
 * Shows the proxies of one named Clash proxy group in a list and lets the user pick one. onResume
 * launches proxies(), which queries the group, stores it in mGroup and maps each proxy to a
 * ProxyModel for the adapter. A tap on an item reaches onItemChildClick, which checks mGroup's
 * type and calls chooseProxy only for Selector groups. mGroupName and mPosition come from the
 * arguments bundle built by instance; they decide which group is queried and whether a choice is
 * reported through chooseDone or reloads the list.
 */
package com.mt.ui.screen.node

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseFragment
import com.mt.databinding.FragmentNodeBinding
import com.mt.domain.model.ProxyModel
import com.mt.ui.adapter.NodeAdapter
import com.mt.utils.inflateStateView
import com.mt.utils.toastWarning
import com.mt.utils.withClash
import kotlinx.coroutines.launch

class NodeFragment : BaseFragment<FragmentNodeBinding, Any>({ inflater: LayoutInflater ->
    FragmentNodeBinding.inflate(inflater)
}) {

    // Receives the group and proxy names after a selection made on page position 0; the default
    // does nothing.
    var chooseDone: (groupTitle: String, proxyTitle: String) -> Unit = { _, _ -> }

    // Holds the group from the last proxies() call; while it is still null, a tap fails the
    // Selector check and shows the warning toast.
    private var mGroup: ProxyGroup? = null
    private var mGroupName: String = ""
    private var mPosition: Int = 0
    private val rvAdapter: NodeAdapter by lazy { NodeAdapter() }

    /**
     * Selects [name] in the current group, then either reports the choice
     * (first page) or reloads the list.
     */
    suspend fun chooseProxy(name: String) {
        withClash {
            patchSelector(mGroupName, name)
        }

        if (mPosition == 0) {
            chooseDone(mGroupName, name)
        } else {
            proxies()
        }
    }

    override fun arguments(arguments: Bundle) {
        mPosition = arguments.getInt(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
        // A missing group name falls back to the app name string.
        mGroupName = arguments.getString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), getString(R.string.app_name))
    }

    override suspend fun main() {
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // The adapter shows this loading view while its list is empty, that is, until proxies()
        // submits models.
        rvAdapter.stateView = requireActivity().inflateStateView(
                R.raw.lottie_loading,
                getString(R.string.please_wait)
            )
        @Suppress("UNCHECKED_CAST")
        rvAdapter.addOnItemChildClickListener(R.id.slItem, NodeItemChildClickListener(this, 0) as BaseQuickAdapter.OnItemChildClickListener<ProxyModel>)
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps delays and the current selection up to date.
        launch { proxies() }
    }

    suspend fun proxies() {
        val group = withClash { queryProxyGroup(mGroupName, ProxySort.Default) }

        mGroup = group

        val proxies = withClash { group.proxies }

        val models = proxies.map {
            ProxyModel().apply {
                sourceName = it.name
                type = it.type
                // Only the group's current pick is checked: if group.now is "B", only the model
                // named B is checked.
                checked = it.name == group.now
                delay = it.delay
                // A nested group A whose current pick is B is labelled "A(B)", or just "A" if its
                // now is empty; sourceName keeps the raw name that patchSelector needs.
                name = if (!it.type.group) {
                    it.name
                } else {
                    // Each nested group costs one more query, and these run one after another
                    // inside map.
                    val childGroup = withClash {
                        queryProxyGroup(
                            it.name,
                            ProxySort.Default
                        )
                    }

                    val now = childGroup.now

                    if (now.isEmpty()) it.name else "${it.name}($now)"
                }
            }
        }

        // Replacing the whole list also redraws the checked marks after chooseProxy reloads.
        rvAdapter.submitList(models)
    }

    companion object {
        @JvmStatic
        fun onItemChildClick(fragment: NodeFragment, adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) = with(fragment) {
            //如果分组类型不是Selector，则不允许选择节点
            val proxy = rvAdapter.getItem(position)
            // A tap on a position with no item is ignored.
            val sourceName = proxy?.sourceName ?: return@with

            val selectedProxy = mGroup?.type == Proxy.Type.Selector

            if (selectedProxy) {
                launch { chooseProxy(sourceName) }
            } else {
                getString(R.string.not_allowed_choose_node).toastWarning()
            }
        }

        /**
         * Stores the position and group name in the arguments bundle that arguments() reads back.
         */
        fun instance(position: Int, groupName: String): NodeFragment {
            return NodeFragment().apply {
                val bundle = Bundle()
                bundle.putInt(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), position)
                bundle.putString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), groupName)
                this.arguments = bundle
            }
        }
    }
}
