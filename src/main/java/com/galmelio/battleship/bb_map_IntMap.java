/*
 * Map specialisation that orders int keys by the difference lhs − rhs.
 */
package com.galmelio.battleship;

class bb_map_IntMap extends bb_map_Map {
    @Override 
    public bb_map_IntMap g_new() {
        super.g_new();
        return this;
    }

    @Override 
    public int m_Compare(int lhs, int rhs) { 
        // The result is negative, zero or positive; e.g. 3 and 7 give −4.
        return lhs - rhs; 
    }
}
