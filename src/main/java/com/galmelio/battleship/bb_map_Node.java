/*
 * Tree node linking an int key to a String value. It also keeps a colour code and parent, left and
 * right links. g_new sets the key, value, colour and parent; the children start null.
 */
package com.galmelio.battleship;

class bb_map_Node {
    int f_key = 0;
    bb_map_Node f_right = null;
    bb_map_Node f_left = null;
    String f_value = "";
    int f_color = 0;
    bb_map_Node f_parent = null;
    public bb_map_Node g_new(int key, String value, int color, bb_map_Node parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node g_new2() {
        return this;
    }
}
