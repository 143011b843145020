/*
 * Wraps one gxtkSample for bb_audio_PlaySound. A Sound built with g_new2 keeps a null sample and
 * plays nothing.
 */
package com.galmelio.battleship;

class bb_audio_Sound {
    gxtkSample f_sample = null;

    public bb_audio_Sound g_new(gxtkSample t_sample) {
        f_sample = t_sample;
        return this;
    }

    public bb_audio_Sound g_new2() {
        return this;
    }
}
