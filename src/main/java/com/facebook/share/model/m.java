/*
 * Photo medium that adds a Bitmap, a Uri, a boolean flag and a String to the extras in g, with a()
 * fixed to PHOTO. Its builder sets these fields or copies them from another photo before i()
 * builds. Static builder helpers write a photo list as a g array and read it back.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class m extends g {

    public static final Parcelable.Creator<m> CREATOR = new Parcelable.Creator<m>() {
        @Override
        public m createFromParcel(Parcel in) {
            return new m(in);
        }

        @Override
        public m[] newArray(int size) {
            return new m[size];
        }
    };
    private final Bitmap v;
    private final String y;
    private final Uri w;
    private final boolean x;

    @Override
    public g.b a() {
        return g.b.PHOTO;
    }

    public Bitmap c() {
        return v;
    }

    public String d() {
        return y;
    }

    public Uri e() {
        return w;
    }

    public boolean f() {
        return x;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is extras, Bitmap, Uri, flag byte, then String. The Parcel constructor reads
        // in exactly this order, so a change to one must also be made to the other.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.v, 0);
        parcel.writeParcelable(this.w, 0);
        parcel.writeByte((byte) (this.x ? 1 : 0));
        parcel.writeString(this.y);
    }

    private m(m.b builder) {
        super(builder);
        this.v = builder.j();
        this.w = builder.k();
        this.x = builder.d;
        this.y = builder.e;
    }

    m(Parcel parcel) {
        super(parcel);
        this.v = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        this.w = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        // Any byte other than 0 reads as true, so the 1 written by writeToParcel gives true and 0
        // gives false.
        boolean generated = true;
        if (parcel.readByte() == ((byte) 0)) {
            generated = false;
        }
        this.x = generated;
        this.y = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class b extends g.a {
        private Bitmap b;
        private String e;
        private Uri c;
        private boolean d;

        Bitmap j() {
            return this.b;
        }

        Uri k() {
            return this.c;
        }

        public m.b o(Bitmap bitmap) {
            this.b = bitmap;
            return this;
        }

        public m.b q(Uri uri) {
            this.c = uri;
            return this;
        }

        public m.b r(boolean userGenerated) {
            this.d = userGenerated;
            return this;
        }

        public m.b p(String str) {
            this.e = str;
            return this;
        }

        m.b l(Parcel parcel) {
            return m((m) parcel.readParcelable(m.class.getClassLoader()));
        }

        public m.b m(m photo) {
            if (photo == null) {
                return this;
            }
            // The cast holds because g.a.b returns this builder after merging the photo's extras;
            // each field is then copied through its setter.
            return ((m.b) super.b(photo)).o(photo.c()).q(photo.e()).r(photo.f()).p(photo.d());
        }

        public m i() {
            return new m(this);
        }

        /**
         * Reads an array written by s and drops any element that is not an m. For example, a
         * parcel holding two photos and one other medium gives a list of two.
         */
        static List<m> n(Parcel parcel) {
            List<m> photos = new ArrayList<>();
            for (Object next : g.a.c(parcel)) {
                if (next instanceof m) {
                    photos.add((m) next);
                }
            }
            return photos;
        }

        /**
         * Copies the list, in order, into a g array of the same size and writes it with the
         * caller's flags; an empty list writes an empty array.
         */
        static void s(Parcel parcel, int i, List<m> list) {
            g[] media = new g[list.size()];
            int index = 0;
            int length = media.length;
            while (index < length) {
                media[index] = (g) list.get(index);
                index++;
            }
            parcel.writeParcelableArray(media, i);
        }
    }
}
