/*
 * User-account UI intents as a sealed IUiIntent hierarchy, mixing payload-free cases with ones
 * carrying requests or view state.
 */
package com.mt.ui.intent

import android.widget.CompoundButton
import com.mt.base.IUiIntent
import com.mt.domain.request.ChangePwdRequest
import com.mt.domain.request.UserUpdateRequest

sealed class UserIntent : IUiIntent {
    class TrafficLog : UserIntent()
    /**
     * Bundles the toggled CompoundButton and its checked state before the change with the update
     * request.
     */
    class UserUpdate(val cb: CompoundButton, val oldChecked: Boolean, val request: UserUpdateRequest) : UserIntent()
    class Stat : UserIntent()
    class ChangePwd(val request: ChangePwdRequest) : UserIntent()
    /**
     * Calling GetSubscribe() with no argument sets isStartNow to false.
     */
    class GetSubscribe(val isStartNow: Boolean = false) : UserIntent()
    class Info : UserIntent()
}
