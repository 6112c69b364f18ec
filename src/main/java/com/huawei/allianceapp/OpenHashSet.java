/*
 * Hash set with open addressing and linear probing over a power-of-two array. add and remove hash
 * the element, mask it to a home slot, and step forward one slot at a time until they find a match
 * or an empty slot. add doubles the table once size reaches threshold. remove closes the gap by
 * shifting later entries back, so no deleted markers remain.
 */
package com.huawei.allianceapp;

public final class OpenHashSet<T> {
    public T[] table;

    public int size;

    public final float loadFactor;

    public int mask;

    /**
     * Size at which add triggers resize: (int)(loadFactor * capacity). With the defaults 16 and
     * 0.75 that is 12.
     */
    public int threshold;

    public OpenHashSet() {
        this(16, 0.75F);
    }

    @SuppressWarnings("unchecked")
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // the table length is a power of two so that the mask can wrap indices
        int cap = PowerOfTwoUtils.roundUp(capacity);
        this.mask = cap - 1;
        this.threshold = (int) (loadFactor * cap);
        this.table = (T[]) new Object[cap];
    }

    /**
     * Multiplies by a fixed odd constant, then XORs the top 16 bits into the low ones, so masking
     * to a small table still depends on the high bits.
     */
    public static int hash(int value) {
        int h = value * -1640531527;
        return h ^ h >>> 16;
    }

    /**
     * elem must be non-null, because its hashCode is called. An element already present by equals
     * returns false and changes nothing.
     */
    public boolean add(T elem) {
        T[] tab = this.table;
        int mask = this.mask;
        int index = hash(elem.hashCode()) & mask;
        T curr = tab[index];
        if (curr != null) {
            if (curr.equals(elem))
                return false;
            while (true) {
                index = index + 1 & mask;
                curr = tab[index];
                if (curr == null)
                    break;
                if (curr.equals(elem))
                    return false;
            }
        }
        tab[index] = elem;
        // With capacity 16, the 12th insert reaches threshold 12, and the table grows to 32 with a
        // threshold of 24.
        if (++this.size >= this.threshold)
            resize();
        return true;
    }

    public Object[] getTable() {
        return this.table;
    }

    @SuppressWarnings("unchecked")
    public void resize() {
        T[] oldTable = this.table;
        int oldCp = oldTable.length;
        int newCp = oldCp << 1;
        int newMask = newCp - 1;
        Object[] newTable = new Object[newCp];
        int index, i, t;
        // Runs once per stored element: it scans the old table downward from its end to the next
        // occupied slot, then reinserts that element by linear probing under the new mask.
        for (i = this.size; i-- != 0; ) {
            do {
                t = --oldCp;
            } while (oldTable[t] == null);
            index = hash(oldTable[t].hashCode()) & newMask;
            if (newTable[index] != null)
                do {
                    index = index + 1 & newMask;
                } while (newTable[index] != null);
            newTable[index] = oldTable[t];
        }
        this.mask = newMask;
        this.threshold = (int) (newCp * this.loadFactor);
        this.table = (T[]) newTable;
    }

    public boolean remove(T elem) {
        T[] tab = this.table;
        int mask = this.mask;
        int index = hash(elem.hashCode()) & mask;
        T curr = tab[index];
        if (curr == null)
            return false;
        if (curr.equals(elem))
            return backwardShift(index, tab, mask);
        while (true) {
            index = index + 1 & mask;
            curr = tab[index];
            if (curr == null)
                return false;
            if (curr.equals(elem))
                return backwardShift(index, tab, mask);
        }
    }

    // moves following entries of the probe chain back into the freed slot
    public boolean backwardShift(int index, T[] tab, int mask) {
        --this.size;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T curr = tab[next];
                if (curr == null) {
                    tab[index] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & mask;
                // Moves the entry back only if its home slot lies outside the cyclic range (index,
                // next]. With mask 7 and index 3, an entry at 4 whose home is 3 moves to 3; one
                // whose home is 4 stays, and the scan goes on at 5.
                if ((index <= next) ? (index >= slot || slot > next) : (index >= slot && slot > next)) {
                    tab[index] = curr;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public int getSize() {
        return this.size;
    }
}
