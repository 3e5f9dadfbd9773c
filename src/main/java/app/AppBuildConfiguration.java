/*
 * Passes the BuildConfig class to the BuildConfiguration superclass constructor whenever it is
 * created.
 */
package app;

import com.ralnenix.blossom.base.BuildConfiguration;

public final class AppBuildConfiguration extends BuildConfiguration {
  public static final int $stable = 8;

  public AppBuildConfiguration() {
    super(BuildConfig.class);
  }
}
