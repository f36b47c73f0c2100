/*
 * Wraps a nullable VideoState, which stays null until a state is assigned.
 */
package app.video.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateHolder : VideoStateBase() {
    var videoState: VideoState? = null
}
