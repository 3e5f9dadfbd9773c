package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Contributes an empty Koin module with no web definitions yet.
 */
public class WebKoinModuleContributor : KoinModuleContributor {
    /**
     * Lazy creation: definitions here are built on first request, not at startup.
     */
    override fun module(): Module = module(createdAtStart = false) {
    }
}
