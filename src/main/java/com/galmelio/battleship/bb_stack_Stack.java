/*
 * Growable array stack of ints in which f_length counts the live entries at the front of f_data.
 * When the array is full it grows to twice the length plus 10, e.g. 0 → 10 → 30 slots. Insert and
 * remove at an index work by shifting the later entries.
 */
package com.galmelio.battleship;

class bb_stack_Stack {
    int[] f_data = new int[0];
    int f_length = 0;

    public bb_stack_Stack g_new() {
        return this;
    }

    /**
     * Takes t_data via sliceArray from index 0 as the initial contents, counting every element as
     * live.
     */
    public bb_stack_Stack g_new2(int[] t_data) {
        this.f_data = bb_std_lang.sliceArray(t_data, 0);
        this.f_length = bb_std_lang.arrayLength(t_data);
        return this;
    }

    public int m_Push(int t_value) {
        if (this.f_length == bb_std_lang.arrayLength(this.f_data)) {
            this.f_data = bb_std_lang.resizeArray(this.f_data, (this.f_length * 2) + 10);
        }
        this.f_data[this.f_length] = t_value;
        this.f_length++;
        return 0;
    }

    /**
     * Reads the backing array directly, so callers must keep the index below m_Length().
     */
    public int m_Get(int t_index) {
        return this.f_data[t_index];
    }

    public boolean m_IsEmpty() {
        return this.f_length == 0;
    }

    /**
     * Must not be called on an empty stack: the length drops to -1 and the array read throws.
     */
    public int m_Pop() {
        this.f_length--;
        return this.f_data[this.f_length];
    }

    /**
     * Only resets the count; the backing array keeps its size and old values.
     */
    public int m_Clear() {
        this.f_length = 0;
        return 0;
    }

    /**
     * t_index must be in 0..f_length; entries from t_index up move one slot right, copied from the
     * top down so none is overwritten.
     */
    public int m_Insert(int t_index, int t_value) {
        if (this.f_length == bb_std_lang.arrayLength(this.f_data)) {
            this.f_data = bb_std_lang.resizeArray(this.f_data, (this.f_length * 2) + 10);
        }
        for (int t_i = this.f_length; t_i > t_index; t_i = t_i + -1) {
            this.f_data[t_i] = this.f_data[t_i - 1];
        }
        this.f_data[t_index] = t_value;
        this.f_length++;
        return 0;
    }

    public int m_Length() {
        return this.f_length;
    }

    /**
     * Shifts later entries left over t_index, which must be below f_length; the last old slot
     * keeps a stale copy.
     */
    public int m_Remove3(int t_index) {
        for (int t_i = t_index; t_i < this.f_length - 1; t_i = t_i + 1) {
            this.f_data[t_i] = this.f_data[t_i + 1];
        }
        this.f_length--;
        return 0;
    }
}
