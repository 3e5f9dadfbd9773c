package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The function is stored untyped, so classId must match its real arity or the cast in onClick
 * fails at runtime.
 */
class TopAppBarLinkInteractionListener(
    @JvmField
    val function: Function<*>,

    // 0 and 1 run a () -> Unit; any other value passes the URL of a LinkAnnotation.Url to a (String) -> Unit
    @JvmField
    val classId: Int,
) : LinkInteractionListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(link: LinkAnnotation) {
        when (classId) {
            // Zero and one behave the same here and ignore which link was clicked.
            0 -> (function as Function0<Unit>)()

            // Non-Url annotations, such as clickable ones, are ignored.
            1 -> (function as Function0<Unit>)()
            else -> if (link is LinkAnnotation.Url) {
                (function as Function1<String, Unit>)(link.url)
            }
        }
    }
}
