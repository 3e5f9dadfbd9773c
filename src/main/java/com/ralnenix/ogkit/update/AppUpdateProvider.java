package com.ralnenix.ogkit.update;

/**
 * An interface used to provide information about a possibly available app update.
 */
public interface AppUpdateProvider
{
}
