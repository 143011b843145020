/*
 * Keeps particles in a circular doubly linked list around a sentinel head node. Particles are
 * appended at the tail, walked with an enumerator, and removed by object identity, so every node
 * holding the given particle goes.
 */
package com.galmelio.battleship;

class bb_list_List2 {
    bb_list_Node2 f__head = new bb_list_HeadNode2().g_new();

    public bb_list_List2 g_new() {
        return this;
    }

    public bb_list_Node2 m_AddLast2(bb_particle_Particle data) {
        // Links the new node between the current last node and the head, making it the new tail.
        return new bb_list_Node2().g_new(f__head, f__head.f__pred, data);
    }

    public bb_list_List2 g_new2(bb_particle_Particle[] data) {
        int index = 0;
        while (index < bb_std_lang.arrayLength(data)) {
            bb_particle_Particle t = data[index];
            index += 1;
            m_AddLast2(t);
        }
        return this;
    }

    public bb_list_Enumerator4 m_ObjectEnumerator() {
        return new bb_list_Enumerator4().g_new(this);
    }

    public boolean m_Equals2(bb_particle_Particle lhs, bb_particle_Particle rhs) {
        return lhs == rhs;
    }

    /**
     * Removes every node whose data is this exact particle; if the particle is not in the list,
     * nothing changes.
     */
    public int m_RemoveEach2(bb_particle_Particle value) {
        bb_list_Node2 node = f__head.f__succ;
        while (node != f__head) {
            // The next node is read before unlinking, so removing the current node does not break
            // the walk.
            bb_list_Node2 succ = node.f__succ;
            if (m_Equals2(node.f__data, value)) {
                node.m_Remove2();
            }
            node = succ;
        }
        return 0;
    }

    /**
     * Delegates to m_RemoveEach2, so duplicates are removed as well; always returns 0.
     */
    public int m_Remove4(bb_particle_Particle value) {
        m_RemoveEach2(value);
        return 0;
    }
}
