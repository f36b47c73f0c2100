/*
 * Keeps pooled objects in a lock-free FIFO queue: poll hands out the oldest released object, or
 * null when empty, and release and offer both append to the tail.
 */
package pool

import app.util.crypto.StringDecryptor
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 无锁对象池
 * 使用 ConcurrentLinkedQueue,适合简单的对象池场景
 */
class ObjectPool<T> {

    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        private val cipherBytes = byteArrayOf()
        init {
            StringDecryptor.decrypt2(cipherBytes, 208)
        }
    }

    /**
     * 尝试获取对象
     */
    fun poll(): T? {
        return queue.poll()
    }

    /**
     * 尝试移除指定对象
     */
    fun remove(element: T): Boolean {
        return queue.remove(element)
    }

    /**
     * 释放对象
     */
    fun release(element: T) {
        queue.add(element)
    }

    fun offer(element: T) {
        queue.add(element)
    }

    fun size(): Int {
        // ConcurrentLinkedQueue counts by traversal, so this is linear and may be stale under
        // concurrent use.
        return queue.size
    }
}
