/*
 * Collects file entries, group by group, from a document tree the user granted earlier through the
 * Storage Access Framework. scanAll loops over the groups and calls scanStorage for each one.
 * scanStorage opens the stored tree. searchDirectory picks the top-level folder whose document id
 * matches the group. searchTree then descends toward each record's folder by document-id prefix,
 * and scanDocument and walkDirectory emit what lies below it through the callback. Entries come
 * back on the calling thread and are de-duplicated by URI before each group is handed to the
 * consumer. The inherited isRunning and skipNext flags let a scan be cancelled or skipped.
 */
package app.storage.scan

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import app.auth.settings.FileEntry
import app.auth.settings.MediaGroup
import app.auth.settings.ResultCallback
import app.cache.model.ResourceRecord
import app.cache.util.StoredUriHelper
import app.cache.util.AppContextHolder
import app.common.ui.icon.IconLoader
import app.core.base.flag.impl.ToggleResolver
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.documentfile.provider.DocumentFile
import io.reactivex.rxjava3.functions.Consumer

class DocumentScanner : BaseScanner() {

    companion object {
        /**
         * Runs once when the companion is initialized, and its return value is not kept.
         */
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 255)
        }
    }

    /**
     * Prefix that isPathMatch joins with "/" and a group name to get the expected document id of a
     * top-level group folder.
     */
    fun getRootPath(): String = StringDecryptor.decrypt2(byteArrayOf(), 8)


    /**
     * Builds a DocumentFile only to check that the tree URI resolves, then hands every argument to
     * walkDirectory. documentId is only passed along.
     */
    fun scanDocument(
        context: Context,
        documentId: String,
        uri: Uri,
        groupKey: String,
        record: ResourceRecord,
        callback: ResultCallback<String, FileEntry>
    ) {
        var startTime = System.currentTimeMillis()
        val documentFile = DocumentFile.fromTreeUri(context, uri)
        if (documentFile != null) {
            walkDirectory(context,documentId, uri, groupKey, record, callback)
        }

    }

    /**
     * Counts only the direct children that are directories, and files are ignored: 21
     * subdirectories gives true, 20 gives false.
     */
    fun exceedsLimit(file: Array<DocumentFile>):Boolean{
        var count =0;
        file.forEach {
            if(it.isDirectory()){
                count ++
            }
        }
        if(count > 20) return true
        return false
    }

    /**
     * Depth-first walk that reports each file, and each empty directory, under the record's
     * folder. Every level, including each recursive call, stops at once when isRunning is cleared.
     */
    fun walkDirectory(
        context: Context,
        documentId: String,
        uri: Uri,
        groupKey: String,
        record: ResourceRecord,
        callback: ResultCallback<String, FileEntry>
    ) {
        if (!isRunning.get()) return


        val dir = DocumentFile.fromTreeUri(context, uri)
        if (dir != null) {
            val children = dir.listFiles()

            if(dir.isDirectory()){
                // An empty directory yields a single placeholder entry with width and height 7 and
                // the directory's own URI, so an empty folder still shows up in the group.
                if(children == null || children.isEmpty()){

                    callback.onResult(groupKey,buildItem(
                        width = 7,
                        height = 7,
                        groupKey = groupKey,
                        mimeType = record.mimeType,
                        name = dir.getName(),
                        path = ToggleResolver.getResolvedName(record)?:"",
                        lastModified = dir.lastModified(),
                        uri = uri))
                }
            }


            // When a directory has more than 20 subdirectories, none of its files or
            // subdirectories are reported. The empty-directory entry above does not apply here,
            // because the directory has children.
            if (exceedsLimit(children)) return


            for (child in children) {
                // The child's document id is used only as the documentId argument of the recursive
                // call.
                val newDocumentId = DocumentsContract.getDocumentId(child.getUri())
                if (child.isFile()) {
                    // Files take their dimensions from the record, defaulting to 0, and their path
                    // from the record's resolved name, defaulting to an empty string.
                    callback.onResult(groupKey, buildItem(
                       width = record.width?:0,
                        height = record.height?:0,
                        groupKey = groupKey,
                        mimeType = record.mimeType,
                        name = child.getName(),
                        path = ToggleResolver.getResolvedName(record)?:"",
                        lastModified = child.lastModified(),
                        uri = child.getUri()
                    ))

                } else {
                    walkDirectory(context,newDocumentId,child.getUri(), groupKey, record, callback)
                }
            }


        }
    }

    /**
     * Looks only at the immediate children of the granted root and checks isRunning before each
     * one. Each directory whose id passes isPathMatch is searched with the full record list.
     */
    fun searchDirectory(
        context: Context,
        uri: Uri,
        groupKey: String,
        records: List<ResourceRecord>,
        callback: ResultCallback<String, FileEntry>
    ) {

        val dir = DocumentFile.fromTreeUri(context, uri)
        if (dir != null) {
            val children = dir.listFiles()
            for (child in children) {
                if (!isRunning.get()) return
                if(child.isDirectory()){
                    val newDocumentId = DocumentsContract.getDocumentId(child.getUri())
                    if(isPathMatch(newDocumentId,groupKey)){
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), 203),
                            StringDecoder.decode(byteArrayOf(), 91) + groupKey
                        )
                        searchTree(
                            context,
                            child.getUri(),
                            groupKey,
                            records,
                            callback
                        )
                    }
                }
            }

        }
    }

    /**
     * Exact, case-sensitive comparison, so a folder that differs from the group name only by case
     * is not matched.
     */
    fun isPathMatch(
        documentID: String,
        groupName: String
    ): Boolean {
        if (documentID == getRootPath() + "/" + groupName) {
            return true
        } else {
            return false
        }
    }

    /**
     * For each child, finds the first record whose prefixed resolved name starts with the child's
     * document id, and children with no such record are skipped. If a record's prefixed name is
     * R/a/b, child R/a is not equal to it, so the search recurses into R/a. There, child R/a/b is
     * equal, so it is scanned as that record's folder.
     */
    fun searchTree(
        context: Context,
        treeUri: Uri,
        groupName: String,
        records: List<ResourceRecord>,
        callback: ResultCallback<String, FileEntry>
    ) {
        // An exception ends the loop over the remaining siblings at this level only; it is logged,
        // and the caller's loop carries on.
        try {
            val dir = DocumentFile.fromTreeUri(context, treeUri)
            if (dir != null) {
                val children = dir.listFiles()
                for (child in children) {
                    if (!isRunning.get()) return
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 121),
                        StringDecoder.decode(byteArrayOf(), 124) + child.getName()
                                + StringDecryptor.decrypt2(byteArrayOf(), 184) + child.getUri()
                                + StringDecoder.decode(byteArrayOf(), 14) + child.isDirectory()
                    )
                    val documentID = DocumentsContract.getDocumentId(child.getUri())
                    Log.d(StringDecoder.decode(byteArrayOf(), 28), StringDecryptor.decrypt2(byteArrayOf(), 177) + documentID)
                    // Record order decides which record wins when several records share the
                    // child's id as a prefix.
                    val target = findByDocumentId(documentID, records)
                    if (target != null) {
                        if (documentID == prefixPath(ToggleResolver.getResolvedName(target))) {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), 48),
                                StringDecryptor.decrypt2(byteArrayOf(), 203) + target.name
                                        + StringDecryptor.decrypt2(byteArrayOf(), 148)
                            )
                            scanDocument(
                                context,
                                documentID,
                                child.getUri(),
                                groupName,
                                target,
                                callback
                            )
                        } else {
                            Log.d(
                                StringDecryptor.decrypt2(byteArrayOf(), 239),
                                StringDecoder.decode(byteArrayOf(), 238) + target.name
                            )
                            searchTree(
                                context,
                                child.getUri(),
                                groupName,
                                records,
                                callback
                            )
                        }
                    }

                }
            }
        }catch (e:Exception){
            Log.d(StringDecoder.decode(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 243) + e.message + "}")
        }
    }

    /**
     * Kotlin's String plus turns a null name into the text "null", so the result is never null.
     */
    fun prefixPath(name: String?): String {
        return StringDecoder.decode(byteArrayOf(), 41) + name
    }

    override fun scanAll(
        dirRecords: Map<String, List<ResourceRecord>>,
        consumer: Consumer<MediaGroup>,
        categoryId: Int
    ) {

        // A set skipNext consumes exactly one call: it is reset and nothing is scanned or emitted.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }

        // Clearing isRunning from elsewhere makes the walkers stop at their next check. This loop
        // then returns, and the remaining groups are not emitted.
        isRunning.set(true)

        var start = System.currentTimeMillis()


        for ((groupKey,records) in dirRecords) {
            if (!isRunning.get()) return

            // Filled synchronously through the callback, because scanStorage and everything below
            // it run on this thread before it returns.
            val listResult = ArrayList<FileEntry>()
            var startTime = System.currentTimeMillis()

            scanStorage(
                AppContextHolder.context,
                records,
                groupKey,
                object : ResultCallback<String, FileEntry> {
                    override fun onResult(groupKey: String?, value: FileEntry) {
                        listResult.add(value)
                    }
                })
            val thumb = IconLoader.loadIcon(AppContextHolder.context, groupKey)
            val allFiles = ArrayList<FileEntry>()
            // 过滤重复URI
            val seenUris = HashSet<Uri>()
            // HashSet.add returns false for a URI already seen, so only the first entry per URI is
            // kept, in walk order.
            val filteredList = listResult.filter { file ->
                seenUris.add(file.uri)
            }
            // The group's size is summed after de-duplication, so repeated URIs are not counted
            // twice.
            val size = filteredList.sumOf { it.size }
            allFiles.addAll(filteredList)
            var endTime = System.currentTimeMillis()
            Log.d(
                StringDecryptor.decrypt2(byteArrayOf(), 62),
                StringDecryptor.decrypt2(byteArrayOf(), 126) + groupKey
                        + StringDecryptor.decrypt2(byteArrayOf(), 46) + (endTime - startTime)
                        + StringDecryptor.decrypt2(byteArrayOf(), 198) + size
            )
            // Emitted for every group reached, even one with no entries, with size 0 and an empty
            // list.
            consumer.accept(
                MediaGroup(
                    categoryId, "", groupKey, thumb, size, items = allFiles
                )
            )

        }

        var end = System.currentTimeMillis()
        Log.d(
            StringDecoder.decode(byteArrayOf(), 60),
            StringDecryptor.decrypt2(byteArrayOf(), 134) + (end - start)
                    + StringDecoder.decode(byteArrayOf(), 26) + this
        )

    }


    /**
     * 开始扫描文档根路径，遍历到子目录，直到名称匹配records的name后停止遍历，确定文档的准确路径与sdCardRootPath做拼接再去寻找文档
     */
    fun scanStorage(
        context: Context,
        records: List<ResourceRecord>,
        groupKey: String,
        callback: ResultCallback<String, FileEntry>
    ) {

        // Without a stored tree URI the callback is never called, and the group ends up empty.
        if (!StoredUriHelper.hasStoredUri(context)) {
            return
        }
        try {
            val documentFile = DocumentFile.fromTreeUri(
                context,
                StoredUriHelper.getStoredUri()
            )
            // Both the document and its URI must be present before the root is searched.
            if (documentFile != null && documentFile.getUri() != null) {
                searchDirectory(
                    context,
                    documentFile.getUri(),
                    groupKey,
                    records,
                    callback
                )
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 52) + e.message)
        }
    }

    /**
     * Tests the reverse direction of a usual lookup: the record's prefixed path must start with
     * documentId. The test is case-sensitive, so a child folder matches when it is the record's
     * folder or one of its ancestors.
     */
    fun findByDocumentId(
        documentId: String,
        records: List<ResourceRecord>
    ): ResourceRecord? {
        for (record in records) {
            if (prefixPath(ToggleResolver.getResolvedName(record)).startsWith(documentId, ignoreCase = false)) {
                return record
            }
        }
        return null
    }
}
