/*
 * Wraps a nullable list of config entries, so callers must null-check before iterating.
 */
package com.selvalor.data

data class CommonConfigResp(
    val list:ArrayList<CommonConfigItem>?
) {
}
