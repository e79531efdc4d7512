/*
 * Stand-in for the screen framework's screen-argument holder (outside code that no registry
 * serves), written from the app's calls alone: one value handed to the next screen.
 */
package com.configureit.screennavigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PrevPageParcelable implements Parcelable {
    private final Object objectValue;

    public PrevPageParcelable(Object objectValue) {
        this.objectValue = objectValue;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as Serializable, so lists of LinkedHashMap come back as they were given. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) objectValue);
    }

    public static final Creator<PrevPageParcelable> CREATOR = new Creator<PrevPageParcelable>() {
        @Override
        public PrevPageParcelable createFromParcel(Parcel in) {
            return new PrevPageParcelable(in.readSerializable());
        }

        @Override
        public PrevPageParcelable[] newArray(int size) {
            return new PrevPageParcelable[size];
        }
    };
}
