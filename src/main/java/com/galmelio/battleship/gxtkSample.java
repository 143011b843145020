/*
 * Pairs the PCM bytes with the format that PlaySample hands to Clip.open.
 */
package com.galmelio.battleship;

import javax.sound.sampled.AudioFormat;

/**
 * A sound read into memory as PCM.
 */
class gxtkSample {
    AudioFormat format;
    byte[] data;

    gxtkSample(AudioFormat format, byte[] data) {
        this.format = format;
        this.data = data;
    }
}
