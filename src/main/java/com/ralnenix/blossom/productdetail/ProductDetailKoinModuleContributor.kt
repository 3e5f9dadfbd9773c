package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

class ProductDetailKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // Module(false) builds a plain Koin module without eager creation of its singletons;
        // productDetailModule fills it before it is returned.
        val module = Module(false)
        productDetailModule(module)
        return module
    }
}
