/*
 * Renders an assortment as a two-column lazy grid where most entries span the full width and
 * square image tiles sit two to a row. AssortmentList counts the items announced to accessibility.
 * It then walks the entries in order and passes each one to renderUIEntry, which adds grid items
 * and recurses into section children; the composables above it draw those items. The chosen tab
 * lives in AssortmentList's state and is handed to every entry, and picking a tab through a tab
 * switch scrolls the grid back to the top. On wide screens, image entries become text rows and tab
 * containers lose their teaser.
 */
package com.ralnenix.blossom.assortment.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.blossom.ui.components.controls.TabSwitch
import com.ralnenix.blossom.ui.components.elements.FirstLevelTile
import com.ralnenix.blossom.ui.components.listitem.TableCellXS
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.util.isWideScreen
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.base.util.LabelSource
import kotlin.math.abs
import ua.caldarel.lazygrid.LazyGridScope
import ua.caldarel.lazygrid.LazyVerticalGrid
import ua.caldarel.lazygrid.rememberLazyGridState

@Composable
fun AssortmentList(
  assortmentList: List<UIAssortmentEntry>,
  selectedTab: Tab?,
  onClick: (Any) -> Unit,
  onTabSelected: (Tab) -> Unit
) {
  val state = rememberLazyGridState()
  // Local copy of the tab, seeded from selectedTab only on first composition; later changes to the
  // parameter do not reach it, only taps routed through the onTabSelected wrapper below.
  val tabScrollIndex = remember { mutableStateOf(selectedTab) }
  val isWideScreen = isWideScreen()
  val ogl10n = getL10n()
  val listTitleAccessibility = ogl10n.resolve("assortment.listTitle.accessibility")
  val categoriesAccessibility = ogl10n.resolve("assortment.categories.accessibility")
  val context = LocalContext.current

  // Number of items announced to accessibility: every top-level entry except sections and disabled
  // wide images, plus each section's direct children. Example: a section with 3 children, a text
  // entry and a wide image with no children and a blank target give 1 + 3 = 4.
  val itemCount = assortmentList.filter { entry ->
    when (entry) {
      is UIAssortmentEntry.Section -> false
      is UIAssortmentEntry.Image.Wide -> entry.children.isNotEmpty() || entry.targetUrl.isNotBlank()
      else -> true
    }
  }.size + assortmentList.filterIsInstance<UIAssortmentEntry.Section>().sumOf { it.children.size }

  // Scroll back to the top whenever the selected tab changes
  LaunchedEffect(tabScrollIndex.value) {
    // Also runs once on first composition, when the key takes its initial value.
    state.scrollToItem(0)
  }

  LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = Modifier.fillMaxSize()
      .semantics {
        contentDescription = listTitleAccessibility
        // Declares itemCount rows in a single column; each item reports its own row through
        // entryIndex.
        collectionInfo = CollectionInfo(itemCount, 1)
      },
    state = state,
    contentPadding = PaddingValues(bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // The index serves both as isFirst, so only the very first entry loses its top padding, and as
    // the entry's announced row. A tab pick writes tabScrollIndex before forwarding it, which
    // triggers the scroll effect and rebuilds the items with the new tab.
    assortmentList.forEachIndexed { index, entry ->
      renderUIEntry(
        scope = this,
        entry = entry,
        selectedTab = tabScrollIndex.value,
        onClick = onClick,
        onTabSelected = { tab ->
          tabScrollIndex.value = tab
          onTabSelected(tab)
        },
        isFirst = index == 0,
        isWideScreen = isWideScreen,
        entryIndex = index,
        itemCount = itemCount,
        accessibilityLabel = categoriesAccessibility,
        context = context,
        ogl10n = ogl10n,
        nextEntry = assortmentList.getOrNull(index + 1)
      )
    }
  }
}

/**
 * Shared by banners, wide and square images and the tab teaser; the tile's gradient is never
 * reversed here.
 */
@Composable
fun ImageEntry(
  label: LabelSource?,
  modifier: Modifier,
  info: LabelSource? = null,
  imageUrl: ImageSource,
  isGreyed: Boolean,
  onClick: (() -> Unit)? = null,
  isSquare: Boolean = false,
) {
  val resolvedTitle = label?.resolve()
  val resolvedInfo = info?.resolve()
  // The headline shows only for a non-blank title; a greyed tile takes no clicks.
  FirstLevelTile(
    modifier = modifier,
    imageUrl = imageUrl.resolve(LocalContext.current),
    headline = resolvedTitle,
    subHeadline = resolvedInfo,
    showHeadline = !resolvedTitle.isNullOrBlank(),
    reverseGradient = false,
    onClick = if (isGreyed) null else onClick,
    isSquare = isSquare,
  )
}

@Composable
fun SectionHeader(
  label: LabelSource,
  modifier: Modifier
) {
  val text = label.resolve()
  // A blank label emits nothing, though the full-width grid item that hosts it is still added.
  if (text.isNotBlank()) {
    Text(
      text = text,
      modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)
        .semantics { heading() },
      color = Theme.colors.text.black,
      maxLines = 1,
      style = Theme.typography.section
    )
  }
}

