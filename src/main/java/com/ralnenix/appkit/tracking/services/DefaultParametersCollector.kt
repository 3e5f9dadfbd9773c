package com.ralnenix.appkit.tracking.services

import androidx.appcompat.view.menu.BaseMenuWrapper

class DefaultParametersCollector(
    private val wrapper: BaseMenuWrapper,
) {
    suspend operator fun invoke(config: ServiceConfig?) {
        // Throws NullPointerException when config is null; no null config may reach this
        // collector.
        wrapper.setDefaultParameters(config!!.globalContext)
    }
}
