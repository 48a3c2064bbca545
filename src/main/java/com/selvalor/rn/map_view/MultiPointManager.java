package com.selvalor.rn.map_view;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * A multi-point layer on the AMap map view, a child of MapViewManager's view. No props of it are known.
 */
public class MultiPointManager extends SimpleViewManager<View> {

    @NonNull
    @Override
    public String getName() {
        return "MultiPointManager";
    }

    @NonNull
    @Override
    protected View createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new View(reactContext);
    }
}
