package app.storage.scan

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.auth.settings.FileEntry
import app.auth.settings.MediaGroup
import app.cache.model.ResourceRecord
import app.cache.util.AppContextHolder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A scanner of stored files: [scanAll] hands one [MediaGroup] per group of records to its consumer while
 * [isRunning] holds; [skipNext] makes the next scan a no-op once.
 */
abstract class BaseScanner {

    val isRunning = AtomicBoolean(false)

    val skipNext = AtomicBoolean(false)

    abstract fun scanAll(dirRecords: Map<String, List<ResourceRecord>>, consumer: Consumer<MediaGroup>, categoryId: Int)

    /** The entry for one found document: its [uri] and its size as its provider reports it. */
    fun buildItem(
        width: Int,
        height: Int,
        groupKey: String,
        mimeType: String?,
        name: String?,
        path: String,
        lastModified: Long,
        uri: Uri
    ): FileEntry {
        val size = DocumentFile.fromSingleUri(AppContextHolder.context, uri)?.length() ?: 0L
        return FileEntry(uri, size)
    }
}
