// Stand-in for Google Maps' SupportMapFragment: a real androidx Fragment whose view draws the
// markers and lines of its GoogleMap on a plain background (no tiles can be loaded here).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvas view = new MapCanvas(inflater.getContext(), map);
        map.view = view;
        return view;
    }

    /** Like the real SDK, answers later on the main thread: first ready, then loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            // Only a callback set before or inside onMapReady is called, straight after it in the
            // same posted task; the Maps SDK calls it once the map has finished rendering.
            if (map.onMapLoadedCallback != null) {
                map.onMapLoadedCallback.onMapLoaded();
            }
        });
    }

    /** Draws lines and markers, scaled so that every point fits the view. */
    static final class MapCanvas extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context, GoogleMap map) {
            super(context);
            this.map = map;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The camera target is ignored: the view always fits every marker and line point,
            // while the Maps SDK draws the map around the camera's target and zoom.
            canvas.drawColor(Color.rgb(170, 211, 223));
            List<LatLng> all = new ArrayList<>();
            for (PolylineOptions line : map.polylines) {
                all.addAll(line.getPoints());
            }
            for (MarkerOptions marker : map.markers) {
                all.add(marker.getPosition());
            }
            if (all.isEmpty()) {
                return;
            }
            double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
            for (LatLng p : all) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLon = Math.min(minLon, p.longitude);
                maxLon = Math.max(maxLon, p.longitude);
            }
            float pad = 48f;
            float w = Math.max(1, getWidth() - 2 * pad);
            float h = Math.max(1, getHeight() - 2 * pad);
            double spanLat = Math.max(maxLat - minLat, 1e-6);
            double spanLon = Math.max(maxLon - minLon, 1e-6);
            paint.setStrokeWidth(6f);
            paint.setColor(Color.BLUE);
            for (PolylineOptions line : map.polylines) {
                List<LatLng> points = line.getPoints();
                for (int i = 1; i < points.size(); i++) {
                    LatLng a = points.get(i - 1);
                    LatLng b = points.get(i);
                    canvas.drawLine(x(a, minLon, spanLon, pad, w), y(a, maxLat, spanLat, pad, h),
                            x(b, minLon, spanLon, pad, w), y(b, maxLat, spanLat, pad, h), paint);
                }
            }
            paint.setTextSize(32f);
            for (MarkerOptions marker : map.markers) {
                LatLng p = marker.getPosition();
                float hue = marker.getIcon() != null ? marker.getIcon().hue : 0f;
                paint.setColor(Color.HSVToColor(new float[] {hue, 1f, 0.8f}));
                float px = x(p, minLon, spanLon, pad, w);
                float py = y(p, maxLat, spanLat, pad, h);
                canvas.drawCircle(px, py, 16f, paint);
                if (marker.getTitle() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), px + 20f, py, paint);
                }
            }
        }

        private static float x(LatLng p, double minLon, double spanLon, float pad, float w) {
            return pad + (float) ((p.longitude - minLon) / spanLon) * w;
        }

        private static float y(LatLng p, double maxLat, double spanLat, float pad, float h) {
            return pad + (float) ((maxLat - p.latitude) / spanLat) * h;
        }
    }
}
