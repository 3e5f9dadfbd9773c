package com.ralnenix.appkit.nativeui.api.lascana;

import androidx.room.util.DBUtil;

import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider;
import com.ralnenix.blossom.ogkitcompat.main.Main$$ExternalSyntheticLambda0;
import com.ralnenix.ogkit.push.ui.composable.PrePushOptInKt$$ExternalSyntheticLambda0;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.plugins.DefaultTransformKt;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.network.util.UtilsKt;

/**
 * Builds one HttpClient per instance with a "Cookies" plugin that is handed the config provider.
 */
public final class LascanaHttpClientProviderImpl {

    public final HttpClient httpClient;

    public LascanaHttpClientProviderImpl(OGNativeConfigProvider configProvider) {
        ClientPlugin cookiesPlugin = UtilsKt.createClientPlugin("Cookies", new Main$$ExternalSyntheticLambda0(23), new DiskLruCache$$ExternalSyntheticLambda0(10, configProvider));
        // The cookie plugin is installed when the client is built, so it applies to every request.
        httpClient = HttpClientJvmKt.HttpClient(new PrePushOptInKt$$ExternalSyntheticLambda0(1, DBUtil.listOf(cookiesPlugin)));
        // Registers ktor's default body transformers on the finished client.
        DefaultTransformKt.defaultTransformers(httpClient);
    }
}
