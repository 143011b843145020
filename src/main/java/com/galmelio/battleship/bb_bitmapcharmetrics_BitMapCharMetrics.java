/*
 * A plain holder of a character's drawing offset, size and width. BitMapChar negates
 * f_drawingOffset to place its image handle.
 */
package com.galmelio.battleship;

class bb_bitmapcharmetrics_BitMapCharMetrics {
    bb_drawingpoint_DrawingPoint f_drawingOffset = (new bb_drawingpoint_DrawingPoint()).g_new();
    bb_drawingpoint_DrawingPoint f_drawingSize = (new bb_drawingpoint_DrawingPoint()).g_new();
    float f_drawingWidth = 0.0f;

    public bb_bitmapcharmetrics_BitMapCharMetrics g_new() {
        return this;
    }
}
