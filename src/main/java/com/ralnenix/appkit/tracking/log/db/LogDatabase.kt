/*
 * Declares an abstract Room database type with no members of its own.
 */
package com.ralnenix.appkit.tracking.log.db

import androidx.room.RoomDatabase

abstract class LogDatabase : RoomDatabase()
