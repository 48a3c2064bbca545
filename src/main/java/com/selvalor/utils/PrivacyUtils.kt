/*
 * Reads and writes two privacy flags in the React Native AsyncStorage database, table
 * catalystLocalStorage. The getters return true only when the stored value is exactly the string
 * "true". A missing key or any exception yields false. A true read is also cached in the matching
 * current...Mode field, and this object never sets those fields back to false. The save methods
 * upsert a row with a fixed value and, unlike the getters, let database exceptions reach the
 * caller.
 */
package com.selvalor.utils

import android.content.ContentValues

import com.selvalor.MainActivity
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

object PrivacyUtils {
    //  隐私协议 IS_LOOK正式 IS_AGREE协议
    val IS_LOOK: String = "dicos_" + "IS_LOOK"
    val IS_AGREE: String = "dicos_" + "IS_AGREE"
    var currentLookMode = false
    var currentAgreeMode = false
    fun getLookMode(): Boolean {
        try {
            val catalystDB =
                ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
            // getItemImpl gives null for a missing key; mapping it to "" makes the comparison
            // below fail, so the result is false.
            val currentMode = AsyncLocalStorageUtil.getItemImpl(catalystDB, IS_LOOK) ?: ""
            if ("true" == currentMode) {
                currentLookMode = true
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun getIsAgreeMode(): Boolean {
        try {
            val catalystDB =
                ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
            val currentMode2 = AsyncLocalStorageUtil.getItemImpl(catalystDB, IS_AGREE) ?: ""
            if ("true" == currentMode2) {
                currentAgreeMode = true
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 同意UA协议
     */
    fun saveAgreeMode() {
        val values = ContentValues()
        values.put("key", IS_AGREE)
        values.put("value", "true")
        val catalystDB =
            ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
        // Flag 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row with the same key is
        // overwritten rather than duplicated.
        catalystDB.insertWithOnConflict("catalystLocalStorage", null, values, 5)
    }

    /**
     * 保存查看模式状态为false
     */
    fun saveIsLookMode() {
        val values = ContentValues()
        values.put("key", IS_LOOK)
        // Stores "false", so the next getLookMode returns false, though currentLookMode keeps any
        // true it cached earlier.
        values.put("value", "false")
        val catalystDB =
            ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
        catalystDB.insertWithOnConflict("catalystLocalStorage", null, values, 5)
    }
}
