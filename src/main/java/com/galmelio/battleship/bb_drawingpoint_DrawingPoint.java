/*
 * Mutable pair of float coordinates; g_new returns the same instance unchanged.
 */
package com.galmelio.battleship;

class bb_drawingpoint_DrawingPoint
{
    float f_x = 0.0f;
    float f_y = 0.0f;

    bb_drawingpoint_DrawingPoint()
    {
    }

    public bb_drawingpoint_DrawingPoint g_new()
    {
        return this;
    }
}
