/*
 * Fetches a file over HTTP into a directory, and prunes a directory down to one named file.
 * downloadFile runs the blocking OkHttp call on the IO dispatcher and streams the body to disk. It
 * then calls success on IO, and error and done on the main thread. done runs after either outcome.
 */
package com.mt.domain.http.utils

import com.github.kr328.clash.common.log.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

/**
 * 删除指定目录下所有文件，除了给定的文件名。
 *
 * @param excludeFileName 要保留的文件名。
 */
fun File.deleteOtherFiles(excludeFileName: String) {
    // A receiver that is not a directory is left alone, and a null from listFiles deletes nothing.
    if (isDirectory) {
        listFiles()?.forEach { file ->
            if (file.name != excludeFileName) {
                // The result is ignored; a non-empty subdirectory is not removed by File.delete.
                file.delete()
            }
        }
    }
}


/**
 * 从 URL 下载文件并将其保存到目标目录中。
 *
 * @param url 要下载的文件的 URL。
 * @param targetDir 保存文件的目录，不存在时会被创建。
 * @param filename 文件的名称。
 * @param success 回调函数，处理下载文件成功时的操作。
 * @param error 回调函数，处理下载过程中发生的错误。
 * @param done 回调函数，无论成功或失败都会调用，用于执行清理或完成操作。
 */
suspend fun OkHttpClient.downloadFile(
    url: String,
    targetDir: File,
    filename: String,
    success: suspend (File) -> Unit,
    error: (Exception) -> Unit,
    done: () -> Unit = {}
) = withContext(Dispatchers.IO) {
    // 记录下载过程中的调试信息
    Log.d("download file config.yml: $url")
    try {
        // 创建请求
        val request = Request.Builder().url(url).build()
        // 执行请求
        val response = this@downloadFile.newCall(request).execute()
        // 检查响应是否成功
        if (!response.isSuccessful) {
            throw IOException("Unexpected code $response")
        }

        // 确保目标目录存在
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        // 打开输出流以写入文件
        val file = File(targetDir, filename)
        response.body!!.use { body ->
            file.sink().buffer().use { bufferedSink ->
                bufferedSink.writeAll(body.source())
            }
        }

        // success runs on the IO dispatcher, and any exception it throws is caught below and
        // reported through error.
        success(file)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            error(e)
        }
    } finally {
        // When a failure occurred, this runs after error has returned.
        withContext(Dispatchers.Main) {
            done()
        }
    }
}
