/*
 * Keeps clouds in a circular doubly linked list around a sentinel head node. Clouds are appended
 * at the tail, enumerated, removed by reference identity, or dropped all at once by resetting the
 * head's links.
 */
package com.galmelio.battleship;

class bb_list_List4 {
    bb_list_Node4 f__head = new bb_list_HeadNode4().g_new();

    public bb_list_List4 g_new() {
        return this;
    }

    public bb_list_Node4 m_AddLast4(bb_cloud_Cloud data) {
        // Places the new node between the head and the current last node.
        return new bb_list_Node4().g_new(f__head, f__head.f__pred, data);
    }

    public bb_list_List4 g_new2(bb_cloud_Cloud[] data) {
        int index = 0;
        while (index < bb_std_lang.arrayLength(data)) {
            bb_cloud_Cloud t = data[index];
            index += 1;
            m_AddLast4(t);
        }
        return this;
    }

    public int m_Clear() {
        // After this, the head's successor is the head itself, so any later walk ends at once.
        f__head.f__succ = f__head;
        f__head.f__pred = f__head;
        return 0;
    }

    public bb_list_Enumerator5 m_ObjectEnumerator() {
        return new bb_list_Enumerator5().g_new(this);
    }

    public boolean m_Equals4(bb_cloud_Cloud lhs, bb_cloud_Cloud rhs) {
        return lhs == rhs;
    }

    /**
     * Removes each node whose cloud is the same object as value; the next node is saved before
     * unlinking.
     */
    public int m_RemoveEach4(bb_cloud_Cloud value) {
        bb_list_Node4 node = f__head.f__succ;
        while (node != f__head) {
            bb_list_Node4 succ = node.f__succ;
            if (m_Equals4(node.f__data, value)) {
                node.m_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    public int m_Remove6(bb_cloud_Cloud value) {
        m_RemoveEach4(value);
        return 0;
    }
}
