/*
 * Holds the current node; m_NextObject returns that node's image and advances through m_NextNode,
 * and m_HasNext turns false once that step yields null.
 */
package com.galmelio.battleship;

/**
 * Walks the values of a bb_map_Map3 in key order.
 */
class bb_map_ValueEnumerator {
    bb_map_Node3 f__node = null;

    public bb_map_ValueEnumerator g_new(bb_map_Node3 node) {
        this.f__node = node;
        return this;
    }

    public boolean m_HasNext() {
        return this.f__node != null;
    }

    public bb_graphics_Image m_NextObject() {
        bb_graphics_Image value = this.f__node.f_value;
        this.f__node = this.f__node.m_NextNode();
        return value;
    }
}
