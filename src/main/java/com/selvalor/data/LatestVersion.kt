package com.selvalor.data

/**
 * 最新版本信息
 */
data class LatestVersion(
    /**
     * 最新版本号
     */
    val  version: String? = null,
    /**
     * 版本信息
     */
    val  release_note: String? = null,
    /**
     * 额外提示信息
     */
    val  tips: String? = null,
    /**
     * 下载链接
     */
    val  download_url: String? = null
)
