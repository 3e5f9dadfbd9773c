package com.ralnenix.blossom.scheme

import com.ralnenix.ogkit.base.ExternalAppSchemeProvider

/**
 * The OGExternalAppSchemeProvider provides the list of external app schemes.
 * */
class OGExternalAppSchemeProvider(
    schemes: List<String>
) : ExternalAppSchemeProvider {
    /**
     * Holds the given list as passed; the provider keeps no defaults or filtering of its own.
     */
    val appScheme: List<String> = schemes
}
