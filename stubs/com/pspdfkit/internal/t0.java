// Stand-in for the PDF library's internal parcelable annotation reference: keeps an annotation's
// identity (page index and object number) and finds the annotation again in a document.
package com.pspdfkit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.Maybe;

public class t0 implements Parcelable {

    private final int pageIndex;
    private final int objectNumber;

    public t0(Annotation annotation) {
        this.pageIndex = annotation.getPageIndex();
        this.objectNumber = annotation.getObjectNumber();
    }

    protected t0(Parcel in) {
        this.pageIndex = in.readInt();
        this.objectNumber = in.readInt();
    }

    /** Emits the document's annotation with this identity, or completes empty when it has none. */
    public Maybe<Annotation> a(sb document) {
        return Maybe.fromCallable(() -> {
            for (Annotation annotation : document.getAnnotations()) {
                if (annotation.getPageIndex() == pageIndex && annotation.getObjectNumber() == objectNumber) {
                    return annotation;
                }
            }
            return null;
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(objectNumber);
    }

    public static final Creator<t0> CREATOR = new Creator<t0>() {
        @Override
        public t0 createFromParcel(Parcel source) {
            return new t0(source);
        }

        @Override
        public t0[] newArray(int size) {
            return new t0[size];
        }
    };
}
