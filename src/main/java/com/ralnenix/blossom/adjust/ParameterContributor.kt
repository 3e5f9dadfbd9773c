package com.ralnenix.blossom.adjust

/**
 * Implementing classes provide additional parameters to inject into Adjust events
 */
interface ParameterContributor {

    /** Additional partner parameter for Adjust event */
    val partnerParameter: Map<String, String>

    /** Additional callback parameter for Adjust event */
    val callbackParameter: Map<String, String>
}
