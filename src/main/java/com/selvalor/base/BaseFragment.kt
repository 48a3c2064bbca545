/*
 * Base for view-binding fragments that report page changes to SensorsManager. On creation, the
 * subclass's page name becomes the current page and the previous current page becomes the
 * referring page. Both values are then pushed as dynamic properties.
 */
package com.selvalor.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.selvalor.base.ext.ViewBindingFragment
import com.selvalor.other.sensors.SensorsManager

abstract class BaseFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    companion object{
        const val CITIES_PATH = "/subs/store/pages/cities"
    }

    abstract fun getPageName():String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before CUR_PAGE_NAME is overwritten, otherwise the referrer would equal
        // the new page.
        SensorsManager.PRE_PAGE_NAME = SensorsManager.CUR_PAGE_NAME
        SensorsManager.CUR_PAGE_NAME = getPageName()
        SensorsManager.updateDynamicProperty(mapOf(
            "current_page_title" to getPageName(),
            "refer_page_title" to SensorsManager.PRE_PAGE_NAME
        ))
    }


    override fun onDestroy() {
        super.onDestroy()

    }
}
