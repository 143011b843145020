/*
 * Holds one timed, animated sprite: g_new places it with random jitter and stamps its start time,
 * and m_paint2, called each frame, draws the looping current frame once the delay has passed and
 * deactivates it after its duration.
 */
package com.galmelio.battleship;

class bb_particle_Particle {
    boolean f_isActive = false;
    int f_startTime = 0;
    int f_startDelay = 0;
    int f_duration = 0;
    int f_animSpeed = 0;
    int f_frames = 0;
    float f_alpha = 0.0f;
    int f_x = 0;
    int f_y = 0;
    float f_sizeDev = 0.0f;
    int f_imgID = 0;

    public void m_paint2() {
        if (this.f_isActive) {
            if (bb_app.bb_app_Millisecs() - (this.f_startTime + this.f_startDelay) > this.f_duration) {
                this.f_isActive = false;
            } else if (bb_app.bb_app_Millisecs() - (this.f_startTime + this.f_startDelay) >= 0) {
                // Frames loop: 250 ms elapsed at 100 ms per frame over 4 frames gives frame 2;
                // f_animSpeed and f_frames must be non-zero or the int division throws.
                int animFrame = ((bb_app.bb_app_Millisecs() - (this.f_startTime + this.f_startDelay)) / this.f_animSpeed) % this.f_frames;
                if (animFrame < 0) {
                    animFrame = 0;
                }
                bb_graphics.bb_graphics_SetAlpha(this.f_alpha);
                bb_graphics.bb_graphics_PushMatrix();
                bb_graphics.bb_graphics_Translate(this.f_x, this.f_y);
                bb_graphics.bb_graphics_Scale(this.f_sizeDev + 1.0f, this.f_sizeDev + 1.0f);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(this.f_imgID), 0.0f, 0.0f, animFrame);
                bb_graphics.bb_graphics_PopMatrix();
            }
        }
    }

    public bb_particle_Particle g_new(int x, int y, int maxDev, float sizeDev, int startDelay, int duration, int animSpeed, float alpha, int frames, int imgID) {
        // Rnd2 gives a float in [-maxDev, maxDev + 1) and the int cast truncates toward zero, so
        // with maxDev 2 the offset -2 needs exactly -2.0 while 0 covers (-1, 1).
        int offsetX = (int) bb_random.bb_random_Rnd2(-maxDev, maxDev + 1);
        int offsetY = (int) bb_random.bb_random_Rnd2(-maxDev, maxDev + 1);
        this.f_x = x + offsetX;
        this.f_y = y + offsetY;
        this.f_startTime = bb_app.bb_app_Millisecs();
        this.f_sizeDev = sizeDev;
        this.f_startDelay = startDelay;
        this.f_duration = duration;
        this.f_animSpeed = animSpeed;
        this.f_alpha = alpha;
        this.f_frames = frames;
        this.f_imgID = imgID;
        this.f_isActive = true;
        return this;
    }

    /**
     * Leaves f_isActive false, so m_paint2 draws nothing until g_new runs.
     */
    public bb_particle_Particle g_new2() {
        return this;
    }
}
