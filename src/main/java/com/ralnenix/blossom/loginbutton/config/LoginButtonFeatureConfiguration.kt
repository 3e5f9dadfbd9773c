/*
 * Serializable login button settings: a target URL, a LoginButtonConfigData under navigationTitle,
 * and FeatureConfiguration's enabled flag and identifier.
 */
package com.ralnenix.blossom.loginbutton.config

import com.ralnenix.blossom.loginbutton.model.LoginButtonConfigData
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any field may be absent when decoding.
 */
@Serializable
class LoginButtonFeatureConfiguration(
    val url: String = "app://login",
    val navigationTitle: LoginButtonConfigData = LoginButtonConfigData(),
    override val isEnabled: Boolean = true,
    override val identifier: String  = "loginButton"
): FeatureConfiguration
