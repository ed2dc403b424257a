/*
 * Captures the current annotation tool, its variant, the selected annotations, a focused form
 * element and a text selection as a Parcelable snapshot, and later resolves those entries back
 * into live objects. The constructor wraps each Annotation, and the form element's annotation, in
 * a t0, and those t0 values are what get parceled. a(sb) and b(sb) call t0.a(document) to get
 * Maybe results, yielding nothing when the document is null. The Parcel constructor has to read
 * fields in exactly the order writeToParcel writes them.
 */
package com.pspdfkit.internal.views.document;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.e0;
import com.pspdfkit.internal.sb;
import com.pspdfkit.internal.t0;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class g implements Parcelable {

    @Nullable
    private final AnnotationTool annotationTool;
    @Nullable
    private final AnnotationToolVariant annotationToolVariant;
    /**
     * Never null: it is built from the constructor's list or recreated from the parcel, and it
     * holds one t0 per captured annotation.
     */
    @NonNull
    private final List<t0> annotations;
    @Nullable
    private final t0 formElementAnnotation;
    @Nullable
    private final TextSelection textSelection;

    public g(@Nullable AnnotationTool tool, @Nullable AnnotationToolVariant variant, @NonNull List<Annotation> annotations, @Nullable FormElement formElement, @Nullable TextSelection textSelection) {
        this.annotationTool = tool;
        this.annotationToolVariant = variant;
        // A null form element leaves this field null, which makes e() return false and b(sb)
        // return an empty Maybe.
        this.formElementAnnotation = formElement != null ? new t0(formElement.getAnnotation()) : null;
        this.textSelection = textSelection;
        this.annotations = new ArrayList<>(annotations.size());
        for (Annotation annotation : annotations) {
            this.annotations.add(new t0(annotation));
        }
    }

    @Nullable
    public AnnotationTool a() {
        return annotationTool;
    }

    @Nullable
    public AnnotationToolVariant b() {
        return annotationToolVariant;
    }

    @Nullable
    public TextSelection c() {
        return textSelection;
    }

    /**
     * True when at least one annotation was captured. Because the list is restored from the
     * parcel, the answer survives a round trip.
     */
    public boolean d() {
        return !annotations.isEmpty();
    }

    public boolean e() {
        return formElementAnnotation != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by its name, and null is written as a null string. When reading,
        // valueOf throws for a name that has no matching constant.
        dest.writeString(annotationTool == null ? null : annotationTool.name());
        dest.writeParcelable(annotationToolVariant, 0);
        // writeTypedList writes the size followed by each element, and the Parcel constructor
        // reads this back with createTypedArrayList and t0.CREATOR.
        dest.writeTypedList(annotations);
        dest.writeParcelable(formElementAnnotation, flags);
        dest.writeParcelable(textSelection, flags);
    }

    @NonNull
    public Single<List<Annotation>> a(@Nullable final sb document) {
        // An empty capture returns at once, without subscribing on any scheduler.
        if (annotations.isEmpty()) {
            return Single.just(Collections.emptyList());
        }

        // Lookups are subscribed on the scheduler from e0.r().a(). flatMapMaybe drops lookups that
        // complete empty, and its output order follows emission order, so the list can be shorter
        // than the capture and in a different order. With a null document, three captured
        // annotations give an empty list.
        return Observable
                .fromIterable(annotations)
                .subscribeOn(e0.r().a())
                .flatMapMaybe(annotation -> findAnnotation(document, annotation))
                .toList();
    }

    @NonNull
    public Maybe<FormElement> b(@Nullable final sb document) {
        // A lookup is attempted only when both the stored form annotation and the document are
        // present.
        if (formElementAnnotation != null && document != null) {
            return formElementAnnotation.a(document).flatMap(g::getFormElement);
        } else {
            return Maybe.empty();
        }
    }

    /**
     * The null check runs once per captured annotation, so a null document makes every item
     * complete empty.
     */
    private static Maybe<Annotation> findAnnotation(sb document, t0 annotation) {
        return document == null ? Maybe.empty() : annotation.a(document);
    }

    private static Maybe<FormElement> getFormElement(Annotation annotation) {
        // The type is checked before the cast, so a non-widget annotation yields an empty Maybe
        // rather than a ClassCastException.
        if (annotation.getType() == AnnotationType.WIDGET) {
            return ((WidgetAnnotation) annotation).getFormElementAsync();
        } else {
            return Maybe.empty();
        }
    }

    /**
     * The read order (name, variant, list, form annotation, selection) mirrors writeToParcel.
     * Reordering either method would misassign the fields.
     */
    protected g(Parcel in) {
        String enumName = in.readString();
        this.annotationTool = enumName == null ? null : AnnotationTool.valueOf(enumName);
        this.annotationToolVariant = in.readParcelable(AnnotationToolVariant.class.getClassLoader());
        this.annotations = in.createTypedArrayList(t0.CREATOR);
        this.formElementAnnotation = in.readParcelable(t0.class.getClassLoader());
        this.textSelection = in.readParcelable(TextSelection.class.getClassLoader());
    }

    /**
     * Parcelable unmarshalling requires this static CREATOR, and newArray only allocates an array
     * of the requested size.
     */
    public static final Creator<g> CREATOR = new Creator<g>() {
        @Override
        public g createFromParcel(Parcel source) {
            return new g(source);
        }

        @Override
        public g[] newArray(int size) {
            return new g[size];
        }
    };
}
