/*
 * Plays in-memory PCM through javax.sound Clips, with one Clip slot in clips and one gxtkChannel
 * record in channels for each channel. LoadSample turns a readable resource into 16-bit
 * little-endian PCM. PlaySample stops whatever the channel held, opens a new Clip on those bytes
 * and applies the stored volume. SetVolume stores the volume first and then reapplies it, so the
 * value is kept even while no clip exists.
 */
package com.galmelio.battleship;

import java.io.BufferedInputStream;
import java.io.InputStream;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

/**
 * The audio device on javax.sound.sampled: one clip a channel, and one for the music (OGG, read
 * through the vorbis service provider). Where the JDK offers no audio line, the channels keep
 * their state and nothing is heard.
 */
class gxtkAudio {
    /**
     * 33 entries: channels 0 to 31 for sounds, plus MUSIC at index 32.
     */
    gxtkChannel[] channels = new gxtkChannel[33];
    Clip[] clips = new Clip[33];
    static final int MUSIC = 32;

    gxtkAudio() {
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new gxtkChannel();
        }
    }

    /**
     * Reads the whole file as PCM; null where it is missing or unreadable.
     */
    gxtkSample LoadSample(String path) {
        try (InputStream in = gxtkAudio.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            AudioInputStream source = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
            AudioFormat from = source.getFormat();
            // Target format is signed 16-bit little-endian at the source rate, with 2 bytes per
            // channel in each frame; stereo at 44100 Hz gives 4-byte frames.
            AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, from.getSampleRate(), 16, from.getChannels(), from.getChannels() * 2, from.getSampleRate(), false);
            // Converts only when the source is not already in that exact format.
            AudioInputStream decoded = from.matches(pcm) ? source : AudioSystem.getAudioInputStream(pcm, source);
            return new gxtkSample(pcm, decoded.readAllBytes());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flags 1 loops the sample until the channel is stopped.
     */
    int PlaySample(gxtkSample sample, int channel, int flags) {
        // Closes any clip still on the channel, so a replay never leaves the old one open.
        StopChannel(channel);
        channels[channel].state = 1;
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(sample.format, sample.data, 0, sample.data.length);
            clips[channel] = clip;
            ApplyVolume(channel);
            // A loop count of 0 plays once; LOOP_CONTINUOUSLY repeats until StopChannel closes the
            // clip.
            clip.loop((flags & 1) != 0 ? Clip.LOOP_CONTINUOUSLY : 0);
        } catch (Exception | LinkageError e) {
            // no audio line on this machine: the channel keeps its state
        }
        return 0;
    }

    int StopChannel(int channel) {
        channels[channel].state = 0;
        if (clips[channel] != null) {
            clips[channel].close();
            clips[channel] = null;
        }
        return 0;
    }

    int SetVolume(int channel, float volume) {
        channels[channel].volume = volume;
        ApplyVolume(channel);
        return 0;
    }

    void ApplyVolume(int channel) {
        Clip clip = clips[channel];
        if (clip != null && clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            // Amplitude to decibels by 20·log10(v): 1.0 gives 0 dB and 0.5 about -6 dB. At or
            // below 0.0001, where the log heads to minus infinity at 0, the control's minimum is
            // used instead.
            float db = channels[channel].volume <= 0.0001f ? gain.getMinimum() : (float) (20.0 * Math.log10(channels[channel].volume));
            gain.setValue(db);
        }
    }

    /**
     * Plays the music on its own channel; -1 where the file cannot be read.
     */
    int PlayMusic(String path, int flags) {
        gxtkSample music = LoadSample(path);
        if (music == null) {
            return -1;
        }
        // Reads and decodes the file again on every call, then takes PlaySample's stop-then-open
        // path on channel MUSIC.
        return PlaySample(music, MUSIC, flags);
    }

    int SetMusicVolume(float volume) {
        return SetVolume(MUSIC, volume);
    }
}
