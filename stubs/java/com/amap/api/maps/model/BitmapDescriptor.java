// Stand-in for the AMap 3D map SDK (map renderer): an icon bitmap, and the view it was drawn from if any.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final View view;

    BitmapDescriptor(Bitmap bitmap, View view) {
        this.bitmap = bitmap;
        this.view = view;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // Not in the real SDK: lets tests read a fromView marker's text.
    public View getView() {
        return view;
    }
}
