package com.ralnenix.ogkit.web;

import java.util.ArrayList;

/**
 * Holds the list passed in as is; the instance keeps that same list and adds no checks.
 */
public final class FallbackUrlProvider {
    public final ArrayList contributors;

    public FallbackUrlProvider(ArrayList contributors) {
        this.contributors = contributors;
    }
}
