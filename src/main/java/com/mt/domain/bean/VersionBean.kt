/*
 * Carries the Android version string and download URL parsed from version responses.
 */
package com.mt.domain.bean

data class VersionBean(val android_version: String? = null, val android_download_url: String = "")
