/*
 * Tracks one popup by name with two flags and a sort value; every field is non-null and must be
 * passed to the constructor.
 */
package com.selvalor.data

data class HomePopData(
    var name:String,
    var shouldShow:Boolean,  //true-说明该弹窗接口返回有需要显示弹窗  false-说明该弹窗接口返回无需要显示弹窗
    var isShow:Boolean,      //true-说明该弹窗需要显示 false-说明该弹窗不需要显示
    var sort:Int
)
