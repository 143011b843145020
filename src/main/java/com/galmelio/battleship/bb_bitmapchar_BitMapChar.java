/*
 * Holds one bitmap-font character and loads its image on demand. m_LoadCharImage loads the image
 * from f_imageResourceName, sets its handle to the negated drawing offset, then moves the name
 * into f_imageResourceNameBackup so later calls skip loading.
 */
package com.galmelio.battleship;

class bb_bitmapchar_BitMapChar {
    int f_packedFontIndex = 0;
    bb_drawingpoint_DrawingPoint f_packedPosition = (new bb_drawingpoint_DrawingPoint()).g_new();
    bb_drawingpoint_DrawingPoint f_packedSize = (new bb_drawingpoint_DrawingPoint()).g_new();
    bb_bitmapcharmetrics_BitMapCharMetrics f_drawingMetrics = (new bb_bitmapcharmetrics_BitMapCharMetrics()).g_new();
    bb_graphics_Image f_image = null;
    String f_imageResourceName = "";
    String f_imageResourceNameBackup = "";

    public bb_bitmapchar_BitMapChar g_new() {
        return this;
    }

    public int m_SetImageResourceName(String t_value) {
        this.f_imageResourceName = t_value;
        return 0;
    }

    public boolean m_CharImageLoaded() {
        // An empty resource name also counts as loaded, even when there is no image.
        return f_image != null || f_imageResourceName.compareTo("") == 0;
    }

    public int m_LoadCharImage() {
        if (!this.m_CharImageLoaded()) {
            f_image = bb_graphics.bb_graphics_LoadImage(f_imageResourceName, 1, bb_graphics_Image.g_DefaultFlags);
            // The offset is negated: an offset of (3, -2) gives a handle of (-3, 2).
            f_image.m_SetHandle(-f_drawingMetrics.f_drawingOffset.f_x, -f_drawingMetrics.f_drawingOffset.f_y);
            f_imageResourceNameBackup = f_imageResourceName;
            f_imageResourceName = "";
        }
        return 0;
    }
}
