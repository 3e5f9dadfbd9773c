/*
 * An androidx.startup initializer whose create step does nothing, so its effect is to run
 * KoinInitializer first.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.component.KoinComponent

class AppInitializer : Initializer<Unit>, KoinComponent {
  override fun create(context: Context) {
  }

  /**
   * androidx.startup initializes each listed class before calling create here.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>>> =
    mutableListOf(KoinInitializer::class.java)
}
