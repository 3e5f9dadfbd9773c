/*
 * Serializable payload of the print event: a title and a URL, both required.
 */
package com.ralnenix.blossom.web.parser.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.blossom.web.parser.types.parsePrint.PrintData")
internal class PrintData(
    val title: String,
    val url: String,
)
