package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

import com.ralnenix.blossom.ui.theme.Theme

@Suppress("LambdaWithoutNamedArguments")
/**
 * Content of the animated page indicator, showing the given text.
 *
 *  @param text the text shown in the indicator
 *  @param modifier the modifier applied to the indicator
 */
internal class PageIndicatorAnimatedContent(
    private val text: AnnotatedString,
    private val modifier: Modifier
) {
    /**
     * The visibility scope is unused; the text is drawn the same way during enter and exit
     * animations.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        PageIndicatorText(text, modifier)
    }
}

@Suppress("TestTagAppearsInModule")
@Composable
private fun PageIndicatorText(
    text: AnnotatedString,
    modifier: Modifier
) {
    // Background is applied before padding, so the rounded background covers the padded area
    // around the text.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = Theme.colors.background.background0,
                shape = RoundedCornerShape(Theme.dimensions.shape.small)
            )
            .padding(
                horizontal = Theme.dimensions.spacing._8,
                vertical = Theme.dimensions.spacing._2
            )
            .testTag("pagerIndicator")
            .semantics {
                contentDescription = text.text
            },
        style = Theme.typography.caption
    )
}
