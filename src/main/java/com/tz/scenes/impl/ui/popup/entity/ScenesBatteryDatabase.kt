/*
 * Defines a Room database holding the Sample entity at schema version 2, with a MessageDao for
 * access and one cached instance per process. getDatabase returns the cached instance, or builds
 * one with buildDatabase and stores it. Because buildDatabase registers MIGRATION_1_2, a database
 * file at version 1 is upgraded by running three SQL statements in order.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.room.MessageDao
import app.data.room.Sample
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration

@Database(
    entities = [Sample::class],
    version = 2,
    exportSchema = false
)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {
        /**
         * Only getDatabase sets this field, so a database built by calling buildDatabase directly
         * is never cached.
         */
        private var instance: ScenesBatteryDatabase? = null

        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Room runs this when it opens a file at version 1. The three statements run in the
            // order written.
            override fun migrate(database: SupportSQLiteDatabase) {


                database.execSQL(StringDecoder.decode(byteArrayOf(), 75))
                database.execSQL(StringDecryptor.decode(byteArrayOf(), 58))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 125))

            }
        }

        init {
            // Decoded when the class loads; the value is not kept.
            StringDecryptor.decode(byteArrayOf(), 133)
        }

        @Synchronized
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            // Only the first call uses its context to build the database. Later calls return that
            // instance whatever context they pass.
            return instance ?: buildDatabase(context).also { instance = it }
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 38)
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
