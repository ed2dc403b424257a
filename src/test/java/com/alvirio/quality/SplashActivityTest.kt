/*
 * Runs SplashActivity under Robolectric and checks what it records in the managed runtime. A full
 * launch must register the class under its managed type name and add exactly one activation, with
 * an empty signature. The int constructor must add one activation that carries the Int32 signature
 * and the value 7.
 */
package com.alvirio.quality

import android.content.Intent
import androidx.lifecycle.Lifecycle
import mono.android.Runtime
import mono.android.TypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val type = "Quality.Droid.SplashActivity, tp_quality.android"

    /**
     * Matches with === so only entries for this exact peer count, however many other entries the
     * shared activation list already holds.
     */
    private fun activations(peer: Any) = TypeManager.activations.filter { it.instance() === peer }

    @Test
    fun launchActivatesOnceAndHandsCallbacksToTheRuntime() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(Runtime.registrations.any { it.managedType() == type && it.type() == SplashActivity::class.java })
        assertEquals(listOf(type to ""), activations(activity).map { it.managedType() to it.signature() })
        // n_onCreate reached AppCompat's onCreate, which ties the lifecycle to the activity
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // After setup the activity must still take a new intent and a back press, and the back
        // press is expected to leave it finishing.
        controller.newIntent(Intent(Intent.ACTION_VIEW))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun intConstructorActivatesWithInt32() {
        val activity = SplashActivity(7)
        assertEquals(listOf("System.Int32, mscorlib" to listOf<Any>(7)),
            activations(activity).map { it.signature() to it.args().toList() })
    }
}
