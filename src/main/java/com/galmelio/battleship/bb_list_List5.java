/*
 * Holds GUI elements in a circular doubly linked list with a sentinel head. Elements are only
 * appended and walked with an enumerator.
 */
package com.galmelio.battleship;

class bb_list_List5 {
    bb_list_Node5 f__head = new bb_list_HeadNode5().g_new();

    public bb_list_List5 g_new() {
        return this;
    }

    public bb_list_Node5 m_AddLast5(bb_gui_GUIElement data) {
        // Appends at the tail by linking between the head and its current predecessor.
        return new bb_list_Node5().g_new(f__head, f__head.f__pred, data);
    }

    public bb_list_List5 g_new2(bb_gui_GUIElement[] data) {
        int index = 0;
        while (index < bb_std_lang.arrayLength(data)) {
            bb_gui_GUIElement t = data[index];
            index += 1;
            m_AddLast5(t);
        }
        return this;
    }

    public bb_list_Enumerator3 m_ObjectEnumerator() {
        return new bb_list_Enumerator3().g_new(this);
    }
}
