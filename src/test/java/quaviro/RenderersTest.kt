/*
 * Checks, under Robolectric, the Java peers of three renderers and of SplashActivity. Each
 * renderer constructor must record a registration in Runtime.registrations and exactly one
 * activation in TypeManager.activations, carrying its managed type name, the colon-joined managed
 * parameter types and the arguments. Anonymous subclasses must record no activation. Objects
 * passed to monodroidAddReference must stay reachable until monodroidClearReferences. Both lists
 * are shared by every construction, so each test filters them by the peer it made.
 */
package quaviro

import android.content.Context
import android.util.AttributeSet
import com.alvirio.quality.SplashActivity
import mono.android.IGCUserPeer
import mono.android.Runtime
import mono.android.TypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class RenderersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val attrs = Robolectric.buildAttributeSet().build()

    /**
     * Matches by identity (===), so activations left by other peers or earlier constructions never
     * count for this one.
     */
    private fun activations(peer: Any) = TypeManager.activations.filter { it.instance() === peer }

    @Test
    fun eachConstructorRegistersAndActivatesWithItsSignature() {
        val types = listOf(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType!!)
        // Kept in the same order as types, so take(n) pairs them; for n = 2 the expected signature
        // is "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android".
        val names = listOf("Android.Content.Context, Mono.Android", "Android.Util.IAttributeSet, Mono.Android", "System.Int32, mscorlib")
        for (cls in listOf(ScalableImageViewerRenderer::class.java, TPFrameRenderer::class.java, TpVideoPlayerRenderer::class.java)) {
            val type = "AlviRio.Xamarin.Android.Renderers.${cls.simpleName}, AlviRio.Xamarin.Android"
            for (n in 1..3) {
                val args = listOf(context, attrs, 5).take(n)
                val peer = cls.getConstructor(*types.take(n).toTypedArray()).newInstance(*args.toTypedArray())
                // Uses any rather than a count, so it passes whether a type is registered once or
                // on every construction.
                assertTrue(Runtime.registrations.any { it.managedType() == type && it.type() == cls })
                // A list comparison, so a second activation or a wrong argument order fails as
                // well.
                assertEquals(listOf(Triple(type, names.take(n).joinToString(":"), args)),
                    activations(peer).map { Triple(it.managedType(), it.signature(), it.args().toList()) })
            }
        }
    }

    @Test
    fun subclassDoesNotActivateTheParentType() {
        // Each anonymous subclass differs from its renderer class, so the expected result is an
        // empty list.
        for (peer in listOf(object : ScalableImageViewerRenderer(context) {}, object : TPFrameRenderer(context, attrs) {},
                object : TpVideoPlayerRenderer(context, attrs, 0) {}))
            assertEquals(emptyList<Any>(), activations(peer))
    }

    @Test
    fun referencesAreHeldUntilCleared() {
        for (peer in listOf<IGCUserPeer>(SplashActivity(), ScalableImageViewerRenderer(context), TPFrameRenderer(context),
                TpVideoPlayerRenderer(context))) {
            peer.monodroidClearReferences() // nothing held yet
            val ref = pin(peer)
            System.gc()
            assertNotNull(ref.get())
            peer.monodroidClearReferences()
            // Polls up to ten times with 10 ms pauses, because one System.gc() call need not clear
            // the weak reference.
            repeat(10) { if (ref.get() != null) { System.gc(); Thread.sleep(10) } }
            assertNull(ref.get())
        }
    }

    /**
     * The object is made inside let, so the peer holds its only strong reference and the caller
     * gets just a WeakReference.
     */
    private fun pin(peer: IGCUserPeer) = Any().let { peer.monodroidAddReference(it); WeakReference(it) }
}
