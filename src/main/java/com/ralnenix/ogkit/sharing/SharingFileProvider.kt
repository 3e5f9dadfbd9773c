/*
 * Gives the sharing module its own FileProvider subclass, adding no behavior.
 */
package com.ralnenix.ogkit.sharing

import androidx.core.content.FileProvider

internal class SharingFileProvider : FileProvider()
