/*
 * m_Set2 and m_Get walk down from the root, going right when m_Compare is positive and left
 * otherwise, and stop on 0. m_Set2 hangs a new leaf below the last node visited. The tree is never
 * rebalanced, so a search costs the depth of the path it follows.
 */
package com.galmelio.battleship;

/**
 * An ordered binary tree from int keys to values, in the order m_Compare gives.
 */
class bb_map_Map2 {
    bb_map_Node2 f_root = null;

    public bb_map_Map2 g_new() {
        return this;
    }

    public int m_Compare(int lhs, int rhs) {
        return 0;
    }

    /**
     * Inserts the key, or replaces the value of a key already there.
     */
    public int m_Set2(int key, bb_audio_Sound value) {
        bb_map_Node2 node = this.f_root;
        bb_map_Node2 parent = null;
        // Carries the last comparison out of the loop, where it decides which side of parent takes
        // the new leaf.
        int cmp = 0;
        while (node != null) {
            parent = node;
            cmp = m_Compare(key, node.f_key);
            if (cmp == 0) {
                node.f_value = value;
                return 0;
            }
            node = cmp > 0 ? node.f_right : node.f_left;
        }
        node = new bb_map_Node2().g_new(key, value, 0, parent);
        // An empty tree takes the new node as its root.
        if (parent == null) {
            this.f_root = node;
        } else if (cmp > 0) {
            parent.f_right = node;
        } else {
            parent.f_left = node;
        }
        return 0;
    }

    /**
     * The value of the key, or null when the key is absent.
     */
    public bb_audio_Sound m_Get(int key) {
        bb_map_Node2 node = this.f_root;
        while (node != null) {
            int cmp = m_Compare(key, node.f_key);
            if (cmp == 0) {
                return node.f_value;
            }
            node = cmp > 0 ? node.f_right : node.f_left;
        }
        return null;
    }
}
