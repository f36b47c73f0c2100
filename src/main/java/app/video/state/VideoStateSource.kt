/*
 * Exposes a fragment alongside LiveData that emits VideoStateHolder values for observers.
 */
package app.video.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

interface VideoStateSource {

    fun getVideoState(): LiveData<VideoStateHolder>
    fun getFragment(): Fragment
}
