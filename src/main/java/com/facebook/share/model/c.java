/*
 * Parcelable model that extends d with a String and nested a and b instances. writeToParcel writes
 * these three fields after the superclass, in the same order the constructor reads them.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class c extends d {

    public static final Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
        @Override
        public c createFromParcel(Parcel in) {
            return new c(in);
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };
    private b C;
    private String A;
    private com.facebook.share.model.a B;

    c(Parcel parcel) {
        super(parcel);
        this.A = parcel.readString();
        // A null written by writeParcelable comes back as an empty a, never null; the same holds
        // for C on the next line.
        this.B = new com.facebook.share.model.a.b().c(parcel).b();
        this.C = new b.Builder().c(parcel).b();
    }

    public com.facebook.share.model.a h() {
        return B;
    }

    public String i() {
        return A;
    }

    public b j() {
        return C;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.A);
        parcel.writeParcelable(this.B, 0);
        parcel.writeParcelable(this.C, 0);
    }
}
