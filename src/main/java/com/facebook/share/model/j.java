/*
 * Parcelable model that extends d with a nested graph object i and a String. writeToParcel writes
 * them after the superclass, in the order the constructor reads them.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class j extends d {

    public static final Parcelable.Creator<j> CREATOR = new Parcelable.Creator<j>() {

        @Override
        public j createFromParcel(Parcel in) {
            return new j(in);
        }

        @Override
        public j[] newArray(int size) {
            return new j[size];
        }
    };

    private final i A;

    private final String B;

    j(Parcel in) {
        super(in);
        // Goes through i.b, so a null written here comes back as an empty i rather than null.
        this.A = new i.b().e(in).d();
        this.B = in.readString();
    }

    public i h() {
        return this.A;
    }

    public String i() {
        return B;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(A, 0);
        parcel.writeString(B);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
