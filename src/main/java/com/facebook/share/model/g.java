/*
 * Abstract base for media items whose extras live in a Bundle; each subclass reports its kind
 * through a() as a value of enum b. The builder a gathers extras from another medium or from a
 * Bundle, and c reads a parcel array back into a list.
 */
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class g implements Parcelable {

    private final Bundle a;
    protected g(a builder) {
        // Copied so that later changes to the builder do not reach the built object.
        this.a = new Bundle(builder.a);
    }

    public static enum b {
        PHOTO,
        VIDEO
    }

    /**
     * Returns a copy, so callers cannot change this object's extras.
     */
    public Bundle b() {
        return new Bundle(this.a);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.a);
    }

    g(Parcel in) {
        this.a = in.readBundle();
    }

    public abstract b a();

    public static abstract class a {

        private Bundle a;

        public a() {
            this.a = new Bundle();
        }

        public a b(g medium) {
            if (medium == null) {
                return this;
            } else {
                return this.d(medium.b());
            }
        }

        public a d(Bundle extras) {
            this.a.putAll(extras);
            return this;
        }

        static List<g> c(Parcel in) {
            Parcelable[] media = in.readParcelableArray(g.class.getClassLoader());
            List<g> result = new ArrayList<g>(media.length);
            for (Parcelable parcelable : media) {
                result.add((g) parcelable);
            }
            return result;
        }

    }
}
