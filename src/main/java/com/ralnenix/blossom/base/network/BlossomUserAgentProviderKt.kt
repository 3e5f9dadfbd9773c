/*
 * Joins enabled contributors' non-null strings, lowest priority first, as "[a;b]"; with none left
 * the result is "[]".
 */
@file:JvmName("BlossomUserAgentProviderKt")

package com.ralnenix.blossom.base.network

fun List<BlossomUserAgentProvider.Contributor>.concat() =
    this
        .filter { it.isEnabled }
        .sortedBy { it.priority }
        .mapNotNull { it.get() }
        .joinToString(";", prefix = "[", postfix = "]")
