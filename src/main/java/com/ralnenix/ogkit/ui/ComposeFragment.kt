/*
 * Base fragment whose view is a ComposeView that renders the subclass's Content with the
 * CatalogScope as its receiver. The content is wrapped first in the fragment's arguments via
 * LocalArguments, then the ComposeThemeProvider theme, then LocalCatalogScope. Unlike the dialog
 * base, it sets no window style.
 */
package com.ralnenix.ogkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.compose.LocalArguments
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope

abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun CatalogScope.Content()

    /**
     * Looked up from Koin lazily, on first composition.
     */
    private val composableThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ComposeThemeProvider>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            // Treat the whole view as a single unit in fragment transitions
            setTransitionGroup(true)

            setContent {
                // A fragment without arguments gets an empty Bundle, so readers of LocalArguments
                // never see null.
                CompositionLocalProvider(LocalArguments provides (arguments ?: Bundle.EMPTY)) {
                    composableThemeProvider.ComposeTheme {

                        // Content is called on this same instance, so its receiver and
                        // LocalCatalogScope refer to the same scope.
                        val catalogScope = CatalogScope(getKoinScope().get<MutableElementCatalog>())

                        CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                            catalogScope.Content()
                        }
                    }
                }
            }
        }
    }

}
