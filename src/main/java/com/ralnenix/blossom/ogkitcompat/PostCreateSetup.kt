package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.base.PostCreate
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Calls onPostCreate on every PostCreate in the root scope once, one per class; a failing one is
 * logged and the others still run.
 */
class PostCreateSetup : KoinComponent {
    init {
        val uniqueComponents = getKoin().getAll<PostCreate>().distinctBy { it::class }
        for (postCreate in uniqueComponents) {
            Timber.v("postCreate: %s", postCreate.javaClass.simpleName)
            try {
                postCreate.onPostCreate()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        Timber.v("Components(#%d) onPostCreate called", uniqueComponents.size)
    }
}
