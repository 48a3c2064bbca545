/*
 * Forwards analytics calls to the SensorsDataAPI shared instance: click events, custom events,
 * dynamic super properties, user profile fields and a summary of preset properties. Each method
 * that takes a map turns it into a JSONObject the same way, and null values become empty strings
 * so that put keeps the key. Each method does nothing when its required argument is null. The two
 * page-name fields hold shared state that getDefaultPreProperties reads at the moment it is
 * called.
 */
package com.selvalor.other.sensors

import android.view.View
import com.selvalor.utils.toJson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorsManager {

    /**
     * Read by getDefaultPreProperties as the referring page title; whatever value is set when that
     * method runs is what gets reported.
     */
    var PRE_PAGE_NAME: String = ""
    var CUR_PAGE_NAME: String = ""

    /**
     * A null view skips tracking entirely, while a null map still sends the click with an empty
     * property object.
     */
    fun clickTrack(view: View?, map: Map<String, Any?>?) {
        view?.also {
            val jsonObject = JSONObject()
            map?.also {
                for ((key, value) in it) jsonObject.put(key, value ?: "")
            }
            SensorsDataAPI.sharedInstance().trackViewAppClick(it, jsonObject)
        }
    }

    fun trackEvent(eventName: String?, map: Map<String, Any?>?) {
        eventName?.also {
            val jsonObject = JSONObject()
            map?.also {
                for ((key, value) in it) jsonObject.put(key, value ?: "")
            }
            SensorsDataAPI.sharedInstance().track(it, jsonObject)
        }
    }

    fun updateDynamicProperty(map: Map<String, Any?>?) {
        map?.also {
            // Starts from the SDK's current dynamic properties so earlier keys survive the merge;
            // a key that is already present is overwritten by the new value.
            val jsonObject: JSONObject = SensorsDataAPI.sharedInstance().dynamicProperty ?: JSONObject()
            for ((key, value) in it) {
                jsonObject.put(key, value ?: "")
            }
            // The registered callback always returns this one merged object, so changing what is
            // sent later means calling this method again.
            SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
                jsonObject
            }
        }
    }

    fun updateProfileSet(map: Map<String, Any?>?) {
        map?.also {
            val jsonObject = JSONObject()
            for ((key, value) in it) jsonObject.put(key, value ?: "")
            SensorsDataAPI.sharedInstance().profileSet(jsonObject)
        }
    }

    fun getDefaultPreProperties(): String {
        val presetProperties = SensorsDataAPI.sharedInstance().presetProperties ?: JSONObject()
        return JSONObject().apply {
            // opt returns null for a preset key that is missing, and that null becomes an empty
            // string here.
            put("\$is_first_day", presetProperties.opt("\$is_first_day") ?: "")
            put("\$latest_utm_campaign", presetProperties.opt("\$latest_utm_campaign") ?: "")
            put("\$latest_utm_content", presetProperties.opt("\$latest_utm_content") ?: "")
            put("\$latest_utm_medium", presetProperties.opt("\$latest_utm_medium") ?: "")
            put("\$latest_utm_source", presetProperties.opt("\$latest_utm_source") ?: "")
            put("\$latest_utm_term", presetProperties.opt("\$latest_utm_term") ?: "")
            put("\$refer_page_title", PRE_PAGE_NAME)
            put("\$current_page_title", CUR_PAGE_NAME)
        }.toJson()
    }
}
