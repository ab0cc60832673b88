/*
 * Switches the tunnel mode for the current session: a checked switch selects Global and an
 * unchecked one selects Rule. The work runs inside withClash, and a success toast appears only
 * when switching to Global.
 */
package com.mt.ui.screen

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.mt.R
import com.mt.utils.toastSuccess
import com.mt.utils.withClash
import kotlinx.coroutines.CoroutineScope

/**
 * 模式切换命令
 * 用于在规则模式和全局模式之间切换
 */
class ModeSwitchCommit(
    private val isChecked: Boolean,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withClash block@{
            val slot = Clash.OverrideSlot.Session
            val mode = if (isChecked) {
                TunnelState.Mode.Global
            } else {
                TunnelState.Mode.Rule
            }
            // Reading the existing session override and changing only its mode keeps every other
            // override field when the override is patched back.
            val override = queryOverride(slot).also {
                it.mode = mode
            }
            patchOverride(slot, override)
            if (isChecked) {
                activity.getString(R.string.mode_switch_tips).toastSuccess()
            }
        }
    }
}
