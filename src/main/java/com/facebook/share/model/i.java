/*
 * Typed graph object built on l, whose "og:type" entry is read by e(). Its builder b copies every
 * entry from another instance, or from one read out of a parcel, and d() builds.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class i extends l {

    public static final Parcelable.Creator<i> CREATOR =
            new Parcelable.Creator<i>() {
                @Override
                public i createFromParcel(Parcel in) {
                    return new i(in);
                }

                @Override
                public i[] newArray(int size) {
                    return new i[size];
                }
            };

    private i(b builder) {
        super(builder);
    }

    i(Parcel in) {
        super(in);
    }

    public String e() {
        return c("og:type");
    }


    public static final class b extends l.a {
        public i d() {
            return new i(this);
        }

        /**
         * A null nested value returns the builder unchanged, so d() yields an instance with no
         * entries.
         */
        b e(Parcel in) {
            return f(in.<i>readParcelable(
                    i.class.getClassLoader()));
        }

        public b f(i graphObject) {
            if (graphObject == null) {
                return this;
            } else {
                // The cast holds because the inherited c returns this same builder; the type is
                // then set again from e().
                return ((b) super
                        .c(graphObject))
                        .g(graphObject.e());
            }
        }

        public b g(String ogType) {
            b("og:type", ogType);
            return this;
        }

    }

}
