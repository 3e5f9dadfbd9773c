/*
 * Passes the target and the visible text of each clicked link to onClick. The string is read from
 * the ref when the click happens, so the ref must be set before any link is clicked, or the
 * listener throws.
 */
package com.ralnenix.blossom.deals.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import kotlin.jvm.internal.Ref

internal class AnnotatedStringLinkListener(
  private val annotatedString: Ref.ObjectRef<AnnotatedString?>,
  private val onClick: (String, String) -> Unit,
) : LinkInteractionListener {

  override fun onClick(interaction: LinkAnnotation) {
    val url: String = when (interaction) {
      is LinkAnnotation.Url -> interaction.url
      is LinkAnnotation.Clickable -> interaction.tag
      else -> ""
    }
    val string = annotatedString.element
      ?: throw UninitializedPropertyAccessException("lateinit property annotatedString has not been initialized")
    val text = string
      .getLinkAnnotations(0, string.text.length)
      .firstOrNull {
        it.item == interaction
      }
      ?.let {
        // For "See terms" with a link over 4 to 9, this yields "terms".
        string.subSequence(it.start, it.end).text
      }
      ?: ""
    onClick.invoke(url, text)
  }
}
