/*
 * A data node of a doubly linked ring closed by a head node. g_new inserts the node by pointing
 * both neighbours at it. m_Remove2, m_NextNode and m_PrevNode follow links without null checks, so
 * the ring must stay closed.
 */
package com.galmelio.battleship;

/**
 * A link of its list's ring. The list never links a node itself: g_new places it between pred
 * and succ.
 */
class bb_list_Node3 {
    bb_list_Node3 f__succ = null;
    bb_list_Node3 f__pred = null;
    bb_ship_Ship f__data = null;

    public bb_list_Node3 g_new(bb_list_Node3 succ, bb_list_Node3 pred, bb_ship_Ship data) {
        this.f__succ = succ;
        this.f__pred = pred;
        // succ and pred must be non-null. Passing a head and its predecessor puts the node last in
        // the ring.
        this.f__succ.f__pred = this;
        this.f__pred.f__succ = this;
        this.f__data = data;
        return this;
    }

    /**
     * Links nothing, so both pointers stay null.
     */
    public bb_list_Node3 g_new2() {
        return this;
    }

    /**
     * Unlinks the node from its neighbours; its own links stay, so an enumerator standing on it can
     * still step on.
     */
    public int m_Remove2() {
        this.f__succ.f__pred = this.f__pred;
        this.f__pred.f__succ = this.f__succ;
        return 0;
    }

    /**
     * The next data node, or null at the end of the ring (the head answers null).
     */
    public bb_list_Node3 m_NextNode() {
        return this.f__succ.m_GetNode();
    }

    public bb_list_Node3 m_PrevNode() {
        return this.f__pred.m_GetNode();
    }

    public bb_list_Node3 m_GetNode() {
        return this;
    }
}
