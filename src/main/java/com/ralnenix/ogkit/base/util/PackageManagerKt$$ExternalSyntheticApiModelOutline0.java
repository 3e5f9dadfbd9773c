package com.ralnenix.ogkit.base.util;

/**
 * Declares no members.
 */
public abstract class PackageManagerKt$$ExternalSyntheticApiModelOutline0 {
}
