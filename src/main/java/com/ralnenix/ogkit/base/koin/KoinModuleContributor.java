package com.ralnenix.ogkit.base.koin;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.collections.EmptyList;

import org.koin.core.module.Module;

/**
 * A [KoinModuleContributor] is the central instance where a feature or feature core
 * defines how it is expected to be instantiated by DI, either directly providing DI [Module]s
 * in [module] or by loading another [KoinModuleContributor].
 */
public interface KoinModuleContributor {
    /**
     * Defaults to no further contributors.
     */
    default List dependencies() {
        return EmptyList.INSTANCE;
    }

    /**
     * Default module is empty, so a contributor that overrides nothing adds no bindings.
     */
    default Module module() {
        return new Module(false);
    }

    /**
     * Wraps the single module in a list; override this to supply several modules.
     */
    default List modules() {
        return DBUtil.listOf(module());
    }
}
