/*
 * Replays one of three composable calls that each take a CatalogScope and a Boolean flag; these
 * two are kept in typed fields and need no cast. Each constructor fixes its own kind and places
 * the remaining arguments in third, fourth and fifth, where invoke reads them back. As in the
 * other restart lambdas here, the changed argument is not stored, and each branch passes a fixed
 * literal to updateChangedFlags.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActions
import kotlin.LazyKt__LazyJVMKt

/**
 * Restart lambda for composables taking a [CatalogScope] and a boolean flag;
 * [kind] selects which composable is called.
 */
class ScopedComposableRestartLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for TopAppBar, 1 for SearchField, and 2 for
     * TopAppBarActions, which is reached through the else branch.
     */
    val kind: Int
    val scope: CatalogScope
    val fourth: Any?
    val third: Any?
    val flag: Boolean
    val fifth: Any?

    constructor(scope: CatalogScope, text: String, onClick: Function0<*>, flag: Boolean, modifier: Modifier.Companion, changed: Int) {
        // The click handler goes to third and the text to fourth, the reverse of their parameter
        // order, which matches what branch 1 reads.
        this.kind = 1
        this.scope = scope
        this.fourth = text
        this.third = onClick
        this.flag = flag
        this.fifth = modifier
    }

    constructor(scope: CatalogScope, list: List<*>, set: Set<*>, flag: Boolean, behavior: TopAppBarScrollBehavior, changed: Int) {
        this.kind = 2
        this.scope = scope
        this.third = list
        this.fourth = set
        this.flag = flag
        this.fifth = behavior
    }

    constructor(scope: CatalogScope, flag: Boolean, list: List<*>, text: String, behavior: TopAppBarScrollBehavior, changed: Int) {
        this.kind = 0
        this.scope = scope
        this.flag = flag
        this.third = list
        this.fourth = text
        this.fifth = behavior
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                TopAppBar(this.scope, this.flag, this.third as List<Nothing>, this.fourth as String, this.fifth as TopAppBarScrollBehavior, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            1 -> {
                LazyKt__LazyJVMKt.SearchField(this.scope, this.fourth as String, this.third as Function0<Unit>, this.flag, this.fifth as Modifier.Companion, composer as Composer, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            else -> {
                TopAppBarActions(this.scope, this.third as List<Nothing>, this.fourth as Set<Nothing>, this.flag, this.fifth as TopAppBarScrollBehavior, composer as Composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
