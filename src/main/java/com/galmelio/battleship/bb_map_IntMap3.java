/*
 * Map specialisation for int keys, comparing them by lhs − rhs.
 */
package com.galmelio.battleship;

class bb_map_IntMap3 extends bb_map_Map3 {
    @Override 
    public bb_map_IntMap3 g_new() {
        super.g_new();
        return this;
    }

    @Override 
    public int m_Compare(int lhs, int rhs) { 
        return lhs - rhs; 
    }
}
