/*
 * Keeps ships in a circular doubly linked list around a sentinel head node. The head's successor
 * is the first ship and its predecessor is the last. Ships are appended, counted by walking the
 * ring, read from either end, removed by identity, or cleared all at once.
 */
package com.galmelio.battleship;

class bb_list_List3 {
    bb_list_Node3 f__head = new bb_list_HeadNode3().g_new();

    public bb_list_Enumerator m_ObjectEnumerator() {
        return new bb_list_Enumerator().g_new(this);
    }

    public bb_list_Node3 m_AddLast3(bb_ship_Ship data) {
        // Passes the head and the current last node, so the ship is added at the tail.
        return new bb_list_Node3().g_new(f__head, f__head.f__pred, data);
    }

    public bb_list_List3 g_new() {
        return this;
    }

    /**
     * Appends the ships in array order; an empty array leaves the list as it was.
     */
    public bb_list_List3 g_new2(bb_ship_Ship[] data) {
        int index = 0;
        while (index < bb_std_lang.arrayLength(data)) {
            bb_ship_Ship t = data[index];
            index += 1;
            m_AddLast3(t);
        }
        return this;
    }

    public int m_Clear() {
        // Resets both head links to the head itself, which is the empty state the loops below test
        // for.
        f__head.f__succ = f__head;
        f__head.f__pred = f__head;
        return 0;
    }

    public boolean m_Equals3(bb_ship_Ship lhs, bb_ship_Ship rhs) {
        return lhs == rhs;
    }

    /**
     * Removes every node holding this same ship object; the successor is saved first so the walk
     * survives each unlink.
     */
    public int m_RemoveEach3(bb_ship_Ship value) {
        bb_list_Node3 node = f__head.f__succ;
        while (node != f__head) {
            bb_list_Node3 succ = node.f__succ;
            if (m_Equals3(node.f__data, value)) {
                node.m_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    public int m_Remove5(bb_ship_Ship value) {
        m_RemoveEach3(value);
        return 0;
    }

    public int m_Count() {
        // Counts by walking the ring, e.g. two ships give head→s1→s2→head and n = 2.
        int n = 0;
        bb_list_Node3 node = f__head.f__succ;
        while (node != f__head) {
            node = node.f__succ;
            n += 1;
        }
        return n;
    }

    public bb_ship_Ship m_Last() {
        // Reads the data of the head's predecessor, the last ship added at the tail.
        return f__head.m_PrevNode().f__data;
    }

    public bb_ship_Ship m_First() {
        return f__head.m_NextNode().f__data;
    }
}
