/*
 * Main-thread helpers built on a Handler bound to the main Looper: one method throws when called
 * off the main thread, one runs or posts work there, and showToast goes through it.
 */
package io.gallero.sdk.util.thread

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlin.jvm.JvmStatic

object ExecutionUtils {

    private val mainHandler = Handler(Looper.getMainLooper())


    @Throws(IllegalStateException::class)
    @JvmStatic
    fun ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be called from the main thread")
        }
    }

    @JvmStatic
    fun runOnUIThread(runnable: Runnable) {
        // On the main thread the runnable runs at once, before this call returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun showToast(context: Context?, messageResId: Int) {
        val toastRunnable = Runnable { Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show() }
        runOnUIThread(toastRunnable)
    }

}
