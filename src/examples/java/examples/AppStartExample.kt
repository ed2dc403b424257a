/*
 * Launches SplashActivity through Robolectric, prints every registration Runtime recorded and
 * every activation TypeManager recorded, then checks whether a back press finishes the activity.
 */
package examples

import com.alvirio.quality.SplashActivity
import mono.android.Runtime
import mono.android.TypeManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app's launcher activity on the Mono runtime stand-in and shows what the runtime saw. */
@RunWith(RobolectricTestRunner::class)
class AppStartExample {
    @Test
    fun start() {
        // setup() drives the activity through create, start and resume, so the two lists below
        // already hold everything recorded during startup.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = controller.get()
        // The method text can span several lines, so each line break is re-indented to nest it
        // under its registration line.
        Runtime.registrations.forEach { println("registered ${it.managedType()} -> ${it.type().name}\n  ${it.methods().trim().replace("\n", "\n  ")}") }
        TypeManager.activations.forEach { println("activated ${it.managedType()} (\"${it.signature()}\") for ${it.instance().javaClass.name}, args ${it.args().toList()}") }
        println("activity: lifecycle ${activity.lifecycle.currentState}, finishing ${activity.isFinishing}")
        activity.onBackPressed()
        println("after back press: finishing ${activity.isFinishing}")
    }
}
