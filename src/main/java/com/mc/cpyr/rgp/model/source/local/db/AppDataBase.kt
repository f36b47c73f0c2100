package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.RoomDatabase
import app.data.dao.RecordRepository
import app.util.crypto.StringDecryptor

abstract class AppDataBase : RoomDatabase() {
    abstract fun getDao(): RecordRepository

    companion object {
        init {
            // Decoded when the class is loaded; the result is not kept.
            StringDecryptor.decrypt(byteArrayOf(), 53)
        }
    }
}
