/*
 * A single intent without payload, Notice, for a view model.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent

sealed class NoticeIntent : IUiIntent {
    class Notice : NoticeIntent()
}
