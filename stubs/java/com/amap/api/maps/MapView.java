// Stand-in for the AMap 3D map SDK (map renderer): draws the markers and the location dot on a plain ground, no tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    public AMap getMap() {
        return map;
    }

    // Nothing to load, pause or release without tiles.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        Projection projection = map.getProjection();
        // Markers stand on their point; the location dot is centred on it.
        for (Marker marker : map.markers) {
            draw(canvas, projection, marker.getOptions().getIcon(), marker.getPosition(), 1f, 0xFFE53935);
        }
        if (map.myLocation != null) {
            LatLng here = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            draw(canvas, projection, map.myLocationStyle.getMyLocationIcon(), here, 0.5f, 0xFF1E88E5);
        }
    }

    private void draw(Canvas canvas, Projection projection, BitmapDescriptor icon, LatLng position, float anchorY, int color) {
        Point p = projection.toScreenLocation(position);
        // A marker or location style without an icon gets a plain 12 px circle here, where the SDK
        // draws its own default icon.
        if (icon == null) {
            paint.setColor(color);
            canvas.drawCircle(p.x, p.y, 12, paint);
            return;
        }
        Bitmap bitmap = icon.getBitmap();
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() * anchorY, null);
    }
}
