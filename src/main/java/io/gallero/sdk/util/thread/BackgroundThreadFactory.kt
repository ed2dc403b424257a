/*
 * Creates daemon threads with a set priority, named by prefix plus a counter starting at 1, such
 * as WORKER_THREAD_1; daemon threads do not keep the JVM alive.
 */
package io.gallero.sdk.util.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class BackgroundThreadFactory @JvmOverloads constructor(private val threadPriority: Int = 4, private val threadNamePrefix: String = "WORKER_THREAD_") : ThreadFactory {

    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val t = Thread(r)
        t.priority = threadPriority
        t.name = threadNamePrefix + threadCounter.incrementAndGet()
        t.isDaemon = true
        return t
    }
}
