/*
 * Supplies headers as a map from name to value.
 */
package com.ralnenix.ogkit.network

interface NetworkHeaderProvider {
    val headers: Map<String, String>
}
