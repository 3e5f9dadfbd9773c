package com.ralnenix.appkit.nativeui.creator

/**
 * This class has no body or members.
 */
internal class ProductReviewsScreenCreator
