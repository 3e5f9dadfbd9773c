package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl

/**
 * Holds the recommendations repository that product recommendation components use to load their
 * data.
 */
public class AddToBasketSuccessScreenCreator(
    @JvmField public val recommendationsRepository: RecommendationsRepositoryImpl
)