/**
 * Tab strip with an optional teaser above it, shown as the sticky header of a tab container.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TabContainerEntry(
  teaser: UIAssortmentEntry.Image?,
  tabs: List<Tab>,
  selectedTab: Tab?,
  onTabSelected: (Tab) -> Unit,
  onClick: () -> Unit
) {
  Column(
    modifier = Modifier.background(color = Theme.colors.background.background0)
  ) {
    // The teaser is hidden from accessibility services and cannot take focus, so only the tabs are
    // reachable that way; touch clicks still reach onClick.
    if (teaser != null) {
      ImageEntry(
        label = when (teaser) {
          is UIAssortmentEntry.Image.Banner -> teaser.title
          else -> null
        },
        info = when (teaser) {
          is UIAssortmentEntry.Image.Banner -> teaser.subtitle
          else -> null
        },
        imageUrl = teaser.imageUrl,
        isGreyed = false,
        modifier = Modifier.semantics { invisibleToUser() }
          .focusProperties { canFocus = false },
        onClick = onClick
      )
    }

    // Remembered without keys, so it is computed once; a selectedTab that is null or missing from
    // tabs starts at index 0.
    val initialIndex = remember {
      tabs.indexOfFirst { it == selectedTab }.let { if (it < 0) 0 else it }
    }
    // The strip keeps its own index and sets it before calling back, so the highlight moves even
    // if the caller does nothing.
    var index by remember { mutableIntStateOf(initialIndex) }

    TabSwitch(
      selectedTabIndex = index,
      tabList = ArrayList(tabs.map { it.labelSource.resolve() }),
      onTabSelected = {
        index = it
        onTabSelected(tabs[it])
      }
    )
  }
}

/**
 * Full-width text row; a highlighted entry is drawn in the sale accent colour, and the subtitle is
 * always empty.
 */
@Composable
fun TextEntry(
  label: LabelSource,
  isBold: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
  leadingIcon: ImageSource? = null,
) {
  // An icon is loaded only when its source resolves to a non-empty string; otherwise the cell gets
  // no painter.
  val painter = leadingIcon
    ?.resolve(LocalContext.current)
    ?.takeIf(String::isNotEmpty)
    ?.let { rememberAsyncImagePainter(it) }

  TableCellXS(
    title = label.resolve(),
    modifier = modifier.testTag("assortmentEntry"),
    painter = painter,
    titleColor = if (isBold) Theme.colors.accent.sale else Theme.colors.text.black,
    onClick = onClick,
    subtitle = ""
  )
}

// Top spacing between list entries; the first entry gets none.
internal fun Modifier.Companion.listItemPadding(isFirst: Boolean): Modifier =
  padding(top = if (isFirst) 0.dp else 4.dp)

/**
 * Not composable: it only registers items on the grid scope while the grid content is built. The
 * entry's type picks the item kind and content type, and sections call it again for each child.
 */
