/*
 * Empty class with no members; nothing in it is called.
 */
package com.galmelio.battleship;

class bb_particle {

}
