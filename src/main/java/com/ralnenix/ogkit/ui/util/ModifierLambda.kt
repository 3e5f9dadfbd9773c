/*
 * Routes one shared callback through a fixed set of behaviours chosen by the integer classId.
 * Every call receives an untyped argument and one MutableState. Each branch casts the argument to
 * the type that branch expects, then reads or writes the state, or draws or sets semantics,
 * depending on the branch. Branch 9 returns a Boolean comparison, and all other branches fall
 * through to return Unit. A caller must pair each classId with an argument and a state value of
 * the matching types, or the casts throw ClassCastException.
 */
package com.ralnenix.ogkit.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil3.compose.AsyncImagePainter
import com.google.maps.android.compose.MapTagData
import com.google.maps.android.compose.MapViewDelegate
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.NestedDimensions.Entry
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.ProductDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.ProductDimension.VariantLink
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.web.dialog.webViewCache as dialogWebViewCache
import com.ralnenix.ogkit.web.ui.webViewCache
import com.ralnenix.ogkit.web.webview.OGKitWebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

/** Shared callback body for several state-updating lambdas, selected by [classId]. */
public class ModifierLambda(private val state: MutableState<Any?>, public val classId: Int) :
  Function1<Any?, Any> {
  override fun invoke(lambdaInput: Any?): Any {
    // Branches 0 to 21 are handled explicitly; any other value, including a negative one, reaches
    // the else branch.
    when (classId) {
      0 ->
        state.value = (lambdaInput as FocusState).isFocused
      1 -> {
        val mapView = lambdaInput as View
        // The stored delegate's map view tag must already hold MapTagData; otherwise the
        // double-bang or the cast throws.
        val tagData = (state.value as MapViewDelegate?)!!.mapView.tag as MapTagData
        mapView.context.unregisterComponentCallbacks(tagData.componentCallbacks)
        val lifecycleObserver = tagData.lifecycleObserver
        // The lifecycle is moved to DESTROYED only when it has advanced past INITIALIZED.
        if ((lifecycleObserver.lifecycleEventObserver as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
          lifecycleObserver.moveToLifecycleState(Lifecycle.State.DESTROYED)
        }
        // Clearing the tag detaches the MapTagData from the view.
        mapView.tag = null
      }
      2 -> {
        lambdaInput as AsyncImagePainter.State.Loading
        state.value = true
      }
      3 -> {
        lambdaInput as AsyncImagePainter.State.Error
        state.value = false
      }
      4 -> {
        state.value = (lambdaInput as TextLayoutResult).didOverflowHeight
      }
      5 -> {
        state.value = (lambdaInput as TextLayoutResult).didOverflowHeight
      }
      6 -> {
        with(lambdaInput as SemanticsConfiguration) {
          contentDescription = (state.value as ProductDimension).name
          // Reports the variants as a one-column collection with one row per variant, so three
          // variants give a 3 by 1 collection.
          collectionInfo = CollectionInfo((state.value as ProductDimension).variants.size, 1)
        }
      }
      7 -> {
        state.value = (lambdaInput as FocusState).isFocused
      }
      8 ->
        state.value = lambdaInput as Entry
      // This is the only branch that returns a comparison result; true when the stored Entry
      // equals the incoming one, false when the state is null.
      9 -> return (state.value as Entry?) == (lambdaInput as Entry)
      10 ->
        state.value = lambdaInput as VariantLink
      11 ->
        state.value = lambdaInput as Boolean
      12 ->
        state.value = lambdaInput as String
      // Stores the inverse of the incoming flag.
      13 ->
        state.value = !(lambdaInput as Boolean)
      14 -> {
        // Sets the flag once overflow occurs and never resets it to false here.
        if ((lambdaInput as TextLayoutResult).didOverflowHeight) {
          state.value = true
        }
      }
      15 ->
        state.value = (lambdaInput as FocusState).isFocused
      // Builds a new SearchBarState, passing the Boolean as the first constructor argument and
      // leaving the other properties unchanged.
      16 ->
        state.value = (state.value as SearchBarState).copy(lambdaInput as Boolean)
      17 -> {
        val view = lambdaInput as OGKitWebView
        val hashCode = view.hashCode()
        // The state keeps only the hash code; the cache holds the view through a WeakReference, so
        // the cache alone does not keep the view alive.
        state.value = hashCode
        dialogWebViewCache[hashCode] = WeakReference(view)
      }
      18 -> {
        val layoutResult = lambdaInput as TextLayoutResult
        // Shrink the font size while the last line is still ellipsized.
        if (layoutResult.multiParagraph.isLineEllipsized(layoutResult.multiParagraph.lineCount - 1)) {
          // Each ellipsized layout reduces the size by 10 percent, so 20sp becomes 18sp, then
          // 16.2sp, until the last line fits.
          state.value = (state.value as TextUnit) * 0.9f
        }
      }
      19 ->
        state.value = (lambdaInput as FocusState).isFocused
      20 ->
        with(lambdaInput as DrawScope) {
          if (state.value as Boolean) {
            val borderWidth = 2.dp.toPx()
            val doubleWidth = borderWidth * 2
            // Both strokes follow a path drawn borderWidth outside the content. At 2dp with a
            // density of 2, borderWidth is 4px. The 8px white stroke then covers from 8px to 0px
            // outside the edge, and the 4px black stroke covers from 6px to 2px outside it.
            drawRect(
              color = Color.White,
              topLeft = Offset(-borderWidth, -borderWidth),
              size = Size(size.width + doubleWidth, size.height + doubleWidth),
              style = Stroke(doubleWidth))
            drawRect(
              color = Color.Black,
              topLeft = Offset(-borderWidth, -borderWidth),
              size = Size(size.width + doubleWidth, size.height + doubleWidth),
              style = Stroke(borderWidth))
          }
        }
      21 -> {
        val view = lambdaInput as OGKitWebView
        val hashCode = view.hashCode()
        state.value = hashCode
        webViewCache[hashCode] = WeakReference(view)
      }
      else -> {
        // The argument is only type-checked; the branch then cancels the stored web view's jobs,
        // if one is present, and clears the state.
        lambdaInput as ViewGroup
        (state.value as OGKitWebView?)?.jobs?.forEach { job: Job -> job.cancel() }
        state.value = null
      }
    }
    return Unit
  }
}
