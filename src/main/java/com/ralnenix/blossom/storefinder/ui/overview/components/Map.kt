/*
 * Shows store entries on a Google map as clustered markers, adds a marker for the user's location
 * when there is one, and places a column of zoom buttons over the map's top-end corner. The
 * markers and clustering are composed only after the map reports that it has loaded. One camera
 * state is shared by the caller, the map and the zoom controls. Map reports the camera position
 * whenever movement stops, and each zoom button animates the camera, then reports the new
 * whole-number zoom level. MapButton gives both zoom buttons the same styling and can attach the
 * focus requester the caller passes for the zoom-in button.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberMarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import kotlinx.coroutines.launch

/**
 * Reads and drives the camera through the caller's cameraPositionState, so the caller can move the
 * camera and read the values reported by both callbacks.
 */
@Composable
fun Map(
    stores: List<StoresModel.Entry>,
    userLocation: Location?,
    onStoreMarkerClick: (StoreClusterItem) -> Unit,
    cameraPositionState: CameraPositionState,
    onCameraPosition: (CameraPosition) -> Unit,
    onZoomLevelChange: (Int) -> Unit,
    zoomInButtonFocusRequester: FocusRequester
) {
    // on map loaded?
    var isMapLoaded by remember { mutableStateOf(false) }
    // construct map ui settings; zooming is handled by the custom zoom controls
    val mapUiSettings =
        remember {
            MapUiSettings(zoomControlsEnabled = false)
        }
    // Observing and controlling the camera's state can be done with a CameraPositionState
    val isMapMoving =
        cameraPositionState.isMoving
    // Runs again each time isMoving changes, and the check inside passes only once the camera has
    // stopped. Example: a pan sets isMoving to true and nothing is reported; when the pan ends it
    // becomes false and the final position is sent. It also reports once on first composition if
    // the camera is not moving.
    LaunchedEffect(isMapMoving) {
        if (!cameraPositionState.isMoving) {
            onCameraPosition(
                cameraPositionState.position
            )
        }
    }

    Box(Modifier.fillMaxSize().semantics { }) {
        GoogleMap(
            modifier = Modifier
                .fillMaxSize()
                .focusProperties { },
            cameraPositionState = cameraPositionState,
            contentDescription = "",
            uiSettings = mapUiSettings,
            onMapLoaded = {
                // mark map loaded.
                isMapLoaded = true
            }
        ) {
            // render items, when map has been loaded
            if (isMapLoaded) {
                // The marker state is keyed by the Location's string form, so a new location
                // creates a new state. Without that key, the remembered state would keep its first
                // position.
                userLocation?.let { location ->
                    val userMarker = rememberMarkerState(
                        key = "$location",
                        position = LatLng(location.latitude, location.longitude)
                    )
                    MarkerComposable(
                        state = userMarker,
                        title = getL10n().resolve("shopFinder.map.locationIcon.accessibility"),
                        content = ComposableSingletonsMapKt.lambda133893317
                    )
                }
                // cluster items using google maps compose clustering library and hand over to cluster items
                // this also takes care of using the required cluster item renderer.
                val accessibilityContentDescription =
                    getL10n().resolve("shopFinder.map.detailsHint.accessibility")
                // Rebuilt only when stores changes, so recomposition reuses the same items. Every
                // item carries the same accessibility description.
                val clusterItems = remember(stores) {
                    stores.map {
                        StoreClusterItem(
                            it,
                            accessibilityContentDescription
                        )
                    }
                }
                // Returning false leaves the click unconsumed, so the map's default marker-click
                // handling still runs after the callback.
                Clustering(
                    items = clusterItems,
                    onClusterItemClick = {
                        onStoreMarkerClick(it)
                        false
                    },
                    clusterItemContent = ComposableSingletonsMapKt.lambda1661769503
                )
            }
        }
        // Declared after GoogleMap in the Box, so the controls are drawn on top of the map.
        ZoomControls(
            cameraPositionState = cameraPositionState,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            onZoomLevelChange = onZoomLevelChange,
            zoomInFocusRequester = zoomInButtonFocusRequester
        )
    }
}

