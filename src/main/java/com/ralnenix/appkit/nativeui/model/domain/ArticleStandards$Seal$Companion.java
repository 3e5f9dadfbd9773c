/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class ArticleStandards$Seal$Companion {
}
