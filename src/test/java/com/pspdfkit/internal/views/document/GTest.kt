/*
 * Builds g instances, one filled and one with only null or empty values, and passes each through a
 * Parcel before checking them. The tests expect the plain values to come back unchanged.
 * Annotations should come back only while the sb document still holds them, and the form element
 * only while a widget still has the widget's two numbers.
 */
package com.pspdfkit.internal.views.document

import android.os.Parcel
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.internal.sb
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GTest {

    private val note = Annotation(AnnotationType.NOTE, 0, 7)
    private val second = Annotation(AnnotationType.NOTE, 1, 7)
    private val widget = WidgetAnnotation(1, 9)
    private val form = widget.formElementAsync.blockingGet()

    /**
     * Writing leaves the parcel's position at its end, so it is rewound to 0 before reading; the
     * parcel is recycled only after createFromParcel has read it.
     */
    private fun parcelled(snapshot: g): g {
        val parcel = Parcel.obtain()
        snapshot.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return g.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun full() = parcelled(
        g(AnnotationTool.INK, AnnotationToolVariant("thin"), listOf(note, second, widget), form, TextSelection(1, "hello"))
    )

    /**
     * With null values and no annotations, every accessor and restore call below is expected to
     * give null, false or an empty list.
     */
    private fun empty() = parcelled(g(null, null, emptyList(), null, null))

    @Test
    fun roundTripsThroughParcel() {
        val restored = full()
        assertEquals(AnnotationTool.INK, restored.a())
        assertEquals(AnnotationToolVariant("thin"), restored.b())
        assertEquals(TextSelection(1, "hello"), restored.c())
        assertTrue(restored.d())
        assertTrue(restored.e())

        val none = empty()
        assertNull(none.a())
        assertNull(none.b())
        assertNull(none.c())
        assertFalse(none.d())
        assertFalse(none.e())
    }

    @Test
    fun restoresAnnotationsTheDocumentStillHolds() {
        val document = sb(mutableListOf(note, second, widget))
        // second is removed after full() captured it, so the restore is expected to drop it and
        // keep note and widget in their original order.
        document.annotations.remove(second)
        assertEquals(listOf(note, widget), full().a(document).blockingGet())
        assertEquals(emptyList<Annotation>(), empty().a(document).blockingGet())
        assertEquals(emptyList<Annotation>(), full().a(null).blockingGet())
    }

    @Test
    fun restoresFormElementOnlyFromWidget() {
        assertEquals(form, full().b(sb(listOf(note, widget))).blockingGet())
        // The widget's object now holds another kind of annotation.
        assertNull(full().b(sb(listOf(Annotation(AnnotationType.NOTE, 1, 9)))).blockingGet())
        assertNull(empty().b(sb(listOf(note, widget))).blockingGet())
        assertNull(full().b(null).blockingGet())
    }
}
