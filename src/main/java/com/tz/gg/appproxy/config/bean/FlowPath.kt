/*
 * Describes a serializable flow as a source, a style, an ordered list of path entries and optional
 * params. The entries are parsed lazily into path-name/ad-name pairs. Each public query first
 * calls parser, which fills the transient name list, the lookup map and a composite flow key.
 * Equality and hashing depend only on that key, and steps are 1-based positions in the parsed name
 * list.
 */
package com.tz.gg.appproxy.config.bean

import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import common.util.StringGet
import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Java deserialization skips these initializers and leaves the fields null, which is why
     * parser tests them with isNullOrEmpty.
     */
    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var pathHash: Map<String, PathAd> = emptyMap()

    @Transient
    private var flowKey: String = ""

    private fun parser() {
        // Parsing runs only while the map is empty. Each entry is split on a decoded separator:
        // two or more parts give PathAd(first, second), with extra parts ignored; one part or a
        // null or empty entry gives an empty ad name.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val hash = HashMap<String, PathAd>()
            pathNames = mutableListOf()
            for (path in paths) {
                val pathAd: PathAd = if (!path.isNullOrEmpty()) {
                    val temp = path.split(StringDecoder.decode(byteArrayOf(), 36))
                    if (temp.isEmpty()) {
                        PathAd("", "")
                    } else if (temp.size == 1) {
                        PathAd(temp[0], "")
                    } else if (temp.size > 1) {
                        PathAd(temp[0], temp[1])
                    } else {
                        PathAd("", "")
                    }
                } else {
                    PathAd("", "")
                }
                // For a duplicate name, the map keeps the last entry, but pathNames keeps every
                // occurrence, so step numbers follow the raw list.
                hash[pathAd.pathName] = pathAd
                pathNames.add(pathAd.pathName)
            }
            pathHash = hash
        }

        // The key is the paths joined by one decoded separator, prefixed by from, style and the
        // trimmed params joined by another separator, with "/" between prefix and paths.
        if (flowKey.isNullOrEmpty()){
            val tempSenseParams = senseParams.trim().takeIf { !it.isNullOrEmpty() } ?: ""
            flowKey = paths.joinToString(separator = StringDecryptor.decrypt(byteArrayOf(), 130)) { it }
            flowKey = arrayOf(from, style,tempSenseParams).joinToString(separator = StringDecryptor.decrypt(byteArrayOf(), 229)) { it } + "/" + flowKey
        }
    }

    fun containsPath(pathName: String): Boolean {
        parser()
        if (pathName.isEmpty()) return false
        return pathHash.containsKey(pathName)
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as FlowPath
        // Both sides are parsed so that their keys are filled before they are compared.
        parser()
        other.parser()

        return flowKey == other.flowKey
    }

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    fun getParam(): Map<String, String> {
        return StringGet.getUrlParams(StringDecoder.decode(byteArrayOf(), 144) to getFlowKey())
    }

    fun getPathAdName(pathName: String): String {
        parser()
        if (pathName.isEmpty()) {
            return ""
        }
        return pathHash[pathName]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        // Step 1 maps to index 0; for example, with three paths, steps 1 to 3 return names, while
        // 0 or 4 return an empty string.
        val idx = step - 1
        return if (idx >= 0 && idx < pathNames.size) {
            return pathNames[idx]
        } else {
            ""
        }
    }

    override fun hashCode(): Int {
        parser()
        return flowKey.hashCode()*31
    }

    data class PathAd(
        val pathName: String,
        val adName: String
    ) {
        /**
         * Equality and hashCode both use pathName and adName, so equal pairs hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is PathAd && pathName == other.pathName && adName == other.adName
        }

        override fun hashCode(): Int {
            return pathName.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), 60) + pathName +
                    StringDecryptor.decrypt(byteArrayOf(), 145) + adName +
                    StringDecryptor.decrypt(byteArrayOf(), 96)
        }
    }
}
