/*
 * Base for full-screen dialogs whose view is a ComposeView. It renders the subclass's Content
 * inside the ComposeThemeProvider theme, with a CatalogScope from the fragment's Koin scope
 * provided through LocalCatalogScope.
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
import androidx.fragment.app.DialogFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import de.heine.mobile.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope

@Deprecated("")
abstract class ComposeDialogFragment : DialogFragment() {

    @Composable
    abstract fun Content()

    /**
     * Resolved from Koin on first use, which happens when the composition first runs.
     */
    private val composableThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ComposeThemeProvider>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {

            // The composition is disposed as soon as the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            setContent {
                composableThemeProvider.ComposeTheme {

                    // Built inside the theme's content from the MutableElementCatalog of this
                    // fragment's Koin scope.
                    val catalogScope = CatalogScope(getKoinScope().get<MutableElementCatalog>())

                    CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                        Content()
                    }
                }
            }
        }
    }

}
