/*
 * Declares an empty package-private class with no fields and no methods.
 */
package com.galmelio.battleship;

class bb_fontmachine{
}
