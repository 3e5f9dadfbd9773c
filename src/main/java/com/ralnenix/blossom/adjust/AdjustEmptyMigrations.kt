/*
 * Supplies a migration factory that yields an empty list for any context.
 */
package com.ralnenix.blossom.adjust

import android.content.Context

internal val adjustEmptyMigrations: (Context) -> List<Any?> = { listOf<Any?>() }
