package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of the onboarding feature.
 *
 * @param login The login site
 * @param registration The registration site
 * @param showLoginButton You can determine, whether the login button should be visible. Default is true.
 * @param showRegisterButton You can determine, whether the register button should be visible. Default is true.
 * @param toShop The shop site. Default is blank.
 * @param appendQueryParameterToDeeplinks Optional query parameter appended to deeplinks. Default is null.
 * @param showTenantSelectionOnStartup Defines if the tenant selection is shown on startup or not. Default is false.
 * @param isEnabled Enable or disable the onboarding screen. Default is true.
 *
 * JSON Property names:
 * "login": "myAccountWithAuth.htm#/login",
 * "registration": "myAccountWithAuth.htm#/registration",
 * "showLoginButton": true,
 * "showRegisterButton": true,
 * "toShop": "",
 * "appendQueryParameterToDeeplinks": "login",
 * "showTenantSelectionOnStartup": false,
 * "isEnabled": true
 */
@Serializable
data class OnboardingFeatureConfig(
    val login: String = "myAccountLogin.htm",
    val registration: String = "lightweightRegistration.htm",
    val showLoginButton: Boolean = true,
    val showRegisterButton: Boolean = true,
    val toShop: String = "",
    val appendQueryParameterToDeeplinks: String? = null,
    val showTenantSelectionOnStartup: Boolean = false,
    override val isEnabled: Boolean = true,
    override val identifier: String = "onboarding",
) : FeatureConfiguration
