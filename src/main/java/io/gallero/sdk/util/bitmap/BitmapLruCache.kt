package io.gallero.sdk.util.bitmap

import android.app.ActivityManager
import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmaps cache by LRU
 *
 * @param activityManager the reference to the [ActivityManager]
 */
class BitmapLruCache(activityManager: ActivityManager) :
    LruCache<String?, Bitmap>(activityManager.memoryClass * 1024 * 1024 / 4) {

    /**
     * Sizes are in bytes to match the cap, a quarter of memoryClass megabytes: memoryClass 64
     * gives 16 MiB.
     */
    override fun sizeOf(key: String?, bitmap: Bitmap): Int {
        return bitmap.rowBytes * bitmap.height
    }
}