@Composable
fun MapButton(
    icon: Painter,
    onClick: () -> Unit,
    accessibilityDescription: String,
    testTag: String,
    focusRequester: FocusRequester? = null
) {
    // Both branches add keyboardFocusBorder. The focus requester is attached only when one is
    // given, which ZoomControls does only for zoom-in.
    val buttonModifier: Modifier =
        if (focusRequester != null) {
            Modifier
                .focusRequester(focusRequester)
                .keyboardFocusBorder()
        } else {
            Modifier.keyboardFocusBorder()
        }
    // The same shape drives the shadow and the clip, so the shadow follows the rounded corners.
    // The rectangular background is clipped to that shape because clip comes before it.
    val buttonShape = RoundedCornerShape(Theme.dimensions.shape.medium)
    IconButton(
        modifier = buttonModifier
            .shadow(1.dp, buttonShape)
            .clip(buttonShape)
            .background(
                color = Theme.colors.background.background0,
                shape = RectangleShape
            ),
        onClick = onClick,
    ) {
        Icon(
            painter = icon,
            contentDescription = accessibilityDescription,
            modifier = Modifier.testTag(testTag)
        )
    }
}


@Composable
fun ZoomControls(
    cameraPositionState: CameraPositionState,
    modifier: Modifier,
    onZoomLevelChange: (Int) -> Unit,
    zoomInFocusRequester: FocusRequester?
) {
    // The scope lives as long as this composable, so running zoom animations are cancelled when it
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.semantics { },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val zoomInPainter = Theme.assets.__24x24.zoomIn.getPainter()
        // Keyed on the scope, the camera state and the callback, so the click lambda stays the
        // same instance across recompositions. The explicit Unit makes the lambda return Unit
        // instead of launch's Job.
        val zoomInClick = remember(
            coroutineScope,
            cameraPositionState,
            onZoomLevelChange
        ) {
            {
                coroutineScope.launch {
                    // animate suspends until the animation ends, so the zoom read afterwards is
                    // the final one. If the animation is interrupted, it throws a cancellation and
                    // the report below is skipped.
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.zoomIn(),
                        durationMs = Int.MAX_VALUE
                    )
                    // toInt truncates, so a zoom of 12.7 is reported as 12.
                    onZoomLevelChange(
                        cameraPositionState.position.zoom.toInt()
                    )
                }
                Unit
            }
        }
        // Only this button takes the focus requester, so a caller can move keyboard focus straight
        // to zoom-in.
        MapButton(
            icon = zoomInPainter,
            focusRequester = zoomInFocusRequester,
            onClick = zoomInClick,
            accessibilityDescription = getL10n().resolve("shopFinder.map.zoomIn.accessibility"),
            testTag = "zoomIn",
        )
        val zoomOutPainter = Theme.assets.__24x24.zoomOut.getPainter()
        // Mirrors the zoom-in handler with a zoom-out update, keyed and remembered the same way.
        val zoomOutClick = remember(
            coroutineScope,
            cameraPositionState,
            onZoomLevelChange
        ) {
            {
                coroutineScope.launch {
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.zoomOut(),
                        durationMs = Int.MAX_VALUE
                    )
                    // Reported only after the zoom-out animation finishes, truncated in the same
                    // way as zoom-in.
                    onZoomLevelChange(
                        cameraPositionState.position.zoom.toInt()
                    )
                }
                Unit
            }
        }
        MapButton(
            icon = zoomOutPainter,
            onClick = zoomOutClick,
            accessibilityDescription = getL10n().resolve("shopFinder.map.zoomOut.accessibility"),
            testTag = "zoomOut",
        )

    }
}
