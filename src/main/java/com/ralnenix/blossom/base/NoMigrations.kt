/*
 * Function object that gives an empty migration list for any context.
 */
package com.ralnenix.blossom.base

import android.content.Context

object NoMigrations : (Context) -> List<Any?> {
    override fun invoke(context: Context) = emptyList<Any?>()
}
