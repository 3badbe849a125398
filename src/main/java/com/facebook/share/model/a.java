/*
 * Holds a Bundle of arbitrary values as a Parcelable; the nested builder b collects entries by
 * merging other instances, and b() builds a new instance from its Bundle.
 */
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class a implements Parcelable {

    public static final Parcelable.Creator<a> CREATOR =
            new Parcelable.Creator<a>() {
                @Override
                public a createFromParcel(Parcel in) {
                    return new a(in);
                }

                @Override
                public a[] newArray(int size) {
                    return new a[size];
                }
            };
    private final Bundle a;

    private a(b builder) {
        // Keeps the builder's Bundle itself rather than a copy, so later merges into that builder
        // also show up in this instance.
        this.a = builder.a;
    }

    a(Parcel in) {
        this.a = in.readBundle(getClass().getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public Object b(String name) {
        return this.a.get(name);
    }

    public Set c() {
        return this.a.keySet();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.a);
    }

    public static class b {
        private Bundle a = new Bundle();

        public b d(a value) {
            if (value != null) {
                this.a.putAll(value.a);
            }
            return this;
        }

        /**
         * Pairs with writeParcelable: a null written value is skipped by d, so building afterwards
         * gives an empty instance instead of null.
         */
        public b c(Parcel in) {
            return d((a) in.readParcelable(a.class.getClassLoader()));
        }

        public a b() {
            return new a(this);
        }
    }
}
