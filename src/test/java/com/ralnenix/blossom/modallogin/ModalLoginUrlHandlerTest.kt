/*
 * Checks how ModalLoginUrlHandler routes login links. The same matcher sits in both the login and
 * the register configuration. While registering is enabled, a matching link becomes a
 * ModalLoginRoute to the register page under the base web URL, with the link's query kept. After
 * the register configuration's flow is switched to disabled, a matching link routes to the login
 * page instead.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Modal login and registration (job C2): the link rules of the login and register pages. */
@RunWith(RobolectricTestRunner::class)
class ModalLoginUrlHandlerTest {

    @Test
    fun aUrlOfBothListsOpensTheRegisterPageWithItsQueryAndWithRegisteringDisabledTheLoginPage() {
        val both = listOf(UrlMatcher("regex:app://login.*"))
        val register = MutableStateFlow(RegisterFeatureConfig(supportedUrls = both, urlPath = "konto/registrieren"))
        val handler = ModalLoginUrlHandler(
            MutableStateFlow(LoginFeatureConfig(supportedUrls = both, urlPath = "konto/login")),
            register,
            MutableStateFlow(BaseUrlFeatureConfiguration(web = "http://127.0.0.1:8089/")),
        )

        assertEquals(ModalLoginRoute("http://127.0.0.1:8089/konto/registrieren?target=wishlist"), (handler.handleUrl(emptyMap(), "app://login?target=wishlist", null) as Navigation.JetpackNavigation).route)
        // copy keeps the URLs and path, so only the enabled flag changes, and the handler's next
        // call already sees it.
        register.value = register.value.copy(isEnabled = false)
        assertEquals(ModalLoginRoute("http://127.0.0.1:8089/konto/login"), (handler.handleUrl(emptyMap(), "app://login", null) as Navigation.JetpackNavigation).route)
    }
}
