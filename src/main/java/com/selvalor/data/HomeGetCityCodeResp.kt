/*
 * Holds a city's code, names, abbreviation, a code-kind flag and description, all nullable and
 * required in the constructor.
 */
package com.selvalor.data

data class HomeGetCityCodeResp(
    var city_code: String?,
    var city_name: String?,
    var city_pinyin: String?,
    var abbr: String?,
    var is_gaode_code: Boolean?,
    var desc: String?
)
