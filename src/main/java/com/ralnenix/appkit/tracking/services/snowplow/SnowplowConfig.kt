/*
 * Holds the on/off switch and global context list for the Snowplow service as an immutable value
 * whose equality, hash and text all come from those two fields.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.services.ServiceConfig

public class SnowplowConfig constructor(
  override val isEnabled: Boolean,
  override val globalContext: List<Any> = emptyList()
) : ServiceConfig() {

  /**
   * Builds a fresh config of this same type from the given fields; the parameters are in the
   * opposite order to the constructor, so isEnabled must be passed first here.
   */
  internal override fun baseCopy(globalContext: List<Any>, isEnabled: Boolean): ServiceConfig {
    return SnowplowConfig(isEnabled, globalContext)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnowplowConfig) return false

    if (isEnabled != other.isEnabled) return false
    if (globalContext != other.globalContext) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isEnabled.hashCode()
    // Uses the same two fields as equals, so any two configs that compare equal also hash equally.
    result = 31 * result + globalContext.hashCode()
    return result
  }

  override fun toString(): String {
    return "SnowplowConfig(isEnabled=$isEnabled, globalContext=$globalContext)"
  }
}
