/*
 * Serializes a FlowPath with Java object streams and checks that the restored copy yields the same
 * flow key and the same step path at index 2.
 */
package com.tz.gg.appproxy.config.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** A flow's path, and a copy of it restored from its serialized form. */
class FlowPathTest {

    @Test
    fun restoredCopyReadsItsPathsAsTheOriginal() {
        val path = FlowPath("home", "page", listOf("open", "close"))
        // use() closes the object stream, which flushes it before the bytes are read.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(path) } }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as FlowPath

        assertEquals(path.getFlowKey(), copy.getFlowKey())
        assertEquals(path.getStepPath(2), copy.getStepPath(2))
    }
}
