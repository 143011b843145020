/*
 * A static front end over the single gxtkGraphics held in bb_graphics_context. SetGraphicsDevice
 * must be called first, and every later call forwards to that device, truncating float arguments
 * where the device takes ints. DrawImage2 builds translate, rotate and scale on the device matrix
 * between a push and a pop, so the transform applies to that one draw only.
 */
package com.galmelio.battleship;

/**
 * The drawing module: loads images and draws them through the graphics device with its colour,
 * alpha, matrix and scissor. Rotation is in degrees, counter-clockwise on screen.
 */
class bb_graphics {
    static gxtkGraphics bb_graphics_context;
    static gxtkGraphics bb_graphics_renderDevice;

    public static int bb_graphics_SetGraphicsDevice(gxtkGraphics t_dev) {
        bb_graphics_context = t_dev;
        return 0;
    }

    /**
     * Null where the file is missing. The frames lie side by side in the file.
     */
    public static bb_graphics_Image bb_graphics_LoadImage(String t_path, int t_frameCount, int t_flags) {
        gxtkSurface t_surface = bb_graphics_context.LoadSurface(t_path);
        if (t_surface == null) {
            return null;
        }
        // The frame width is the surface width divided by the frame count. A 96-pixel strip with 3
        // frames gives 32-pixel frames, and integer division drops any remainder.
        return new bb_graphics_Image().g_new(t_surface, t_surface.Width() / t_frameCount, t_surface.Height(), t_flags);
    }

    public static bb_graphics_Image bb_graphics_LoadImage2(String t_path, int t_frameWidth, int t_frameHeight, int t_frameCount, int t_flags) {
        gxtkSurface t_surface = bb_graphics_context.LoadSurface(t_path);
        if (t_surface == null) {
            return null;
        }
        // Takes the frame size as given instead of dividing the surface.
        return new bb_graphics_Image().g_new(t_surface, t_frameWidth, t_frameHeight, t_flags);
    }

    public static int bb_graphics_DrawImage(bb_graphics_Image t_image, float t_x, float t_y, int t_frame) {
        // Frame n is read from x n*width of the surface, row 0. The handle is subtracted so the
        // handle lands on (x,y): a centred 32x32 image drawn at 100,100 starts at 84,84.
        bb_graphics_context.DrawSurface(t_image.f_surface, t_x - t_image.f_tx, t_y - t_image.f_ty, t_frame * t_image.f_width, 0, t_image.f_width, t_image.f_height);
        return 0;
    }

    public static int bb_graphics_DrawImage2(bb_graphics_Image t_image, float t_x, float t_y, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {
        // The push and pop keep this transform from leaking into later draws. Drawing at 0,0 puts
        // the handle at the translated point, which is also the centre of rotation and scale.
        bb_graphics_PushMatrix();
        bb_graphics_Translate(t_x, t_y);
        bb_graphics_Rotate(t_rotation);
        bb_graphics_Scale(t_scaleX, t_scaleY);
        bb_graphics_DrawImage(t_image, 0.0f, 0.0f, t_frame);
        bb_graphics_PopMatrix();
        return 0;
    }

    public static int bb_graphics_Cls(float t_r, float t_g, float t_b) {
        // The casts truncate, so a value of 127.9 clears with 127.
        bb_graphics_context.Cls((int) t_r, (int) t_g, (int) t_b);
        return 0;
    }

    /**
     * Tints the images drawn after it; 255,255,255 draws them as they are.
     */
    public static int bb_graphics_SetColor(float t_r, float t_g, float t_b) {
        bb_graphics_context.SetColor((int) t_r, (int) t_g, (int) t_b);
        return 0;
    }

    public static int bb_graphics_SetAlpha(float t_alpha) {
        bb_graphics_context.SetAlpha(t_alpha);
        return 0;
    }

    public static int bb_graphics_SetScissor(float t_x, float t_y, float t_width, float t_height) {
        bb_graphics_context.SetScissor((int) t_x, (int) t_y, (int) t_width, (int) t_height);
        return 0;
    }

    public static int bb_graphics_PushMatrix() {
        bb_graphics_context.PushMatrix();
        return 0;
    }

    public static int bb_graphics_PopMatrix() {
        bb_graphics_context.PopMatrix();
        return 0;
    }

    public static int bb_graphics_Translate(float t_x, float t_y) {
        // Works on the device's current matrix, so it composes with any transform already applied.
        bb_graphics_context.matrix.translate(t_x, t_y);
        return 0;
    }

    public static int bb_graphics_Scale(float t_x, float t_y) {
        bb_graphics_context.matrix.scale(t_x, t_y);
        return 0;
    }

    public static int bb_graphics_Rotate(float t_angle) {
        // Negated because screen y points down; without it, a positive angle would turn clockwise.
        bb_graphics_context.matrix.rotate(Math.toRadians(-t_angle));
        return 0;
    }

    public static int bb_graphics_DeviceWidth() {
        return bb_graphics_context.Width();
    }

    public static int bb_graphics_DeviceHeight() {
        return bb_graphics_context.Height();
    }
}
