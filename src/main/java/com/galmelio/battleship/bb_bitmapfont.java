/*
 * An empty class that declares no fields or methods.
 */
package com.galmelio.battleship;

class bb_bitmapfont {
}
