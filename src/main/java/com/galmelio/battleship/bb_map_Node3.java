/*
 * Tree node mapping an int key to a bb_graphics_Image, with parent, child and colour fields.
 * m_NextNode gives the in-order successor, which lets the tree be walked in key order.
 */
package com.galmelio.battleship;

class bb_map_Node3 {
    int f_key = 0;
    bb_map_Node3 f_right = null;
    bb_map_Node3 f_left = null;
    bb_graphics_Image f_value = null;
    int f_color = 0;
    bb_map_Node3 f_parent = null;
    public bb_map_Node3 g_new(int key, bb_graphics_Image value, int color, bb_map_Node3 parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node3 g_new2() {
        return this;
    }

    /**
     * If there is a right subtree, the successor is its leftmost node. Otherwise it climbs while
     * the current node is a right child, and the first ancestor reached from a left child is the
     * successor. The last node climbs past the root and returns null. E.g. for root 5 with
     * children 3 and 8, node 3 returns 5, and node 8 climbs to 5 and then returns null.
     */
    public bb_map_Node3 m_NextNode() {
        bb_map_Node3 t_node = null;
        if (this.f_right != null) {
            t_node = this.f_right;
            while (t_node.f_left != null) {
                t_node = t_node.f_left;
            }
            return t_node;
        }
        t_node = this;
        bb_map_Node3 t_parent = this.f_parent;
        while (t_parent != null && t_node == t_parent.f_right) {
            t_node = t_parent;
            t_parent = t_parent.f_parent;
        }
        return t_parent;
    }
}
