/*
 * Holds one internet package offer (price, validity days, name, category and a combo flag) and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order, and that order must stay matched in both places
 * when a field is added.
 */
package com.solsario.charge.library.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InternetPackage implements Parcelable{
    private int price;
    private int days;
    private String name;
    private String category;
    private boolean combo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; combo comes back true for
     * any nonzero byte.
     */
    protected InternetPackage(Parcel in) {
        price = in.readInt();
        days = in.readInt();
        name = in.readString();
        category = in.readString();
        combo = in.readByte() != 0;
    }

    public InternetPackage() {}

    /**
     * Used by Android to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<InternetPackage> CREATOR = new Creator<InternetPackage>() {
        @Override
        public InternetPackage createFromParcel(Parcel in) {
            return new InternetPackage(in);
        }

        @Override
        public InternetPackage[] newArray(int size) {
            return new InternetPackage[size];
        }
    };

    public String getCategory() {
        return category;
    }

    public int getDays() {
        return days;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public boolean isCombo() {
        return combo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeInt(days);
        dest.writeString(name);
        dest.writeString(category);
        // combo is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (combo ? 1 : 0));
    }
}
