package news.video

/** What a video content page is opened with: the content [id], its [name] and an [extra] value. */
data class VideoParams(val id: String, val name: String, val extra: String)
