/*
 * Pairs disclaimer text with the style it is drawn in.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.ui.text.TextStyle

data class Disclaimer(val text: String, val textStyle: TextStyle)
