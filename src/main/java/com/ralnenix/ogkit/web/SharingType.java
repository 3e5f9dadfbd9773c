package com.ralnenix.ogkit.web;

/**
 * Describes the type of sharing functionality that should be used in the app.
 */
public enum SharingType {

    /**
     * Requests a direct share.
     */
    DIRECT,

    /**
     * Requests a share from the toolbar.
     */
    TOOLBAR;

    SharingType() {}
}
