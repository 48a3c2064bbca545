/*
 * A typed wrapper over one private SharedPreferences file named after the package, opened lazily
 * on first use. Reads dispatch on the runtime type of the default, and writes on the type of the
 * value. Both cover String, Int, Boolean, Float and Long; any other type throws
 * IllegalArgumentException. Reading a key that was stored as a different type fails inside
 * SharedPreferences with a ClassCastException.
 */
package com.selvalor.utils

import android.content.Context
import android.content.SharedPreferences

import com.selvalor.MainApplication

/**
 * 共享偏好工具类
 */

object SpUtils {

	const val ZENBEDEX_KEY = "zenbedex_key" //保存同盾需要的key

	private val name: String by lazy {
		MainApplication.getContext().packageName
	}

	private val prefs: SharedPreferences by lazy {
		MainApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
	}

	fun getValue(key: String, default: Any): Any {
		return when (default) {
			is String -> prefs.getString(key, default)!!
			is Int -> prefs.getInt(key, default)
			is Boolean -> prefs.getBoolean(key, default)
			is Float -> prefs.getFloat(key, default)
			is Long -> prefs.getLong(key, default)
			else -> throw IllegalArgumentException("SharedPreferences 类型错误")
		}
	}

	@JvmOverloads
	fun getString(key: String, default: String = ""): String {
		return getValue(key, default) as String
	}

	fun getInt(key: String, default: Int = 0): Int {
		return getValue(key, default) as Int
	}

	/**
	 * The default 0 is a Long here, so the when branch picks getLong; an Int default would select
	 * getInt instead.
	 */
	fun getLong(key: String, default: Long = 0): Long {
		return getValue(key, default) as Long
	}

	fun getBoolean(key: String, default: Boolean = false): Boolean {
		return getValue(key, default) as Boolean
	}

	fun getFloat(key: String, default: Float = 0F): Float {
		return getValue(key, default) as Float
	}

	fun saveValue(key: String, value: Any) {
		val e = prefs.edit()
		when (value) {
			is String -> e.putString(key, value)
			is Int -> e.putInt(key, value)
			is Boolean -> e.putBoolean(key, value)
			is Float -> e.putFloat(key, value)
			is Long -> e.putLong(key, value)
			else -> throw IllegalArgumentException("SharedPreferences 类型错误")
		}
		// apply updates memory at once and writes to disk in the background.
		e.apply()
	}

}
