/*
 * Checks whether the installed APK files hold an entry tied to an ABI the device supports.
 */
package com.mt.utils

import android.content.Context
import android.os.Build
import com.google.firebase.OooO0O0_2
import java.io.File
import java.util.zip.ZipFile

// 从APK条目名中提取的分组与设备支持的ABI有交集时返回true
fun Context.verifyApk(): Boolean =
    try {
        val regex = Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        // Reads the split APKs when present, otherwise only the base APK; if group 1 of some fully
        // matched entry name is arm64-v8a and the device lists arm64-v8a, the intersection is
        // non-empty and the result is true.
        Build.SUPPORTED_ABIS.toSet().intersect(
            applicationInfo
                .let { it.splitSourceDirs ?: arrayOf(it.sourceDir) }
                .asSequence()
                .filter { File(it).exists() }
                .flatMap { ZipFile(it).entries().iterator().asSequence() }
                .mapNotNull { entry -> regex.matchEntire(entry.name) }
                .mapNotNull { it.groups[1]?.value }
                .toSet()
        ).isNotEmpty()
    } catch (e: Exception) {
        // Any exception, such as an unreadable APK or a pattern that fails to compile, yields
        // false.
        false
    }
