// Stand-in for maps-compose-utils' Clustering composable (com.google.maps.android:maps-compose-utils),
// which the registry serves only with an unresolvable descriptor. Written from the one caller
// (storefinder overview Map.kt): it groups the items with android-maps-utils' distance-based
// algorithm at the current camera zoom and draws each single item with its composable content,
// each group as a marker showing the item count.
package com.google.maps.android.compose.clustering

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.currentCameraPositionState
import com.google.maps.android.compose.rememberMarkerState

@Composable
@GoogleMapComposable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterItemClick: (T) -> Boolean = { false },
    clusterItemContent: @Composable (T) -> Unit,
) {
    val cameraPositionState = currentCameraPositionState
    // the algorithm works on whole zoom levels, so recompose only when the level changes
    val zoom by remember(cameraPositionState) {
        derivedStateOf { cameraPositionState.position.zoom.toInt() }
    }
    val algorithm = remember(items) {
        NonHierarchicalDistanceBasedAlgorithm<T>().apply { addItems(items) }
    }
    val clusters = remember(algorithm, zoom) { algorithm.getClusters(zoom.toFloat()).toList() }
    clusters.forEach { cluster ->
        if (cluster.size == 1) {
            val item = cluster.items.first()
            key(item) {
                MarkerComposable(
                    item,
                    state = rememberMarkerState(key = "$item", position = item.position),
                    title = item.title,
                    snippet = item.snippet,
                    zIndex = item.zIndex ?: 0f,
                    onClick = { onClusterItemClick(item) },
                ) {
                    clusterItemContent(item)
                }
            }
        } else {
            key(cluster.position, cluster.size) {
                MarkerComposable(
                    cluster.size,
                    state = rememberMarkerState(key = "${cluster.position}/${cluster.size}", position = cluster.position),
                ) {
                    Box(Modifier.background(Color.DarkGray, CircleShape).padding(10.dp)) {
                        Text(cluster.size.toString(), color = Color.White)
                    }
                }
            }
        }
    }
}
