/*
 * Keeps weak references to registered activities so they can be finished together, either to quit
 * the process or to reset navigation. Callers pair addActivity with removeActivity, and entries
 * whose activity was collected are pruned on removal and after navigation. exit finishes every
 * tracked activity before killing the process, while toLogin clears the session and then reuses
 * the task-clearing launch.
 */
package com.mt.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.UserHelper
import com.mt.ui.screen.sign.SignInActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.system.exitProcess

/**
 * Activity 生命周期管理工具类
 * 用于跟踪活跃Activity、安全退出应用等功能
 */
object ActivityManager {
    /**
     * Copy-on-write list: iteration walks a snapshot, so entries added or removed while finishAll
     * runs never throw, and the weak references never keep an activity alive.
     */
    private val activities = CopyOnWriteArrayList<WeakReference<Activity>>()

    /**
     * 添加Activity到管理列表
     * @param activity 待跟踪的Activity实例
     */
    fun addActivity(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    /**
     * 退出应用（关闭所有Activity并结束进程）
     * @param activity 当前Activity实例（用于启动退出前的Intent）
     */
    fun exit(activity: Activity) {
        try {
            // Launched before anything is finished; if it throws, the catch skips finishAll and
            // exitProcess, so the process keeps running.
            activity.startActivity(Intent(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).apply {
                addCategory(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            finishAll()
            // Never returns; status 0 ends the process right after the finish calls are issued.
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束所有Activity并清空记录
     */
    private fun finishAll() {
        activities.forEach { weakRef ->
            weakRef.get()?.finish()
        }
        activities.clear()
    }

    /**
     * 从管理列表中移除指定Activity（同时移除已被回收的引用）
     * @param activity 待移除的Activity实例
     */
    fun removeActivity(activity: Activity) {
        // Uses equals on each entry, so every duplicate registration of the same activity is
        // dropped in one pass.
        activities.removeAll { it.get() == activity || it.get() == null }
    }

    /**
     * 清理无效的Activity引用（垃圾回收后的null值）
     */
    private fun cleanupActivityRecords() {
        activities.removeAll { it.get() == null }
    }

    /**
     * 启动新Activity并结束之前所有Activity（清除任务栈）
     * @param context 上下文（Activity或Application Context）
     * @param targetActivityClass 目标Activity类
     * @param intentBuilder 扩展Intent配置的Lambda回调
     */
    fun startActivityAndFinishOthers(
        context: Context,
        targetActivityClass: Class<out Activity>,
        intentBuilder: (Intent.() -> Unit)? = null
    ) {
        val intent = Intent(context, targetActivityClass).apply {
            // Set before intentBuilder runs, so the builder can add or replace flags; NEW_TASK
            // also lets a non-Activity context start the target.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intentBuilder?.invoke(this)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
        // Only cleared references are dropped; activities still alive stay listed until
        // removeActivity is called for them.
        cleanupActivityRecords() // 清理已销毁的Activity
    }

    /**
     * 登录信息过期处理（清除本地数据并跳转登录页）
     * @param activity 当前Activity（用于提示、停止服务和跳转）
     * @param showTips 是否显示提示
     */
    fun toLogin(activity: Activity, showTips: Boolean = true) {
        // 清除用户数据
        UserHelper.logout()
        // 显示提示
        if (showTips) activity.getString(R.string.auth_failed_tips).toastError()
        // 停止相关服务

        activity.stopClashService()
        // 跳转到登录页
        startActivityAndFinishOthers(activity, SignInActivity::class.java)

    }
}
