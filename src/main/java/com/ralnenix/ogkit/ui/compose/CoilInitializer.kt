/*
 * Sets up Coil's shared image loader at app startup through androidx.startup, after
 * KoinInitializer has run. create hands SingletonImageLoader a factory that builds an ImageLoader.
 * That loader's network fetcher asks Koin for the OkHttpClient, and its logger drops every
 * message.
 */
package com.ralnenix.ogkit.ui.compose

import android.content.Context
import androidx.startup.Initializer
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.util.Logger
import com.ralnenix.ogkit.base.koin.KoinInitializer
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent

class CoilInitializer : Initializer<Any>, KoinComponent {

    override fun create(context: Context): Any {
        // initialize coil to use the OkHttpClient provided by Koin
        SingletonImageLoader.setSafe {
            ImageLoader.Builder(context).components {
                // The NetworkFetcher resolves its OkHttpClient from Koin whenever it needs one.
                add(OkHttpNetworkFetcherFactory(callFactory = { getKoin().get<OkHttpClient>() }))
            }.logger(
                object : Logger {
                    // The level filter lets through only Error, and the empty log body below
                    // discards even those.
                    override var minLevel: Logger.Level = Logger.Level.Error

                    override fun log(
                        tag: String,
                        level: Logger.Level,
                        message: String?,
                        throwable: Throwable?,
                    ) {
                    }
                },
            ).build()
        }
        return SingletonImageLoader
    }

    /**
     * Naming KoinInitializer makes androidx.startup run it before create, and the getKoin() call
     * in callFactory depends on that.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
