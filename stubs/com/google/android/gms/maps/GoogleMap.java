// Stand-in for Google Maps' GoogleMap: keeps what it is given (markers, lines, style, camera) so a
// run can read it back, and has its view redraw them.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public MapStyleOptions style;
    public LatLng cameraTarget;
    public OnMapLoadedCallback onMapLoadedCallback;
    /** The view that draws this map; null until the fragment has one. */
    View view;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /**
     * Always true here; the Maps SDK returns false when it cannot parse the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    /**
     * Returns nothing here, unlike the Maps SDK, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        redraw();
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
