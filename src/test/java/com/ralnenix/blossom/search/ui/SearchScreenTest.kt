package com.ralnenix.blossom.search.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.ogkit.search.api.SearchNavigator
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Search (job B7): the shop's search opens the search screen, and a typed term shows the
 * suggestions the suggestions service (the stub server) finds for it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun textFields(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        is ViewGroup -> (0 until view.childCount).flatMap { textFields(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTypedTermShowsTheSuggestionsOfTheService() {
        val shell = openShop()
        GlobalContext.get().get<SearchNavigator>().open()
        runUntil(what = "the search field") { textFields(shell.window.decorView).isNotEmpty() }

        textFields(shell.window.decorView).first().config[SemanticsActions.SetText].action!!(AnnotatedString("bik"))
        runUntil(what = "the suggestions") { "Bikinis" in shownTexts() && "Bügel-BH Amelie" !in shownTexts() }
    }
}
