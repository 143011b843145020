/*
 * Absolute value for int and float, found by testing the sign.
 */
package com.galmelio.battleship;

class bb_math {
    public static int bb_math_Abs(int x) {
        // Zero and positive values come back unchanged; e.g. −4 becomes 4.
        if (x >= 0) {
            return x;
        }
        return -x;
    }

    public static float bb_math_Abs2(float x) {
        // The float version works the same way; e.g. −2.5 becomes 2.5.
        if (x >= 0.0f) {
            return x;
        }
        return -x;
    }
}
