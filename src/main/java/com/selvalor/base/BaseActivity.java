package com.selvalor.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.base.ext.ViewBindingActivity;
import com.selvalor.other.sensors.SensorsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the native pages: the view binding, loading dialog and JS jumps of ViewBindingActivity,
 * plus the page name reported to SensorsManager (as BaseFragment does) and the fit-window switch.
 * A Java getter, so pages may override getPageName() and read it as pageName.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> {

    public abstract String getPageName();

    /**
     * Pages that answer true lay their root view out inside the system bars.
     */
    public boolean isFitWindow() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SensorsManager.INSTANCE.setPRE_PAGE_NAME(SensorsManager.INSTANCE.getCUR_PAGE_NAME());
        SensorsManager.INSTANCE.setCUR_PAGE_NAME(getPageName());
        Map<String, Object> map = new HashMap<>();
        map.put("current_page_title", getPageName());
        map.put("refer_page_title", SensorsManager.INSTANCE.getPRE_PAGE_NAME());
        SensorsManager.INSTANCE.updateDynamicProperty(map);
        super.onCreate(savedInstanceState);
        if (isFitWindow()) {
            getBinding().getRoot().setFitsSystemWindows(true);
        }
    }
}