fun renderUIEntry(
  scope: LazyGridScope,
  entry: UIAssortmentEntry,
  selectedTab: Tab?,
  onClick: (Any) -> Unit,
  onTabSelected: (Tab) -> Unit,
  isFirst: Boolean,
  isWideScreen: Boolean,
  entryIndex: Int,
  itemCount: Int,
  accessibilityLabel: String,
  context: Context,
  ogl10n: OGL10n,
  nextEntry: UIAssortmentEntry?
) {
  when (entry) {

    is UIAssortmentEntry.Section -> {
      scope.item(
        span = { GridItemSpan(maxLineSpan) },
        contentType = "section"
      ) {
        SectionHeader(
          entry.labelSource,
          Modifier.listItemPadding(isFirst)
        )
      }

      // Children follow the header as separate items and never count as first; the last child gets
      // the section's own successor. Rows are offset by the gap between the children count and
      // itemCount: with itemCount 4 and 3 children the rows are 1, 2 and 3. A child with children
      // of its own keeps the shared categories label; any other is labelled with its section's
      // name.
      entry.children.forEachIndexed { index, child ->
        renderUIEntry(
          scope = scope,
          entry = child,
          selectedTab = selectedTab,
          onClick = onClick,
          onTabSelected = onTabSelected,
          isFirst = false,
          isWideScreen = isWideScreen,
          itemCount = itemCount,
          entryIndex = index + abs(entry.children.size - itemCount),
          accessibilityLabel = if ((child as UIAssortmentEntry.Parent).children.isNotEmpty())
            accessibilityLabel
          else
            entry.labelSource.resolve(context, ogl10n).ifEmpty {
              // Reached only for a childless entry whose section label resolves to an empty
              // string.
              getString("assortment.services.accessibility")
            },
          context = context,
          ogl10n = ogl10n,
          nextEntry = if (index == entry.children.size - 1) nextEntry else entry.children[index + 1]
        )
      }
    }

    is UIAssortmentEntry.Text -> {
      // Text rows report their row, column 0 and spans of 1, and carry the passed label as their
      // state description.
      val onEntryClick = { onClick(entry) }
      scope.item(
        span = { GridItemSpan(maxLineSpan) },
        contentType = "text"
      ) {
        TextEntry(
          label = entry.labelSource,
          isBold = entry.highlighted,
          onClick = onEntryClick,
          modifier = Modifier.semantics {
            collectionItemInfo = CollectionItemInfo(entryIndex, 1, 0, 1)
            stateDescription = accessibilityLabel
          },
          leadingIcon = entry.imageSource
        )
      }
    }

    is UIAssortmentEntry.TabContainer -> {
      // Wide screens get no teaser; otherwise the entry's override wins, then the selected tab's
      // teaser, then the first tab's, and all of them may be null.
      val teaser = if (isWideScreen) null
      else entry.teaserOverride ?: selectedTab?.teaser ?: entry.tabs.firstOrNull()?.teaser
      // Stays pinned while the tab's content scrolls beneath it; tapping the teaser forwards the
      // teaser entry itself to onClick.
      scope.stickyHeader(
        contentType = "tabContainer"
      ) {
        TabContainerEntry(
          teaser = teaser,
          tabs = entry.tabs,
          selectedTab = selectedTab,
          onTabSelected = onTabSelected,
          onClick = { teaser?.let { onClick(it) } }
        )
      }

      // The grid item is emitted even with no selected tab. In that case it stays empty; otherwise
      // it lists the selected tab's children.
      scope.item(
        span = { GridItemSpan(maxLineSpan) },
        contentType = "text",
        content = tabEntryContent(selectedTab, { onClick(it) }, accessibilityLabel)
      )
    }

    is UIAssortmentEntry.Image -> {
      // On wide screens each image entry is turned into a text row; an entry with no text form
      // adds nothing.
      if (isWideScreen) {
        val text = entry.asTextEntry()
        if (text != null) {
          val onEntryClick = { onClick(entry) }
          scope.item(
            span = { GridItemSpan(maxLineSpan) },
            contentType = "text"
          ) {
            TextEntry(
              label = text.labelSource,
              isBold = text.highlighted,
              onClick = onEntryClick,
              modifier = Modifier.semantics {
                collectionItemInfo = CollectionItemInfo(entryIndex, 1, 0, 1)
                stateDescription = accessibilityLabel
              },
              leadingIcon = text.imageSource
            )
          }
        }
        // Ends the call so the narrow-screen tiles below are skipped.
        return
      }
      when (entry) {
        is UIAssortmentEntry.Image.Banner -> {
          val onEntryClick = { onClick(entry) }
          // Banners span the full width and, unlike the other tiles, set no state description.
          scope.item(
            span = { GridItemSpan(maxLineSpan) },
            contentType = "banner"
          ) {
            ImageEntry(
              label = entry.title,
              info = entry.subtitle,
              imageUrl = entry.imageUrl,
              isGreyed = false,
              modifier = Modifier
                .listItemPadding(isFirst)
                .semantics { collectionItemInfo = CollectionItemInfo(entryIndex, 1, 0, 1) },
              onClick = onEntryClick
            )
          }
        }

        is UIAssortmentEntry.Image.Wide -> {
          val onEntryClick = { onClick(entry) }
          // Same rule as the itemCount filter: a wide image with no children and a blank target is
          // greyed, takes no clicks and cannot gain focus.
          val enabled = entry.children.isNotEmpty() || entry.targetUrl.isNotBlank()
          scope.item(
            span = { GridItemSpan(maxLineSpan) },
            contentType = "wide"
          ) {
            ImageEntry(
              label = entry.labelSource,
              imageUrl = entry.imageUrl,
              isGreyed = !enabled,
              modifier = Modifier
                .listItemPadding(isFirst)
                .semantics {
                  collectionItemInfo = CollectionItemInfo(entryIndex, 1, 0, 1)
                  stateDescription = accessibilityLabel
                }
                .focusProperties { canFocus = enabled },
              onClick = onEntryClick
            )
          }
        }

        is UIAssortmentEntry.Image.Square -> {
          // Only the directly following entry is checked, including across a section's end, since
          // a section's last child receives the section's successor.
          val nextIsSquare = nextEntry is UIAssortmentEntry.Image.Square
          val onEntryClick = { onClick(entry) }
          // Created fresh on each call and holding 1, so each square takes one of the two columns
          // with an aspect ratio of 1, and two consecutive squares share a row.
          val squareSpan = mutableIntStateOf(1)
          scope.item(
            span = { GridItemSpan(squareSpan.intValue) },
            contentType = "square"
          ) {
            ImageEntry(
              label = entry.labelSource,
              imageUrl = entry.imageUrl,
              isGreyed = false,
              isSquare = true,
              modifier = Modifier
                .aspectRatio(squareSpan.intValue.toFloat())
                .semantics {
                  // Row from entryIndex, column 0, spans of 1, the same shape every other tile
                  // reports.
                  collectionItemInfo = CollectionItemInfo(entryIndex, 1, 0, 1)
                  // The last square of a group announces the group label
                  if (!nextIsSquare) stateDescription = accessibilityLabel
                },
              onClick = onEntryClick
            )
          }
        }
      }
    }
  }
}
