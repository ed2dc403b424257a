/*
 * Checks the threading helpers: the numbered daemon worker factory, the main-thread guard, and
 * UI-thread execution that runs at once on the main thread and is posted from others. It also
 * covers toasts shown from a worker thread, and how MimeUtils maps a file name to a MIME type.
 * onOtherThread runs a block on a fresh thread and hands its result or failure back to the test
 * thread.
 */
package io.gallero.sdk.util.thread

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThreadUtilsTest {

    /**
     * The thread is joined before reading the result, and getOrThrow rethrows on the test thread
     * any failure inside the block.
     */
    private fun <T> onOtherThread(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    @Test
    fun threadsAreNumberedDaemonsWithTheGivenPriority() {
        val factory = BackgroundThreadFactory()
        val first = factory.newThread {}
        val second = factory.newThread {}
        // Names count up from 1 within each factory. Threads are daemons with priority 4.
        assertEquals("WORKER_THREAD_1" to "WORKER_THREAD_2", first.name to second.name)
        assertTrue(first.isDaemon)
        assertEquals(4, first.priority)
    }

    @Test
    fun mainThreadWorkRunsAtOnceAndOtherThreadsPostIt() {
        // Under Robolectric the test thread is the main looper's thread, so the guard passes here
        // but throws IllegalStateException on another thread.
        ExecutionUtils.ensureMainThread()
        val refused = onOtherThread { runCatching { ExecutionUtils.ensureMainThread() }.exceptionOrNull() }
        assertTrue(refused is IllegalStateException)

        val ran = mutableListOf<String>()
        // On the main thread the runnable runs at once. From another thread it is only posted, and
        // runs on the main looper's thread once the looper is idled.
        ExecutionUtils.runOnUIThread(Runnable { ran += "main" })
        assertEquals(listOf("main"), ran)
        onOtherThread { ExecutionUtils.runOnUIThread(Runnable { ran += Thread.currentThread().name }) }
        assertEquals(1, ran.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main", Looper.getMainLooper().thread.name), ran)

        // A toast requested from a worker thread appears after the looper is idled.
        // android.R.string.ok reads "OK".
        onOtherThread { ExecutionUtils.showToast(RuntimeEnvironment.getApplication(), android.R.string.ok) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OK", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyJpgNamesAreImages() {
        // A ".jpg" name maps to image/jpeg, and a ".pdf" name maps to application/pdf.
        assertEquals("image/jpeg", MimeUtils.getMimeByName("scan.jpg"))
        assertEquals("application/pdf", MimeUtils.getMimeByName("scan.pdf"))
    }
}
