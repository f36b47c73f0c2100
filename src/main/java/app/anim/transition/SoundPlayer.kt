/*
 * Keeps one lazily created MediaPlayer. play reuses it until release frees it, and the next play
 * then creates a new one. If create returns null, play does nothing.
 */
package app.anim.transition

import android.content.Context
import android.media.MediaPlayer
import app.anim.RawResources

// 音频播放管理器
object SoundPlayer {
    private var player: MediaPlayer? = null
    
    fun play(context: Context) {
        // 延迟初始化播放器实例
        if (player == null) {
            player = MediaPlayer.create(context.applicationContext, RawResources.soundEffect)
        }
        // 开始播放音频
        player?.start()
    }
    
    // 释放播放器资源
    fun release() {
        player?.release()
        player = null
    }
}
