package com.ralnenix.appkit.tracking.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for per-service configuration; each service supplies its own global context and enabled
 * flag.
 */
public abstract class ServiceConfig {
    /**
     * Returns a copy of this config with the given global context list and enabled flag.
     */
    public abstract ServiceConfig baseCopy$api_debug(ArrayList arrayList, boolean z);

    public abstract List getGlobalContext();

    public abstract boolean isEnabled();
}
