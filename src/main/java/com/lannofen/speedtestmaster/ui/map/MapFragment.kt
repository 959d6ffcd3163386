/*
 * Shows a map with a marker for the network provider and one for the test server, joined by a
 * line. onCreateView reads both locations from the navigation arguments, and onViewCreated asks
 * the child map fragment for the map. onMapReady then styles the map, adds the provider marker and
 * registers for the load callback. onMapLoaded adds the server marker and draws the line through
 * every point gathered in points.
 */
package com.lannofen.speedtestmaster.ui.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.lannofen.speedtestmaster.R
import mapscreen.BaseFragment
import mapscreen.MapArgs
import databinding.FragmentMapBinding
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

class MapFragment:BaseFragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback{
    private lateinit var binding:FragmentMapBinding
    private var server: STServer?=null
    private var provider: STProvider?=null

    private val viewModel: MapArgs by navArgs()

    private lateinit var mMap: GoogleMap

    /**
     * onMapReady adds the provider position first and onMapLoaded adds the server after it, so the
     * final line runs from provider to server.
     */
    private val points: ArrayList<LatLng> by lazy {
        ArrayList()
    }

    /**
     * Set by the first onMapLoaded so the server marker and line are drawn once, even if the load
     * callback fires again.
     */
    private var serverAdded = false

    private var providerIcon: BitmapDescriptor? = null
    private var serverIcon: BitmapDescriptor? = null

    @Inject
    lateinit var  mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mContext:Context

    override fun onMapReady(map: GoogleMap) {
        this.mMap = map
        //Style Map
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                mContext, R.raw.map
            )
        )
        // Registered here, after mMap is assigned, so onMapLoaded can safely use mMap.
        map.setOnMapLoadedCallback(this)
        //Add Provider Icon to map
        provider?.let { pro->
            val latLng = LatLng(pro.lat!!.toDouble(),pro.lon!!.toDouble())
            points.add(latLng)
            // A line with only one point has no segment to draw; the visible line is drawn in
            // onMapLoaded once the server point is added.
            map.addPolyline(PolylineOptions().add(latLng))
            map.addMarker(
                MarkerOptions().position(latLng)
                    .title(pro.providername).icon(providerIcon)
            )
            // Centres on the provider for now; onMapLoaded later moves the camera to the server.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }

    }

    override fun onMapLoaded(){
        if(!serverAdded) {
            server?.let { server_ ->
                val latLng = LatLng(
                    server_.lat!!.toDouble(),
                    server_.lon!!.toDouble()
                )
                points.add(latLng)
                // With a provider present this is a two-point line from provider to server;
                // without one it holds only the server point.
                mMap.addPolyline(PolylineOptions().addAll(points))
                mMap.addMarker(
                    MarkerOptions().position(latLng).title(server_.name).icon(serverIcon)
                )
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }

            // Set even when server is null, so later load callbacks add nothing.
            serverAdded = true
        }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        binding = FragmentMapBinding.bind(view)
        // Both may be null; each marker is skipped when its value is absent.
        server = viewModel.server
        provider = viewModel.provider
        // Prepare the marker icons off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            providerIcon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
            serverIcon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged every time the view is created, including on return to this screen.
        mFirebaseAnalytics.logEvent("FRAGMENT_MAP",null)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
    }


}
