/*
 * Compares MediaItem sizes to sort largest first; casting fails for other element types.
 */
package app.clean.popup.scenes.model

import app.data.room.MediaItem

/**
 * 按APK文件大小降序排序
 */
internal class ApkTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o2 as MediaItem).size.compareTo((o1 as MediaItem).size)
    }
}
