/*
 * Supplies a single User-Agent header whose value is the contributors' bracketed, semicolon-joined
 * output.
 */
package com.ralnenix.blossom.base.network

import com.ralnenix.ogkit.network.NetworkHeaderProvider

class BlossomHeaderProvider(userAgentContributors: List<BlossomUserAgentProvider.Contributor>) : NetworkHeaderProvider {
    override val headers: Map<String, String> = mapOf("User-Agent" to userAgentContributors.concat())
}
