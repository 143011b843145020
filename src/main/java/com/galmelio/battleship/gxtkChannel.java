/*
 * Plain field holder in which volume and rate default to 1 and pan, state and stream to 0; it has
 * no methods.
 */
package com.galmelio.battleship;

class gxtkChannel {
    float volume = 1.0F;
    float pan;
    float rate = 1.0F;
    int state;
    int stream;
}
