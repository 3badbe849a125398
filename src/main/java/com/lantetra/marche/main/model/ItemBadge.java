/*
 * Immutable pair of an int index and an int count with value equality, so two badges holding the
 * same numbers compare equal and hash alike.
 */
package com.lantetra.marche.main.model;

public final class ItemBadge {

    private final int index;
    private final int count;

    public ItemBadge(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ItemBadge)) return false;

        ItemBadge that = (ItemBadge) o;

        if (index != that.index) return false;
        if (count != that.count) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 2 and count 5 hash to 31*2+5 = 67. A pair such as (0, 67) collides
        // with it, and equals then tells them apart.
        return 31 * index + count;
    }

    @Override
    public String toString() {
        return "ItemBadge(index=" + index + ", count=" + count + ")";
    }
}
