/*
 * Registers an empty subclass of FileProvider that adds no code, so all of its behaviour is
 * inherited from androidx.
 */
package com.ralnenix.blossom.ogkitcompat.system

import androidx.core.content.FileProvider

class AndroidFileProvider : FileProvider()
