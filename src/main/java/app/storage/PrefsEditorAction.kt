package app.storage

import android.content.SharedPreferences

/**
 * Editor action that puts [value] under [key] in a
 * [SharedPreferences.Editor] and produces no return value.
 */
class PrefsEditorAction(
    val key: String,
    val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
