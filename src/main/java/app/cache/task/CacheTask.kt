package app.cache.task

import android.net.Uri
import app.auth.settings.FileEntry
import app.auth.settings.MediaGroup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Scans the folders [roots] gives for files (one group per existing folder) and deletes the files of a group. */
class CacheTask(private val roots: () -> List<File>) {

    suspend fun execute(consumer: (MediaGroup) -> Unit) = withContext(Dispatchers.IO) {
        roots().filter { it.isDirectory }.forEachIndexed { index, dir ->
            val files = dir.walkTopDown().filter { it.isFile }.toList()
            consumer(MediaGroup(index, dir.name, dir.path, null, files.sumOf { it.length() },
                files.map { FileEntry(Uri.fromFile(it), it.length()) }))
        }
    }

    fun clearEntries(group: MediaGroup) {
        group.items.forEach { entry -> entry.uri.path?.let { File(it).delete() } }
    }
}
