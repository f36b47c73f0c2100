/*
 * Builds a new Room database on every call, with a decrypted name; the object doubles as a
 * no-argument factory function.
 */
package app.rpg.repository.flow

import androidx.room.Room
import app.cache.util.AppContextHolder
import app.util.security.text.crypto.StringCipher
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

object DatabaseProvider : () -> AppDataBase {
    override fun invoke(): AppDataBase {
        val builder = Room.databaseBuilder(AppContextHolder.requireApplication(), AppDataBase::class.java,
            StringCipher.decrypt(byteArrayOf(), 208))
        // Missing migrations wipe and rebuild the database rather than throw.
        builder.fallbackToDestructiveMigration()
        builder.allowMainThreadQueries()
        return builder.build()
    }
}
