// Stand-in for the PDF library's text selection: the selected text on a page, parcelable.
package com.pspdfkit.datastructures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TextSelection implements Parcelable {

    public final int pageIndex;
    public final String text;

    public TextSelection(int pageIndex, String text) {
        this.pageIndex = pageIndex;
        this.text = text;
    }

    protected TextSelection(Parcel in) {
        this.pageIndex = in.readInt();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeString(text);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextSelection)) return false;
        TextSelection other = (TextSelection) o;
        return pageIndex == other.pageIndex && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageIndex, text);
    }

    public static final Creator<TextSelection> CREATOR = new Creator<TextSelection>() {
        @Override
        public TextSelection createFromParcel(Parcel source) {
            return new TextSelection(source);
        }

        @Override
        public TextSelection[] newArray(int size) {
            return new TextSelection[size];
        }
    };
}
