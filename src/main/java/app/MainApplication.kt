package app

import com.ralnenix.blossom.ogkitcompat.main.Main

/**
 * The app's Application: [Main] with this module's [BuildConfig].
 */
class MainApplication : Main(BuildConfig::class.java)
