/*
 * Abstract base for objects backed by a Bundle of entries, set mostly as strings through the
 * builder. The constructor and b() clone the Bundle, so the builder, the object and callers of b()
 * each hold a separate one.
 */
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public abstract class l implements Parcelable {

    private final Bundle a;

    protected l(final a builder) {
        this.a = (Bundle) builder.a.clone();
    }

    public Object a(final String key) {
        return this.a.get(key);
    }

    public Bundle b() {
        return (Bundle) this.a.clone();
    }

    public String c(final String key) {
        // Returns null when the key is missing or holds a value that is not a String.
        return this.a.getString(key);
    }

    public int describeContents() {
        return 0;
    }

    public Set d() {
        return this.a.keySet();
    }

    public void writeToParcel(final Parcel out, final int flags) {
        out.writeBundle(this.a);
    }

    l(final Parcel in) {
        this.a = in.readBundle(a.class.getClassLoader());
    }

    public static abstract class a {
        private Bundle a;

        public a() {
            this.a = new Bundle();
        }

        public a b(final String key, final String value) {
            this.a.putString(key, value);
            return this;
        }

        public a c(final l share) {
            if (share != null) {
                // Merges a copy of every entry from the given object, overwriting any keys that
                // are already set.
                this.a.putAll(share.b());
            }
            return this;
        }
    }
}
