/*
 * Declares a class with no members.
 */
package com.galmelio.battleship;

class bb_map {
}
