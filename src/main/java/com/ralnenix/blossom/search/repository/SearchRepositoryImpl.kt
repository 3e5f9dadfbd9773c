/*
 * Turns local search history, shortcut contributors and remote suggestion results into the models
 * the search UI shows. History and shortcuts are getters that build a new flow each time they are
 * read. Shortcuts combine every contributor's flow in comparator order and drop any entry that has
 * no label or no icon. Suggestions make one remote call each time the flow is collected and map
 * every known section type to a UI section, passing remote errors through unchanged.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.repository.data.suggestions.model.Section
import com.ralnenix.blossom.search.ui.Price
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.ui.SearchSuggestion
import com.ralnenix.blossom.search.ui.SearchSuggestionSection
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Holds no state of its own; every member reads from or writes to the injected sources, so
 * instances can be shared.
 */
@Suppress("LongParameterList")
class SearchRepositoryImpl(
    private val remoteDataSource: SearchRemoteDataSource,
    private val priceFormatter: PriceFormatter,
    private val localDataSource: SearchLocalDataSource,
    private val shortcutContributors: List<SearchShortcutContributor>,
    private val l10n: OGL10n,
) : SearchRepository {
    override suspend fun deleteHistory() {
        localDataSource.clearSearchHistory()
    }

    /**
     * A getter, not a stored value, so each read asks the local source again rather than reusing
     * one flow.
     */
    override val history get() = localDataSource.searchHistory()

    /**
     * Emits once every contributor flow has emitted, and again whenever any of them does, so the
     * list always holds the latest entries from each contributor. The entries are flattened in the
     * sorted contributor order.
     */
    override val shortcuts get() =
        combine(
            shortcutContributors
                .sortedWith(ShortcutContributorComparator())
                .map { it.shortcuts },
        ) { lists -> lists.flatMap { it } }
            .map { models ->
                models.mapNotNull { model ->
                    val label =
                        model.label?.let(LabelSource::String)
                            ?: model.l10n?.let(LabelSource::ResourceName)
                            ?: null.also {
                                // A remote label takes precedence over a resource name. For
                                // example, label null with l10n "x" gives ResourceName("x"). If
                                // both are null, a warning is logged and the label is null.
                                Timber.w("Both local and remote label sources are null")
                            }

                    // A model without a label is left out by mapNotNull and never reaches the icon
                    // check.
                    label?.let { labelSource ->
                        val image =
                            model.iconUrl?.let(ImageSource::Url)
                                ?: model.iconName?.let(ImageSource::ResourceName) ?: null.also {
                                    // The icon URL takes precedence over the icon resource name,
                                    // in the same way as the label.
                                    Timber.w("Both local and remote image sources are null")
                                }

                        // A model with a label but no icon is also left out, so each Shortcut has
                        // both a label and an icon.
                        image?.let { imageSource ->
                            Shortcut(
                                label = labelSource,
                                icon = imageSource,
                                url = model.url,
                            )
                        }
                    }
                }
            }

    /**
     * The history title is the item's name for products and categories and its label for keywords.
     * The full item is stored beside it.
     */
    override suspend fun saveItemToHistory(item: SearchItem) {
        localDataSource.saveSearchHistoryItem(
            SearchHistoryItem(
                title =
                    when (item) {
                        is SearchItem.Product -> item.name
                        is SearchItem.Keyword -> item.label
                        is SearchItem.Category -> item.name
                    },
                item = item,
            ),
        )
    }

    /**
     * A cold flow: nothing is requested until it is collected, and each collection makes a new
     * remote call and emits at most one value.
     */
    override fun suggestionsFor(query: String) =
        flow {
            // Only Success and Error results are emitted; any other result completes the flow
            // without emitting anything.
            when (val result = remoteDataSource.suggestionsFor(query)) {
                is Either.Success -> {
                    val value = result.value
                    val formatter = priceFormatter
                    val ogl10n = l10n
                    emit(
                        Either.Success(
                            SearchSuggestion(
                                value.sections.mapNotNull {
                                    // Sections keep the remote order. A section whose items are
                                    // null, or whose type is not one of the three handled here, is
                                    // left out instead of producing an empty section.
                                    when {
                                        it.items == null -> null
                                        it is Section.Categories ->
                                            SearchSuggestionSection(
                                                ogl10n.resolve("search.suggestions.category.title"),
                                                items =
                                                    it.items!!
                                                        .filter {
                                                            // Items whose url or name is null or blank are
                                                            // dropped, so the non-null assertions on url and
                                                            // name in the mapping below cannot throw.
                                                            listOf(
                                                                it.url,
                                                                it.name,
                                                            ).checkNotNullOrBlank()
                                                        }.map {
                                                            // A missing parent becomes an empty string rather
                                                            // than null.
                                                            SearchItem.Category(
                                                                url = it.url!!,
                                                                name = it.name!!,
                                                                parent = it.parent ?: "",
                                                            )
                                                        },
                                            )

                                        // Product items need a url and a name. Brand, alt text and
                                        // image fall back to empty strings.
                                        it is Section.Products ->
                                            SearchSuggestionSection(
                                                ogl10n.resolve("search.suggestions.products.title"),
                                                items =
                                                    it.items!!
                                                        .filter { listOf(it.url, it.name).checkNotNullOrBlank() }
                                                        .map {
                                                            SearchItem.Product(
                                                                url = it.url!!,
                                                                name = it.name!!,
                                                                brand = it.brand ?: "",
                                                                altText = it.altText ?: "",
                                                                image = it.image ?: "",
                                                                price =
                                                                    it.price?.let {
                                                                        // The formatter gets the currency, the value and a
                                                                        // range flag that defaults to false; discounted also
                                                                        // defaults to false. A product with no price gets a
                                                                        // Price built from an empty string, with its other
                                                                        // parameters left at their defaults.
                                                                        Price(
                                                                            value =
                                                                                formatter.format(
                                                                                    it.currency,
                                                                                    it.value,
                                                                                    it.priceRange ?: false,
                                                                                ),
                                                                            discounted = it.discounted ?: false,
                                                                        )
                                                                    } ?: Price(""),
                                                            )
                                                        },
                                            )

                                        // Unlike the other two section types, keywords get no
                                        // localized title argument. Each item needs a url and a
                                        // label.
                                        it is Section.Keywords ->
                                            SearchSuggestionSection(
                                                items =
                                                    it.items!!
                                                        .filter { listOf(it.url, it.label).checkNotNullOrBlank() }
                                                        .map {
                                                            // A missing category becomes an empty string.
                                                            SearchItem.Keyword(
                                                                url = it.url!!,
                                                                label = it.label!!,
                                                                category = it.category ?: "",
                                                            )
                                                        },
                                            )

                                        else -> null
                                    }
                                },
                            ),
                        ),
                    )
                }

                is Either.Error -> emit(Either.Error(result.error))
                else -> Unit
            }
        }
}

/** Whether every value is present and not blank. */
private fun List<String?>.checkNotNullOrBlank(): Boolean = all { !it.isNullOrBlank() }
