/*
 * Mutable integer (x, y) pair for grid cells: g_new sets both values, g_new2 copies another
 * tuple's fields, and g_new3 keeps 0, 0.
 */
package com.galmelio.battleship;

class bb_tuple_Tuple {
    int f_x = 0;
    int f_y = 0;

    public bb_tuple_Tuple g_new(int t_x, int t_y) {
        this.f_x = t_x;
        this.f_y = t_y;
        return this;
    }

    public bb_tuple_Tuple g_new2(bb_tuple_Tuple t_tuple) {
        this.f_x = t_tuple.f_x;
        this.f_y = t_tuple.f_y;
        return this;
    }

    public bb_tuple_Tuple g_new3() {
        return this;
    }
}
