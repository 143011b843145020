/*
 * A data node of a doubly linked ring. g_new inserts it by pointing both neighbours at it, so
 * neither may be null.
 */
package com.galmelio.battleship;

/**
 * A link of its list's ring. The list never links a node itself: g_new places it between pred
 * and succ.
 */
class bb_list_Node5 {
    bb_list_Node5 f__succ = null;
    bb_list_Node5 f__pred = null;
    bb_gui_GUIElement f__data = null;

    public bb_list_Node5 g_new(bb_list_Node5 succ, bb_list_Node5 pred, bb_gui_GUIElement data) {
        this.f__succ = succ;
        this.f__pred = pred;
        this.f__succ.f__pred = this;
        this.f__pred.f__succ = this;
        this.f__data = data;
        return this;
    }

    /**
     * Links nothing, so both pointers stay null.
     */
    public bb_list_Node5 g_new2() {
        return this;
    }
}
