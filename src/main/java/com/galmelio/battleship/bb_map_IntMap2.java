/*
 * Map specialisation for int keys, ordered by subtracting one key from the other.
 */
package com.galmelio.battleship;

class bb_map_IntMap2 extends bb_map_Map2 {
    @Override 
    public bb_map_IntMap2 g_new() {
        super.g_new();
        return this;
    }

    @Override 
    public int m_Compare(int lhs, int rhs) { 
        return lhs - rhs; 
    }
}
