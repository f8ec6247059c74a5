// Stand-in for the AMap 3D map SDK (map renderer): Web-Mercator with 256 px tiles, no tilt or rotation.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final double world, centerX, centerY;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        world = 256 * Math.pow(2, camera.zoom);
        centerX = x(camera.target.longitude) * world;
        centerY = y(camera.target.latitude) * world;
    }

    // Fractions of the world's width and height (0 at 180°W and at the top).
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double longitude(double px) {
        return px / world * 360 - 180;
    }

    private double latitude(double py) {
        double f = Math.max(0, Math.min(1, py / world));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * f))));
    }

    public VisibleRegion getVisibleRegion() {
        double west = longitude(centerX - width / 2.0), east = longitude(centerX + width / 2.0);
        double north = latitude(centerY - height / 2.0), south = latitude(centerY + height / 2.0);
        LatLng nearLeft = new LatLng(south, west), nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west), farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /**
     * Package-private here, so only this package can call it; the SDK's Projection exposes
     * toScreenLocation publicly.
     */
    Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(x(point.longitude) * world - centerX + width / 2.0),
                (int) Math.round(y(point.latitude) * world - centerY + height / 2.0));
    }
}
