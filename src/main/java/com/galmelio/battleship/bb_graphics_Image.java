/*
 * Holds the surface and the size of one frame. bb_graphics reads f_surface, f_width, f_height and
 * the handle f_tx, f_ty directly when drawing, taking frame n from x n times f_width.
 */
package com.galmelio.battleship;

/**
 * A loaded image: a horizontal strip of equal frames on one surface, drawn at its handle.
 */
class bb_graphics_Image {
    static int g_DefaultFlags = 0;
    gxtkSurface f_surface = null;
    int f_width = 0;
    int f_height = 0;
    float f_tx = 0.0f;
    float f_ty = 0.0f;

    /**
     * Flags 1 puts the handle at the centre of a frame; any other flags leave it top-left.
     */
    public bb_graphics_Image g_new(gxtkSurface surface, int frameWidth, int frameHeight, int flags) {
        this.f_surface = surface;
        this.f_width = frameWidth;
        this.f_height = frameHeight;
        if ((flags & 1) != 0) {
            // A 32x32 frame gets the handle 16,16. The division is in float, so an odd size gives
            // a half pixel: 15 gives 7.5.
            m_SetHandle(frameWidth / 2.0f, frameHeight / 2.0f);
        }
        return this;
    }

    public int m_Width() {
        return f_width;
    }

    public int m_Height() {
        return f_height;
    }

    public int m_SetHandle(float tx, float ty) {
        this.f_tx = tx;
        this.f_ty = ty;
        return 0;
    }

    public int m_Discard() {
        // Drops only the surface reference; the width, height and handle stay as they were.
        f_surface = null;
        return 0;
    }
}
