/*
 * Each m_update moves one cloud, and m_paint2 draws it with frame f_frame of image 32 from the
 * shared image map. f_isActive is the only sign the cloud gives that it is gone, and nothing here
 * turns it back on.
 */
package com.galmelio.battleship;

/**
 * A cloud over the board: drifts left by its speed each frame and turns inactive once it is off
 * the left edge.
 */
class bb_cloud_Cloud {
    float f_x = 0.0f;
    float f_y = 0.0f;
    float f_speed = 0.0f;
    int f_frame = 0;
    boolean f_isActive = true;

    /**
     * The third argument, 0 at every caller, is not used.
     */
    public bb_cloud_Cloud g_new(int t_x, int t_y, float t_unused, float t_speed, int t_frame) {
        this.f_x = (float) t_x;
        this.f_y = (float) t_y;
        this.f_speed = t_speed;
        this.f_frame = t_frame;
        return this;
    }

    public void m_update() {
        // Speed is in pixels per update: at speed 0.5 and 60 updates a second, a cloud moves 30
        // pixels a second.
        this.f_x -= this.f_speed;
        // image 32 has its handle at the centre
        if (this.f_x < -bb_globals.bb_globals_gImages.m_Get(32).m_Width() / 2.0f) {
            // This happens once the right edge passes x 0: for an image 128 wide, when x drops
            // below -64.
            this.f_isActive = false;
        }
    }

    public void m_paint2() {
        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(32), this.f_x, this.f_y, this.f_frame);
    }
}
