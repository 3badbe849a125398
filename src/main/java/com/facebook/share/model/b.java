/*
 * Holds a Bundle as a Parcelable, with typed lookups for Bitmap and Uri values. The Builder merges
 * entries from other instances, or from one read out of a parcel, and b() builds from its Bundle.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class b implements Parcelable {

    public static final Parcelable.Creator<b> CREATOR =
            new Parcelable.Creator<b>() {
                @Override
                public b createFromParcel(Parcel in) {
                    return new b(in);
                }

                @Override
                public b[] newArray(int size) {
                    return new b[size];
                }
            };
    private final Bundle a;

    private b(Builder builder) {
        // The instance keeps the builder's Bundle itself, not a copy.
        this.a = builder.a;
    }

    b(Parcel in) {
        this.a = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the name is absent or maps to something other than a Bitmap; for example,
     * a Uri stored under that name yields null here but is returned by c.
     */
    public Bitmap b(String name) {
        Object value = this.a.get(name);
        if (value instanceof Bitmap) {
            return (Bitmap) value;
        }
        return null;
    }

    public Uri c(String name) {
        Object value = this.a.get(name);
        if (value instanceof Uri) {
            return (Uri) value;
        }
        return null;
    }

    public Set d() {
        return this.a.keySet();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.a);
    }

    public static class Builder {
        private Bundle a;

        public Builder() {
            this.a = new Bundle();
        }

        public Builder d(b keyValues) {
            if (keyValues != null) {
                this.a.putAll(keyValues.a);
            }
            return this;
        }

        /**
         * A null nested value leaves the builder as it is, so building then gives an empty
         * instance rather than null.
         */
        public Builder c(Parcel in) {
            return d((b) in.readParcelable(b.class.getClassLoader()));
        }

        public b b() {
            return new b(this);
        }
    }
}
