// Stand-in for the PDF library's annotation tool variant: a named variant of a tool, parcelable.
package com.pspdfkit.ui.special_mode.controller;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AnnotationToolVariant implements Parcelable {

    public final String name;

    public AnnotationToolVariant(String name) {
        this.name = name;
    }

    protected AnnotationToolVariant(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationToolVariant && Objects.equals(name, ((AnnotationToolVariant) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    public static final Creator<AnnotationToolVariant> CREATOR = new Creator<AnnotationToolVariant>() {
        @Override
        public AnnotationToolVariant createFromParcel(Parcel source) {
            return new AnnotationToolVariant(source);
        }

        @Override
        public AnnotationToolVariant[] newArray(int size) {
            return new AnnotationToolVariant[size];
        }
    };
}
