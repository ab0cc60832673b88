@file:JvmName("FilesOutlinesKt")

package kotlin.io

import java.io.File

// Bit 1 of defaultMask means the caller left overwrite at its default (false)
fun File.OooO0OO(target: File, overwrite: Boolean, defaultMask: Int) {
    // Overwrite is honoured only when the caller passed it explicitly; with bit 1 set the copy
    // never overwrites.
    copyRecursively(
        target = target,
        overwrite = overwrite && (defaultMask and 2) == 0
    )
}

fun File.OooO0Oo(target: File) {
    // Replaces an existing target file instead of failing.
    copyTo(target, overwrite = true)
}

fun File.OooO0o0(): FileTreeWalk = walk()
