/*
 * Two intents without payload, sent to a view model through sendUiIntent.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent

sealed class BootIntent : IUiIntent {
    class Control : BootIntent()
    class MtConfig : BootIntent()
}
