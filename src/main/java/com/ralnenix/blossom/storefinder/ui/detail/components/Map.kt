/*
 * Shows a fixed map preview centered on a store's coordinates, with a marker at that point. The
 * camera is placed once at the store's latitude and longitude at zoom 15. A remembered flag, set
 * by the map's load callback, gates the marker so it is composed only in a recomposition after the
 * map finishes loading.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.ralnenix.blossom.storefinder.data.StoresModel

@Composable
fun Map(
    store: StoresModel.Entry,
) {
    val latLng = LatLng(store.locationLat, store.locationLon)
    // The initializer block runs only when the camera state is first remembered, so a later change
    // to store does not move the camera by itself.
    val cameraPosition = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng, 15f)
    }
    var mapsLoaded by remember { // Only display the marker once the map has loaded
        mutableStateOf(false)
    }
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth(1f).height(184.dp)
            .focusProperties { },
        mergeDescendants = true,
        cameraPositionState = cameraPosition,
        uiSettings = MapUiSettings(
            scrollGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false,
        ),
        onMapLoaded = {
            mapsLoaded = true
        }
    ) {
        // Setting mapsLoaded in onMapLoaded changes remembered state, which recomposes this
        // content lambda with the flag true and adds the marker.
        if (mapsLoaded) {
            // The marker uses the same coordinates as the camera center, so it sits in the middle
            // of the initial view.
            val markerState = rememberMarkerState(position = LatLng(store.locationLat, store.locationLon))

            MarkerComposable(state = markerState, content = ComposableSingletonsMapKt.`lambda$-331571066`)
        }
    }
}
