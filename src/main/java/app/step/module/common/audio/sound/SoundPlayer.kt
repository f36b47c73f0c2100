package app.step.module.common.audio.sound

import android.media.MediaPlayer
import app.cache.util.AppContextHolder

/** Plays a raw sound (com.dn.cxs.common.utils.SoundRes) once, releasing the player when it ends. */
object SoundPlayer {

    fun play(sound: Int) {
        val player = MediaPlayer.create(AppContextHolder.context, sound) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
