/*
 * Reads a generated build-configuration class through reflection and exposes its static version,
 * beta, release, project and build-type fields as typed values, each with a fallback.
 */
package com.ralnenix.blossom.base

@Suppress("UNCHECKED_CAST")
open class BuildConfiguration(private val configClass: Class<*>) {

    val versionCode =
        (BuildConfig(name = "VERSION_CODE", defaultValue = 0) as Number).toInt()
    val versionName =
        BuildConfig(name = "VERSION_NAME", defaultValue = "unknown") as String
    val isBetaVersion =
        BuildConfig(name = "IS_BETA_VERSION", defaultValue = false) as Boolean
    val isReleaseVersion =
        BuildConfig(name = "IS_RELEASE_VERSION", defaultValue = true) as Boolean
    val projectName =
        BuildConfig(name = "PROJECT_NAME", defaultValue = "") as String
    private val explicitVersion =
        BuildConfig(name = "GIT_VERSION", defaultValue = "unknown") as String
    /**
     * The name is upper-cased before lookup, so "debug" maps to DEBUG, and any name outside the
     * five constants makes valueOf throw.
     */
    private val buildType =
        BuildType.valueOf(
            (BuildConfig(
                name = "BUILD_TYPE",
                defaultValue = BuildType.RELEASE.toString()
            ) as String)
                .uppercase()
        )

    /**
     * Reads the static field by name with a null receiver. The default replaces only a null value;
     * a field that does not exist throws NoSuchFieldException.
     */
    fun BuildConfig(name: String, defaultValue: Any?): Any? =
        configClass.getDeclaredField(name)[null] ?: defaultValue

    enum class BuildType {
        ALPHA,
        BETA,
        DEBUG,
        MASTER,
        RELEASE
    }

}
