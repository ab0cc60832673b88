/*
 * Builds explicit intents from Kotlin classes; componentName reads Global.application, so both
 * throw until Global.init has run.
 */
package com.github.kr328.clash.common.util

import android.content.ComponentName
import android.content.Intent
import com.github.kr328.clash.common.Global
import kotlin.reflect.KClass

/** An intent for the component class, in this app's package. */
val KClass<*>.intent: Intent
    get() = Intent().setComponent(componentName)

val KClass<*>.componentName: ComponentName
    get() = ComponentName(Global.application.packageName, this.java.name)
