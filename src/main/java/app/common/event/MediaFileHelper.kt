/*
 * Recursively collects the files under the directory from StorageUtils.getMediaDirectory whose
 * names end with a fixed extension, and turns each one into a MediaItem. scanMediaFiles drives the
 * work: collectFiles fills a list of File objects, then each file is logged and passed to
 * buildMediaInfo. buildMediaInfo asks FileInfoUtils for the title, MIME type and icon using the
 * application context. It adds the path, modification time, raw length and formatted size. No
 * state is kept between scans, and every call builds fresh lists.
 */
package app.common.event

import android.content.Context
import app.cache.util.AppContextHolder
import app.core.util.FileInfoUtils
import app.core.util.StorageUtils
import app.crash.report.LogHelper2
import app.data.room.MediaItem
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File
import java.io.FileFilter

object MediaFileHelper {
    init {
        // Decoded once when the object is set up; the result is not kept
        StringDecoder.decode(byteArrayOf(), 9)
    }

    fun scanMediaFiles(): List<MediaItem> {
        val videoDirectory : String = StorageUtils.getMediaDirectory()
        val videos= mutableListOf<File>()
        val videoFiles: MutableList<MediaItem> = mutableListOf<MediaItem>()

        // The filter accepts every directory so recursion can descend into it, but only files
        // whose extension matches, ignoring case.
        collectFiles(videos,File(videoDirectory), ExtensionFilter(StringDecoder.decode(byteArrayOf(), 21)))

        for (file in videos) {
            LogHelper2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 153),StringDecryptor.decrypt2(byteArrayOf(), 150)+"${file.path}")
            // Results keep the order in which listFiles returned entries, and that order is
            // unspecified.
            videoFiles.add(buildMediaInfo(file))
        }
        return videoFiles
    }

    private fun buildMediaInfo(file: File): MediaItem {
        val path=file.path
        val context = AppContextHolder.requireApplication()
        // The arguments are positional, so their order must match MediaItem's constructor;
        // File.length returns 0 for a file that vanished after the scan.
        val media = MediaItem(
            FileInfoUtils.title( context, path),
            FileInfoUtils.mimeType( context, path),
            path,
            file.lastModified(),
            FileInfoUtils.icon( context, path),
            file.length(),
            StorageUtils.formatSize(file.length()).toString()
        )
        return media
    }


    /**
     * A null or missing path adds nothing. A path that is a file is added without checking the
     * filter, and a directory that listFiles cannot read is skipped silently.
     */
    private fun collectFiles(
        pathList: MutableList<File>,
        directory: File?,
        filter: FileFilter
    ) {
        if (directory != null && directory.exists()) {
            if (directory.isFile) {
                pathList.add(directory)
            } else {
                val fileList: Array<File>? = directory.listFiles(filter)
                if (fileList != null) {
                    for (f in fileList) {
                        collectFiles(pathList, f, filter)
                    }
                }
            }
        }
    }

    fun delete(context: Context, file: String) {

    }

    private class ExtensionFilter(private val extension: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            // For an extension such as ".mp4", "Clip.MP4" is accepted, while "clip.mp4.tmp" is
            // rejected.
            return file.isDirectory || file.getName().endsWith(this.extension, ignoreCase = true)
        }
    }
}
