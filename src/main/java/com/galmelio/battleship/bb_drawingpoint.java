/*
 * Empty class that holds nothing but a package-private no-argument constructor.
 */
package com.galmelio.battleship;

class bb_drawingpoint
{
    bb_drawingpoint()
    {
    }
}
