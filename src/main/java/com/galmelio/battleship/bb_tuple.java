/*
 * Declares an empty class with no fields or methods.
 */
package com.galmelio.battleship;

class bb_tuple {
}
