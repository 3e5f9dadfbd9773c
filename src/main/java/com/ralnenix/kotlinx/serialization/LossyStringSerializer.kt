/*
 * Decodes a string, yielding null instead of throwing on a serialization error.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.builtins.serializer

object LossyStringSerializer : LossySerializer(String.serializer())
