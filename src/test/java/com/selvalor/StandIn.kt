package com.selvalor

import android.provider.Settings
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier
import com.selvalor.network.RetrofitManager
import com.selvalor.stub.backend.BackendStub
import org.robolectric.RuntimeEnvironment

/** What each screen test does first: resets the backend stand-in, points the app at it, fixes the device id. */
fun useBackendStub(): BackendStub = BackendStub.shared().apply {
    reset()
    System.setProperty(RetrofitManager.API_HOST_PROPERTY, url())
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
}

/** Writes an AsyncStorage item the way React Native's AsyncStorage does (a JSON value); null removes it. */
fun setAsyncStorage(key: String, json: String?) {
    val db = ReactDatabaseSupplier.getInstance(RuntimeEnvironment.getApplication()).get()
    if (json == null) db.delete("catalystLocalStorage", "key=?", arrayOf(key))
    else db.compileStatement("INSERT OR REPLACE INTO catalystLocalStorage VALUES (?, ?);").apply {
        bindString(1, key); bindString(2, json); execute()
    }
}
