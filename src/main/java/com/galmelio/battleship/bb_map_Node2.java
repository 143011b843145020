/*
 * Tree node that maps an int key to a bb_audio_Sound. g_new sets the key, value, colour and parent
 * link, and the left and right children start null.
 */
package com.galmelio.battleship;

class bb_map_Node2 {
    int f_key = 0;
    bb_map_Node2 f_right = null;
    bb_map_Node2 f_left = null;
    bb_audio_Sound f_value = null;
    int f_color = 0;
    bb_map_Node2 f_parent = null;
    public bb_map_Node2 g_new(int key, bb_audio_Sound value, int color, bb_map_Node2 parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node2 g_new2() {
        return this;
    }
}
