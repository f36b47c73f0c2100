/*
 * Room database shared as one lazily built instance: getInstance builds it on first call, and
 * phraseDao gives the LookupApi access object.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.util.AppContextHolder
import app.lookup.api.LookupApi

internal abstract class PhraseDatabase : RoomDatabase() {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls build one database.
         */
        private val databaseLazy: Lazy<PhraseDatabase> = lazy { createDatabase() }

        init {
            // The decoded value is not used
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 230)
        }

        internal fun getInstance(): PhraseDatabase = databaseLazy.value

        /**
         * Copies the bundled asset on first creation, wipes and rebuilds on a version mismatch,
         * and allows main-thread queries.
         */
        private fun createDatabase(): PhraseDatabase {
            return Room.databaseBuilder(
                AppContextHolder.context,
                PhraseDatabase::class.java,
                ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 177)
            )
                .createFromAsset(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 224))
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }

    abstract val phraseDao: LookupApi
}
