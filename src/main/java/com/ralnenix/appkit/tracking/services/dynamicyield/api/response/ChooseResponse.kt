package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.Serializable

/**
 * Response of a Dynamic Yield choose call: one choice per requested selector.
 */
@Serializable
data class ChooseResponse(val choices: List<Choice> = emptyList())
