package com.selvalor.utils

import android.content.ContentValues

import com.selvalor.MainActivity
import com.selvalor.other.event.TokenEvent
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

import org.greenrobot.eventbus.EventBus

/**
 * @description 保存信息存本地
 */
object UserInfoUtils {
	private const val TOKEN = "TOKEN"

	/**
	 * Saved under the AsyncStorage key "TOKEN" that the React Native side writes and getUserToken
	 * reads; the TokenEvent is posted even when the write fails.
	 */
	fun saveUserToken(token: String) {
		try {
			//保存用户token
			val values = ContentValues()
			values.put("key", TOKEN)
			values.put("value", token)
			val catalystDB = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
			catalystDB.insertWithOnConflict("catalystLocalStorage", null, values, 5)
		} catch (e: Exception) {
		}
		//Token更改
		EventBus.getDefault().post(TokenEvent(token))
	}

	fun getUserToken(): String {
		try {
			// Reads the AsyncStorage key "TOKEN", as the React Native side writes it.
			val catalystDB = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
			var currentMode = AsyncLocalStorageUtil.getItemImpl(catalystDB, TOKEN) ?: ""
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
			values.put("key", TOKEN)
			values.put("value", "")
			val catalystDB = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
			val insertWithOnConflict = catalystDB.insertWithOnConflict("catalystLocalStorage", null, values, 5)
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
