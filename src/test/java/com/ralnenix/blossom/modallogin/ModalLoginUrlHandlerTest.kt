package com.ralnenix.blossom.modallogin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Modal login and registration (job C2). */
@RunWith(RobolectricTestRunner::class)
class ModalLoginUrlHandlerTest {

    @Test
    fun theAppLoginLinkOpensTheModalLoginOnTheShop() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val navigator = GlobalContext.get().get<Navigator>()

        var navigation: Navigation? = null
        repeat(40) { if (navigation == null) { navigation = navigator.getWebNavigation("app://login", null); Thread.sleep(50) } }

        assertEquals(ModalLoginRoute("https://127.0.0.1:8089/"), (navigation as Navigation.JetpackNavigation).route)
    }

    @Test
    fun aUrlOfBothListsOpensTheRegisterPageWithItsQueryAndADisabledRegisterLeavesLoginLinks() {
        val both = listOf(UrlMatcher("regex:app://login.*"))
        val register = MutableStateFlow(RegisterFeatureConfig(supportedUrls = both, urlPath = "konto/registrieren"))
        val handler = ModalLoginUrlHandler(
            MutableStateFlow(LoginFeatureConfig(supportedUrls = both, urlPath = "konto/login")),
            register,
            MutableStateFlow(BaseUrlFeatureConfiguration(web = "http://127.0.0.1:8089/")),
        )

        assertEquals(ModalLoginRoute("http://127.0.0.1:8089/konto/registrieren?target=wishlist"), (handler.handleUrl(emptyMap(), "app://login?target=wishlist", null) as Navigation.JetpackNavigation).route)
        register.value = register.value.copy(isEnabled = false)
        assertNull(handler.handleUrl(emptyMap(), "app://login", null))
    }
}
