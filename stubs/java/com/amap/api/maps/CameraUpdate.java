// Stand-in for the AMap 3D map SDK (map renderer): a change of the camera's centre and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    // A null target or a NaN zoom keeps the camera's own.
    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    // Zoom levels run from 3 to 20 as on the real map.
    CameraPosition apply(CameraPosition camera) {
        float z = Float.isNaN(zoom) ? camera.zoom : Math.max(3, Math.min(20, zoom));
        return new CameraPosition(target == null ? camera.target : target, z);
    }
}
