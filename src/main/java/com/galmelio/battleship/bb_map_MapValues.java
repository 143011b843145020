/*
 * Wraps a bb_map_Map3 so its values can be enumerated.
 */
package com.galmelio.battleship;

class bb_map_MapValues {
    bb_map_Map3 f_map = null;

    public bb_map_MapValues g_new(bb_map_Map3 map) {
        this.f_map = map;
        return this;
    }

    public bb_map_MapValues g_new2() {
        return this;
    }

    public bb_map_ValueEnumerator m_ObjectEnumerator() {
        // Each call starts a new enumerator at the map's first node, so every loop begins from the
        // start.
        return new bb_map_ValueEnumerator().g_new(this.f_map.m_FirstNode());
    }
}
