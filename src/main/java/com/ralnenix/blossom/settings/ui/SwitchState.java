/*
 * Immutable value holding whether a switch is enabled, compared and hashed by that single flag.
 */
package com.ralnenix.blossom.settings.ui;

/** Switch state */
public final class SwitchState {

  /**
   * Compose stability flag; 0 marks instances as stable, which fits the single final field.
   */
  public static final int $stable = 0;
  private final boolean enabled;

  /** Create instance */
  public SwitchState(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof SwitchState)) return false;
    SwitchState other = (SwitchState) obj;
    // Two instances with the same flag are equal, so swapping in an equal state compares as
    // unchanged.
    return enabled == other.enabled;
  }

  public final boolean getEnabled() {
    return enabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(enabled);
  }

  @Override
  public String toString() {
    return "SwitchState(enabled=" + enabled + ")";
  }
}
