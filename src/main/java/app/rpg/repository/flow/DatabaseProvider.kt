package app.rpg.repository.flow

import androidx.room.Room
import app.common.core.base.support.context.AppContextHolder
import app.util.security.text.crypto.StringCipher
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

object DatabaseProvider : () -> AppDataBase {
    override fun invoke(): AppDataBase {
        val builder = Room.databaseBuilder(AppContextHolder.application(), AppDataBase::class.java,
            StringCipher.decrypt(byteArrayOf(), 208))
        builder.oo0o0O0()
        builder.o0000ooO()
        return builder.build()
    }
}
