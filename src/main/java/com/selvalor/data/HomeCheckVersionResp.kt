/*
 * Version check response with a status code and optional latest version details, null by default.
 */
package com.selvalor.data

data class HomeCheckVersionResp(
    var version_status: Int?,
    var lastest_version: LatestVersion? = null
)
