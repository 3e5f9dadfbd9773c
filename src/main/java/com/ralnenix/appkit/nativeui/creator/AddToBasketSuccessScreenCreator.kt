package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl

/**
 * Holds the recommendations repository that product recommendation components use to load their
 * data.
 */
internal class AddToBasketSuccessScreenCreator(
    @JvmField val recommendationsRepository: RecommendationsRepositoryImpl
)
