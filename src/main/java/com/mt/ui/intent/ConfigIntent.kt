/*
 * Config and version intents, each with one flag that defaults to false.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent

sealed class ConfigIntent : IUiIntent {
    class Config(val showLoading: Boolean = false) : ConfigIntent()
    class Version(val showTips: Boolean = false) : ConfigIntent()
}
