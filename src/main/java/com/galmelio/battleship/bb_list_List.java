/*
 * Keeps tuples in a circular doubly linked list built around a sentinel head node. The head's
 * successor is the first element and its predecessor is the last. An empty list has both links
 * pointing back at the head, and every walk stops when it returns to the head. Elements are added
 * at either end, read from either end, copied out to an array, or removed by object identity.
 */
package com.galmelio.battleship;

class bb_list_List {
    /**
     * Sentinel node that holds no element; m_Clear and the traversals below rely on its links
     * forming the ring.
     */
    bb_list_Node f__head = new bb_list_HeadNode().g_new();

    public bb_list_List g_new() {
        return this;
    }

    /**
     * Passes the head and its current predecessor, which is the last element, so the new node sits
     * at the tail; returns that node.
     */
    public bb_list_Node m_AddLast(bb_tuple_Tuple data) {
        return new bb_list_Node().g_new(f__head, f__head.f__pred, data);
    }

    /**
     * Appends the elements in array order, so the list keeps the array's order; an empty array
     * adds nothing.
     */
    public bb_list_List g_new2(bb_tuple_Tuple[] data) {
        int index = 0;
        while (index < bb_std_lang.arrayLength(data)) {
            bb_tuple_Tuple t = data[index];
            index += 1;
            m_AddLast(t);
        }
        return this;
    }

    /**
     * Empties the list by pointing the head at itself both ways; the old nodes are simply dropped
     * from the ring.
     */
    public int m_Clear() {
        f__head.f__succ = f__head;
        f__head.f__pred = f__head;
        return 0;
    }

    public bb_list_Enumerator2 m_ObjectEnumerator() {
        return new bb_list_Enumerator2().g_new(this);
    }

    /**
     * Compares references only, so two distinct tuples with the same contents do not match.
     */
    public boolean m_Equals(bb_tuple_Tuple lhs, bb_tuple_Tuple rhs) {
        return lhs == rhs;
    }

    public int m_RemoveEach(bb_tuple_Tuple value) {
        bb_list_Node node = f__head.f__succ;
        while (node != f__head) {
            // The successor is saved before removal so the walk can go on after this node is
            // unlinked.
            bb_list_Node succ = node.f__succ;
            if (m_Equals(node.f__data, value)) {
                node.m_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    public int m_Remove(bb_tuple_Tuple value) {
        m_RemoveEach(value);
        return 0;
    }

    /**
     * Walks the whole ring, so the cost grows with length; for a list of three elements,
     * head→a→b→c→head gives n = 3.
     */
    public int m_Count() {
        int n = 0;
        bb_list_Node node = f__head.f__succ;
        while (node != f__head) {
            node = node.f__succ;
            n += 1;
        }
        return n;
    }

    public bb_tuple_Tuple m_First() {
        return f__head.m_NextNode().f__data;
    }

    public bb_tuple_Tuple[] m_ToArray() {
        // The array is sized from m_Count first, so the list must not change while the enumerator
        // fills it.
        bb_tuple_Tuple[] arr = new bb_tuple_Tuple[m_Count()];
        int i = 0;
        bb_list_Enumerator2 enumerator = m_ObjectEnumerator();
        while (enumerator.m_HasNext()) {
            bb_tuple_Tuple t = enumerator.m_NextObject();
            arr[i] = t;
            i += 1;
        }
        return arr;
    }

    public bb_tuple_Tuple m_Last() {
        return f__head.m_PrevNode().f__data;
    }

    public bb_tuple_Tuple m_RemoveFirst() {
        // The data is read before the node is unlinked, so the former first element can be
        // returned.
        bb_tuple_Tuple ret = f__head.m_NextNode().f__data;
        f__head.f__succ.m_Remove2();
        return ret;
    }

    public bb_list_Node m_AddFirst(bb_tuple_Tuple data) {
        // Gives the current first element and the head, placing the new node right after the head.
        return new bb_list_Node().g_new(f__head.f__succ, f__head, data);
    }
}
