/*
 * Shows a scrollable screen where the user picks a cup size and an underbust size on two discrete
 * sliders, with a button that starts the measuring flow. The sizes come as string lists from the
 * state's config. Each slider works on a float index into its list, and each change is turned back
 * into the matching string before it goes to the callback. Both sliders share BraSlider, which
 * merges title, slider and label into one accessibility node.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.utils.sliderKeyboardInteraction
import com.ralnenix.blossom.brafittingguide.ui.utils.toSliderValue
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.ui.util.isWideScreen

/**
 * The modifier goes to the outer column. Vertical scrolling lets the content be reached when it is
 * taller than the screen.
 */
@Composable
fun CatalogScope.SizeSelectionScreen(
  state: BraFittingGuideContract.State.Step.SizeSelection,
  onUnderbustChange: (String) -> Unit,
  onCupChange: (String) -> Unit,
  onMeasureButtonClick: () -> Unit,
  modifier: Modifier,
) {
  // These local references are captured by the slider lambdas, which turn a slider position back
  // into a size string.
  val underbustSizes = state.bfgConfig.underbustSizes
  val cupSizes = state.bfgConfig.cupSizes

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(Theme.colors.background.background0)
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = getString("bfg.sizeSelection.braCupSizeTitle"),
      color = Theme.colors.text.onLight,
      style = Theme.typography.headline.l.emphasized,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .padding(top = 24.dp)
        .semantics { heading() },
    )

    // The illustration is left out when isWideScreen() returns true.
    if (!isWideScreen()) {
      Image(
        painter = Theme.assets.bfg.step01.getPainter(),
        contentDescription = getString("bfg.sizeSelection.contentDescription.sizeSelectionImage"),
        modifier = Modifier
          .semantics { role = Role.Image }
          .padding(vertical = 32.dp),
      )
    }

    Column(
      modifier = Modifier
        .padding(start = 24.dp, end = 24.dp),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top,
    ) {
      // A Material slider's steps count only the stops between its two ends, so n sizes need n - 2
      // steps. For example, 5 cup sizes give range 0..4 with 3 steps, which means stops at 0, 1,
      // 2, 3 and 4. The lists therefore need at least two entries so steps is not negative.
      // Because the slider snaps to whole stops, toInt() on 2.0 selects cupSizes[2].
      CupSizeBraSlider(
        value = toSliderValue(state.cupSize, state.bfgConfig.cupSizes),
        steps = state.bfgConfig.cupSizes.size - 2,
        onValueChange = { onCupChange(cupSizes[it.toInt()]) },
        selectedText = state.cupSize,
        sizes = cupSizes,
      )

      Spacer(modifier = Modifier.height(24.dp))

      UnderbustSizeBraSlider(
        value = toSliderValue(state.underBustSize, state.bfgConfig.underbustSizes),
        steps = state.bfgConfig.underbustSizes.size - 2,
        onValueChange = { onUnderbustChange(underbustSizes[it.toInt()]) },
        selectedText = state.underBustSize,
        sizes = underbustSizes,
      )

      // Reused for the accessibility label below. The visible button text fetches the same key
      // again.
      val measureButtonText = getString("bfg.sizeSelection.measure.button")
      // The newline separates the button text from the extra hint when it is read aloud.
      val a11yLabel = "$measureButtonText \n${getString("bfg.moreInfo.accessibility")}"

      SecondaryButtonFullwidthM(
        text = getString("bfg.sizeSelection.measure.button"),
        onClick = { onMeasureButtonClick() },
        modifier = Modifier
          .padding(vertical = 32.dp)
          .keyboardFocusBorder()
          .clearAndSetSemantics {
            contentDescription = a11yLabel
          },
      )
    }
  }
}

/**
 * CupSizeBraSlider and UnderbustSizeBraSlider differ only in the title string they pass to
 * BraSlider.
 */
@Composable
fun CupSizeBraSlider(
  value: Float,
  steps: Int,
  onValueChange: (Float) -> Unit,
  selectedText: String,
  sizes: List<String>,
) {
  BraSlider(
    title = getString("bfg.sizeSelection.cupSize"),
    value = value,
    onValueChange = onValueChange,
    steps = steps,
    selectedText = selectedText,
    sizes = sizes,
  )
}

@Composable
fun UnderbustSizeBraSlider(
  value: Float,
  steps: Int,
  onValueChange: (Float) -> Unit,
  selectedText: String,
  sizes: List<String>,
) {
  BraSlider(
    title = getString("bfg.sizeSelection.underbustSize"),
    value = value,
    onValueChange = onValueChange,
    steps = steps,
    selectedText = selectedText,
    sizes = sizes,
  )
}

/**
 * The opt-in is needed for invisibleToUser, which is an experimental Compose API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BraSlider(
  title: String,
  value: Float,
  onValueChange: (Float) -> Unit,
  steps: Int,
  selectedText: String,
  sizes: List<String>,
) {
  // Merging descendants makes the title, slider and value text one focus stop for accessibility
  // services.
  Column(
    modifier = Modifier.semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = title,
      modifier = Modifier.padding(bottom = 8.dp),
      color = Theme.colors.text.onLight,
      style = Theme.typography.title.m,
    )

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // sliderKeyboardInteraction gets the same value, sizes and callback, so key presses move
      // through the same index range. weight(1f) gives the slider whatever width the label leaves.
      Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
          .sliderKeyboardInteraction(value, sizes, onValueChange)
          .weight(1f)
          .keyboardFocusBorder()
          .semantics {
            // Announce the currently selected size followed by the slider title
            val index = value.toInt()
            // The guard keeps an index that is out of range, or an empty list, from throwing
            // during semantics evaluation.
            val selectedSize = if (sizes.isNotEmpty() && sizes.size > index) sizes[index] else ""
            // The state text is the size followed by the title, with a newline between them.
            stateDescription = selectedSize + " \n" + title
          },
        valueRange = 0f..(sizes.size - 1).toFloat(),
        steps = steps,
        colors = SliderDefaults.colors(
          activeTickColor = Theme.colors.primary.primary50,
          inactiveTickColor = Theme.colors.primary.primary100,
          thumbColor = Theme.colors.primary.primary100,
          activeTrackColor = Theme.colors.primary.primary100,
          inactiveTrackColor = Theme.colors.primary.primary50,
        ),
      )

      // The label shows selectedText from state rather than a value read from the slider's
      // position. Its minimum width of 32dp reserves space for short labels next to the weighted
      // slider. It is hidden from accessibility because stateDescription already announces the
      // selected size.
      Text(
        text = selectedText,
        modifier = Modifier
          .padding(start = 16.dp)
          .sizeIn(minWidth = 32.dp)
          .semantics { invisibleToUser() },
        color = Theme.colors.text.onLight,
        style = Theme.typography.copy.l,
      )
    }
  }
}
