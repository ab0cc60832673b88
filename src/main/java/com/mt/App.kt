/*
 * Sets up process-wide state at startup. attachBaseContext applies the AppLocale wrapper and runs
 * Global.init. onCreate then sets up locale handling, forced night mode, Koin, MMKV, Toaster and
 * the native Core, in that order. The AppLocale.application check lets the locale block run only
 * while that static is still null, while the listener and the rest run on every onCreate. initCore
 * splits by process: the process named after the package calls Remote.launch, and any other
 * process calls sendServiceRecreated.
 */
package com.mt

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.OooO0OO_2
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.getCurrentProcessName
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.util.sendServiceRecreated
import com.hjq.toast.Toaster
import com.mt.data.ENV
import com.mt.di.appModule
import com.mt.remote.Remote
import com.mt.utils.ApplicationObserver
import com.mt.utils.clashDir
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import kotlinx.coroutines.future.OooO00o_2
import language.ActivityLifecycleTracker
import language.AppLocale
import language.LanguageChangeListener
import language.StartupIdleHandler
import locale.LocaleSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import java.io.File
import java.util.Locale

class App: MultiDexApplication() {
    companion object {
        fun configureKoin(app: App, koin: KoinApplication) {
            with(koin) {
                androidContext(app)
                modules(appModule)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context before it reaches the superclass makes resources resolve with
        // the app's chosen locale; Global.init runs only after the context is attached.
        super.attachBaseContext(AppLocale.wrapContext(base))
        Global.init(this)
    }

    /**
     * Kotlin maps a member named finalize to the JVM finalizer, so Global.destroy runs only if
     * garbage collection finalizes this object, which is not guaranteed.
     */
    fun finalize() {
        Global.destroy()
    }

    override fun onCreate() {
        super.onCreate()
        initialization()
    }

    private fun initialization() {
        // AppLocale.application is assigned at once, so a second onCreate in the same process
        // skips this block.
        if (AppLocale.application == null) {
            AppLocale.application = this
            OooO0OO_2.OooOOo0(this)
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            // Android 13 的多语言特性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSystemService(LocaleManager::class.java)?.apply {
                    if (LocaleSettings.isFollowSystem(this@App)) {
                        // An empty list removes the per-app override, so LocaleManager follows the
                        // system locale.
                        applicationLocales = LocaleList.getEmptyLocaleList()
                    } else {
                        OooO00o_2.OooOOO0()
                        applicationLocales = OooO00o_2.OooO0O0(
                            arrayOf(AppLocale.appLocale(this@App))
                        )
                    }
                }
            }
            // The idle handler is called once the main thread's message queue goes idle, so its
            // work waits until pending startup messages are handled.
            Looper.myQueue().addIdleHandler(StartupIdleHandler(this))
        }
        // In-app locale changes recreate every tracked Activity; system locale changes do so only
        // when the app follows the system, because otherwise the app's own locale stays the same.
        AppLocale.setOnLanguageListener(object : LanguageChangeListener {
            override fun onAppLocaleChange(
                old: Locale,
                locale: Locale
            ) {
                Log.i("监听到应用切换了语种，旧语种：$old$locale")
                // 重启当前的 Activity（因为应用内地区发生了改变）
                ApplicationObserver.createdActivities.forEach {
                    it.recreate()
                }
            }

            override fun onSystemLocaleChange(
                old: Locale,
                locale: Locale
            ) {
                Log.i("监听到系统切换了语种，旧语种：$old$locale，" +
                        "是否跟随系统：${LocaleSettings.isFollowSystem(this@App)}")
                // 如果当前语种是跟随系统的，就重启当前的 Activity（因为系统地区发生了改变）
                if (LocaleSettings.isFollowSystem(this@App)) {
                    ApplicationObserver.createdActivities.forEach {
                        it.recreate()
                    }
                }
            }
        })
        // Dark theme is forced whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        startKoin { configureKoin(this@App, this) }

        // MMKV must be initialized before any MMKV instance is opened; it uses the ENV.APP folder
        // and logs nothing.
        MMKV.initialize(
            this,
            ENV.APP.MMKV_CACHE_FOLDER,
            MMKVLogLevel.LevelNone
        )

        Toaster.init(this)
        // initCore runs last, once Koin and MMKV are ready.
        initCore()
    }

    private fun initCore() {
        Core.init(this)

        val processName = getCurrentProcessName()

        extractGeoFiles()

        Log.d("Process $processName started")

        // Only the process whose name equals the package name launches Remote; every other process
        // of the app sends the service-recreated notice instead.
        if (processName == packageName) {
            Remote.launch()
        } else {
            sendServiceRecreated()
        }
    }

    /**
     * Copies asset files into clashDir; each pair gives the file name under clashDir first and the
     * asset path second.
     */
    private fun extractGeoFiles() {
        val clashDir = this.clashDir

        clashDir.mkdirs()

        val pm = packageManager
        val pi = pm.getPackageInfo(packageName, 0)
        val lastUpdateTime = pi.lastUpdateTime

        listOf<Pair<String, String>>().forEach { apk ->
            val file = File(clashDir, apk.first)
            if (file.exists()) {
                // A file last modified before the package's lastUpdateTime comes from an older
                // install, so it is deleted and the next check copies it fresh from the assets.
                if (file.lastModified() < lastUpdateTime) {
                    file.delete()
                }
            }
            if (!file.exists()) {
                file.outputStream().use {
                    assets.open(apk.second).use { input ->
                        input.copyTo(it)
                    }
                }
            }
        }
    }
}
