/*
 * Snapshots a tool, a variant, three annotations, a form element and a text selection with g. It
 * writes the snapshot to a Parcel and reads it back, then restores the annotations and the form
 * element against the document after one annotation is removed.
 */
package examples

import android.os.Parcel
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.internal.sb
import com.pspdfkit.internal.views.document.g
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Snapshots a tool, annotations, a form element and a selection, parcels it and restores it. */
@RunWith(RobolectricTestRunner::class)
class PdfSnapshotExample {

    @Test
    fun run() {
        val note = Annotation(AnnotationType.NOTE, 0, 3)
        val secondNote = Annotation(AnnotationType.NOTE, 0, 4)
        val widget = WidgetAnnotation(1, 5)
        // blockingGet waits for the widget's form element so that it can go into the snapshot.
        val form = widget.formElementAsync.blockingGet()
        val document = sb(mutableListOf(note, secondNote, widget))

        // 1. Snapshot and parcel round trip.
        val snapshot = g(AnnotationTool.INK, AnnotationToolVariant("thin"), listOf(note, secondNote, widget), form,
            TextSelection(0, "Hello PDF"))
        val parcel = Parcel.obtain()
        snapshot.writeToParcel(parcel, 0)
        println("1. snapshot written: ${parcel.dataSize()} bytes")
        // Writing leaves the position at the end of the data; it is rewound to 0 so that CREATOR
        // reads from the start.
        parcel.setDataPosition(0)
        val restored = g.CREATOR.createFromParcel(parcel)
        // The parcel is recycled only after the restored object has been read from it.
        parcel.recycle()
        println("   restored: tool=${restored.a()}, variant=${restored.b()?.name}, " +
            "selection='${restored.c()?.text}' on page ${restored.c()?.pageIndex}, " +
            "has annotations=${restored.d()}, has form element=${restored.e()}")

        // 2. Restore the annotations after one was removed from the document.
        document.annotations.remove(secondNote)
        // Three annotations were snapshotted, but secondNote is no longer in the document's
        // annotation list, so the count shows how many of them restoring finds.
        val annotations = restored.a(document).blockingGet()
        println("2. document still holds ${annotations.size} of 3 saved annotations: " +
            annotations.joinToString { "${it.type} page ${it.pageIndex} object ${it.objectNumber}" })

        // 3. Restore the form element.
        val restoredForm = restored.b(document).blockingGet()
        // === tests identity, so true means the very same form element instance came back, not an
        // equal copy.
        println("3. form element restored: ${restoredForm === form}, " +
            "its widget: page ${restoredForm?.annotation?.pageIndex} object ${restoredForm?.annotation?.objectNumber}")
    }
}
