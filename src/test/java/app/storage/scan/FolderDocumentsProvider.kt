/*
 * Serves a plain folder through DocumentsContract tree URIs for the scanner test. A query maps the
 * URI's document id to a file under base. It then lists that folder's children or describes the
 * single document, one MatrixCursor row per file. Writes are answered with null or 0.
 */
package app.storage.scan

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * Test-only documents provider over a folder, answering the documents-contract tree URIs
 * (tree/{root}/document/{id}[/children]): the root is "root", every other document id is "/" + its path.
 */
class FolderDocumentsProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "app.storage.scan.test.documents"
        /**
         * Must be set before the first query; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var base: File
    }

    /**
     * Non-root ids begin with "/", and File(base, id) still resolves under base:
     * "/com.example.game/cache" gives base/com.example.game/cache.
     */
    private fun file(id: String) = if (id == "root") base else File(base, id)

    private fun addRow(cursor: MatrixCursor, id: String, f: File) {
        // Cells follow the cursor's own columns, so each row matches the caller's projection; any
        // other column gets 0.
        cursor.addRow(cursor.columnNames.map { column ->
            when (column) {
                Document.COLUMN_DOCUMENT_ID -> id
                Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                Document.COLUMN_DISPLAY_NAME -> f.name
                Document.COLUMN_LAST_MODIFIED -> f.lastModified()
                Document.COLUMN_SIZE -> f.length()
                else -> 0
            }
        }.toTypedArray())
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE))
        val id = DocumentsContract.getDocumentId(uri)
        // Children URIs end in "children"; any other URI describes the one document.
        if (uri.lastPathSegment == "children") {
            // Root's children get "/name" and deeper ones the parent id plus "/name", keeping
            // every id "/" plus its path, for example "/com.example.game".
            val prefix = if (id == "root") "" else id
            // listFiles gives null for a missing path or a plain file, which leaves the cursor
            // empty.
            file(id).listFiles()?.forEach { addRow(cursor, prefix + "/" + it.name, it) }
        } else {
            addRow(cursor, id, file(id))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
