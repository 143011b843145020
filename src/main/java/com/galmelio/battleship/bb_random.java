/*
 * Linear congruential generator on a shared int seed that starts at 0 and wraps modulo 2^32.
 */
package com.galmelio.battleship;

class bb_random {
    static int bb_random_Seed = 0;

    public static float bb_random_Rnd() {
        bb_random_Seed = (bb_random_Seed * 1664525) + 1013904223;
        // Bits 8 to 31 divided by 2^24 give a value in [0, 1).
        return ((bb_random_Seed >> 8) & 16777215) / 1.6777216E7f;
    }

    public static float bb_random_Rnd2(float low, float high) {
        return bb_random_Rnd3(high - low) + low;
    }

    public static float bb_random_Rnd3(float range) {
        return bb_random_Rnd() * range;
    }
}
