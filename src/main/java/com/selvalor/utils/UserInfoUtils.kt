package com.selvalor.utils

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences

import com.selvalor.MainActivity
import com.selvalor.other.event.TokenEvent
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

import org.greenrobot.eventbus.EventBus

/**
 * @description 保存信息存本地
 */
object UserInfoUtils {
	private const val USER_URL = "dicosUser"
	private const val TOKEN = "userToken"

	/**
	 * The token is saved only while an activity exists, but the TokenEvent is always posted.
	 */
	fun saveUserToken(token: String) {
		var mEditor: SharedPreferences.Editor? = null
		if (MainActivity.shareActivity != null) {
			//保存用户token
			val sharedPreferences = MainActivity.shareActivity?.getSharedPreferences(USER_URL, Context.MODE_PRIVATE)
			mEditor = sharedPreferences?.edit()
			mEditor?.putString(TOKEN, token)
			mEditor?.apply()
		}
		//Token更改
		EventBus.getDefault().post(TokenEvent(token))
	}

	fun getUserToken(): String {
		try {
			// Reads the AsyncStorage key "TOKEN", not the preferences written by saveUserToken.
			val catalystDB = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
			var currentMode = AsyncLocalStorageUtil.getItemImpl(catalystDB, "TOKEN") ?: ""
			// Removes every double quote. A stored value of "abc" with its quotes becomes abc.
			if (currentMode.contains("\"")) {
				currentMode = currentMode.replace("\"", "")
			}

			Logger.e("token-----=", "token-----")
			return currentMode
		} catch (e: Exception) {
		}
		return ""
	}

	//清空token
	fun resetUserToken(): Boolean {
		// Any exception returns false.
		try {
			val values = ContentValues()
			values.put("key", "TOKEN")
			values.put("value", "")
			val catalystDB = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
			val insertWithOnConflict = catalystDB.insertWithOnConflict("catalystLocalStorage", null, values, 5)
			//清空token
			saveUserToken("")
			// insertWithOnConflict returns -1 when the row could not be written.
			if (insertWithOnConflict != -1L) {
				EventBus.getDefault().post(TokenEvent(""))
				return true
			}
		} catch (e: Exception) {
		}
		return false
	}
}
