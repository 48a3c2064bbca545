package com.selvalor.rn.map_view;

import androidx.annotation.NonNull;

import com.amap.api.maps.MapView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * The AMap map view for React Native; the overlays (markers, lines, areas) are its children. No
 * props or commands of it are known.
 */
public class MapViewManager extends ViewGroupManager<MapView> {

    @NonNull
    @Override
    public String getName() {
        return "MapViewManager";
    }

    @NonNull
    @Override
    protected MapView createViewInstance(@NonNull ThemedReactContext reactContext) {
        MapView mapView = new MapView(reactContext);
        mapView.onCreate(null);
        return mapView;
    }

    @Override
    public void onDropViewInstance(@NonNull MapView view) {
        super.onDropViewInstance(view);
        view.onDestroy();
    }
}
