package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.room.MessageDao
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import oo0o0O0.oo0o0oo.oo0o0oO.SupportSQLiteDatabase
import oo0o0O0.oooOOoo0.Room
import oo0o0O0.oooOOoo0.oOO000o0.Migration

@Database(
    entities = [MessageEntity::class],
    version = 2,
    exportSchema = false
)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {


                database.oO0oOoOO(StringDecoder.decode(byteArrayOf(), 75))
                database.oO0oOoOO(StringDecryptor.decode(byteArrayOf(), 58))
                database.oO0oOoOO(StringDecoder.decode(byteArrayOf(), 125))

            }
        }

        init {
            // Decoded when the class loads; the value is not kept.
            StringDecryptor.decode(byteArrayOf(), 133)
        }

        @Synchronized
        fun getDatabase(context: Context): ScenesBatteryDatabase {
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
