/*
 * Builds a temporary storage tree and serves it through FolderDocumentsProvider, registered with
 * the package manager as a documents provider. Its tree URI is stored in preferences for the
 * scanner. The tree holds a package folder with a cache of two files (10 and 20 bytes) and an
 * empty sibling package. DocumentScanner.scanAll then gets one record for the first package. It
 * must report one group for that package only, carrying the passed id, with size 10 + 20 = 30 and
 * the two files as items.
 */
package app.storage.scan

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import app.auth.settings.MediaGroup
import app.cache.model.ResourceRecord
import app.cache.util.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The folder scan: under the stored document tree it finds a record's folder and collects its files with their sizes. */
@RunWith(RobolectricTestRunner::class)
class DocumentScannerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun scanCollectsTheRecordedFolderOfTheStoredTree() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        val base = tmp.newFolder("storage")
        val cache = File(base, "com.example.game/cache").apply { mkdirs() }
        File(cache, "a.tmp").writeBytes(ByteArray(10))
        File(cache, "b.tmp").writeBytes(ByteArray(20))
        File(base, "com.example.other").mkdirs()
        // The provider reads this field on every query, so it must be set before the provider is
        // used.
        FolderDocumentsProvider.base = base

        val info = ProviderInfo().apply {
            authority = FolderDocumentsProvider.AUTHORITY
            name = FolderDocumentsProvider::class.java.name
            packageName = app.packageName
            applicationInfo = app.applicationInfo
        }
        // create(info) attaches the provider to its authority so resolver queries reach it; the
        // package manager entries let lookups of documents providers find it.
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(info)
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        shadowOf(app.packageManager).addIntentFilterForProvider(
            ComponentName(app.packageName, info.name), IntentFilter(DocumentsContract.PROVIDER_INTERFACE)
        )
        // the stored tree's preference file and key are hidden strings: this build keeps it under ""
        val tree = DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "root")
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", tree.toString()).commit()

        val record = ResourceRecord(path = "/com.example.game/cache", name = "cache", width = null, height = null,
            mimeType = null, localPath = null, state = null)
        val groups = mutableListOf<MediaGroup>()
        // The last argument is the id each reported group should carry, checked below as 3.
        DocumentScanner().scanAll(mapOf("com.example.game" to listOf(record)), { groups += it }, 3)

        assertEquals(1, groups.size)
        assertEquals("com.example.game", groups[0].key)
        assertEquals(3, groups[0].id)
        // The two cache files' sizes, 10 + 20 bytes.
        assertEquals(30L, groups[0].size)
        // Child document ids look like "/com.example.game/cache/a.tmp", so only the text after the
        // last slash is kept; the names are sorted because folder listing order is not fixed.
        assertEquals(listOf("a.tmp", "b.tmp"), groups[0].items.map { it.uri.lastPathSegment!!.substringAfterLast('/') }.sorted())
    }
}
