// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK, not served here): a plain FrameLayout
// that lets layouts holding a map view inflate. It draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
