/*
 * Callers alternate m_HasNext and m_NextObject. m_NextObject must follow a true m_HasNext, because
 * it reads whatever node it stands on, the head included. m_HasNext first moves past any nodes
 * unlinked since the last step.
 */
package com.galmelio.battleship;

/**
 * Walks a bb_list_List3 from its first node. It stands on the node after the one last returned, so the
 * caller may remove that one while enumerating.
 */
class bb_list_Enumerator {
    bb_list_List3 f__list = null;
    bb_list_Node3 f__curr = null;

    public bb_list_Enumerator g_new(bb_list_List3 list) {
        this.f__list = list;
        this.f__curr = list.f__head.f__succ;
        return this;
    }

    public boolean m_HasNext() {
        // A node removed since the last step no longer has its successor pointing back at it.
        while (this.f__curr.f__succ.f__pred != this.f__curr) {
            this.f__curr = this.f__curr.f__succ;
        }
        // The head marks the end. In an empty ring the head's successor is the head itself, so
        // this is false at once.
        return this.f__curr != this.f__list.f__head;
    }

    public bb_ship_Ship m_NextObject() {
        bb_ship_Ship data = this.f__curr.f__data;
        this.f__curr = this.f__curr.f__succ;
        return data;
    }
}
