/*
 * Parcelable model that extends d with a medium, a photo, a list of strings and a String.
 * writeToParcel writes them after the superclass, in the order the constructor reads them.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class o extends d {

    public static final Parcelable.Creator<o> CREATOR = new Parcelable.Creator<o>() {
        @Override
        public o createFromParcel(Parcel in) {
            return new o(in);
        }

        @Override
        public o[] newArray(int size) {
            return new o[size];
        }
    };
    private final g A;
    private final m B;
    private final List<String> C;
    private final String D;

    o(Parcel parcel) {
        super(parcel);
        // Read with g's class loader; the concrete subtype comes from the class recorded in the
        // parcel.
        this.A = (g) parcel.readParcelable(g.class.getClassLoader());
        this.B = (m) parcel.readParcelable(m.class.getClassLoader());
        this.C = g(parcel);
        this.D = parcel.readString();
    }

    /**
     * An empty list read back becomes null; otherwise the result is unmodifiable, so j() sees
     * either null or a read-only list.
     */
    private List<String> g(Parcel parcel) {
        List<String> arrayList = new ArrayList();
        parcel.readStringList(arrayList);
        if (arrayList.isEmpty()) {
            arrayList = null;
        }
        return arrayList == null ? null : Collections.unmodifiableList((List)arrayList);
    }

    public String h() {
        return this.D;
    }

    public g i() {
        return this.A;
    }

    public List<String> j() {
        return this.C == null ? null : Collections.unmodifiableList(this.C);
    }

    public m k() {
        return this.B;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.A, 0);
        parcel.writeParcelable(this.B, 0);
        parcel.writeStringList(this.C);
        parcel.writeString(this.D);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
