/*
 * Drives the graphics and input layers through the bb_graphics and bb_input functions and reads
 * the results back from the device canvas pixels. Each test starts from a newly created app and a
 * canvas cleared to black. Drawn pixels therefore come out as exact red, green or blue, and
 * untouched ones as 0.
 */
package com.galmelio.battleship;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EngineTest {
    static final String STRIP = "media/test/strip.png"; // three 4x2 frames: red, green, blue
    static final int RED = 0xff0000;
    static final int GREEN = 0x00ff00;
    static final int BLUE = 0x0000ff;

    bb_app_AppDevice device;

    @BeforeEach
    void installDevice() {
        new bb_app_App().g_new();
        device = bb_app.bb_app_device;
        // Clears to black, so any pixel not drawn reads 0.
        bb_graphics.bb_graphics_Cls(0, 0, 0);
    }

    int pixel(int x, int y) {
        // Masks off the alpha byte so colours compare as 0xRRGGBB.
        return device.f_graphics.canvas.getRGB(x, y) & 0xffffff;
    }

    bb_graphics_Image strip(int flags) {
        return bb_graphics.bb_graphics_LoadImage(STRIP, 3, flags);
    }

    @Test
    void aStripIsCutIntoFramesOfOneFramesSize() {
        bb_graphics_Image img = strip(256);
        assertEquals(4, img.m_Width());
        assertEquals(2, img.m_Height());
        // Frame 1 is green and covers x 10..13 and y 10..11; x 14 is already outside it.
        bb_graphics.bb_graphics_DrawImage(img, 10, 10, 1);
        assertEquals(GREEN, pixel(10, 10));
        assertEquals(GREEN, pixel(13, 11));
        assertEquals(0, pixel(14, 10));
        // Cuts the same strip with an explicit 4x2 frame size; frame 2 is the blue one.
        bb_graphics_Image cut = bb_graphics.bb_graphics_LoadImage2(STRIP, 4, 2, 3, 256);
        bb_graphics.bb_graphics_DrawImage(cut, 30, 30, 2);
        assertEquals(BLUE, pixel(30, 30));
    }

    @Test
    void flagsOneCentresTheHandleAndSetHandleMovesIt() {
        // With the handle centred at 2,1, the frame drawn at 20,20 spans x 18..21 and y 19..20.
        bb_graphics.bb_graphics_DrawImage(strip(1), 20, 20, 0);
        assertEquals(RED, pixel(18, 19));
        assertEquals(0, pixel(22, 20));
        bb_graphics_Image img = strip(256);
        // With the handle at the bottom-right corner, the image ends just before 40,40 and covers
        // x 36..39 and y 38..39.
        img.m_SetHandle(4, 2);
        bb_graphics.bb_graphics_DrawImage(img, 40, 40, 0);
        assertEquals(RED, pixel(36, 38));
        assertEquals(0, pixel(40, 40));
    }

    @Test
    void transformsComposeInOrderAndRotateTurnsCounterClockwise() {
        bb_graphics.bb_graphics_PushMatrix();
        bb_graphics.bb_graphics_Translate(10, 10);
        bb_graphics.bb_graphics_Scale(2, 2);
        bb_graphics.bb_graphics_DrawImage(strip(256), 5, 5, 0);
        bb_graphics.bb_graphics_PopMatrix();
        // translate, then scale: 10 + 2 * 5, eight pixels wide
        assertEquals(0, pixel(19, 20));
        assertEquals(RED, pixel(20, 20));
        assertEquals(RED, pixel(27, 23));
        assertEquals(0, pixel(28, 20));
        // after the pop the matrix is back: rotate 90 turns the image's x axis up the screen
        bb_graphics.bb_graphics_DrawImage2(strip(256), 100, 100, 90, 1, 1, 2);
        // Frame 2 turned 90 degrees about its top-left corner spans x 100..101 and y 96..99.
        assertEquals(BLUE, pixel(101, 97));
        assertEquals(0, pixel(101, 102));
        assertEquals(0, pixel(103, 101));
    }

    @Test
    void alphaBlendsAndTheScissorClips() {
        bb_graphics.bb_graphics_SetAlpha(0.5f);
        bb_graphics.bb_graphics_DrawImage(strip(256), 0, 0, 0);
        // Red 255 at alpha 0.5 over black gives about 127 or 128.
        int half = pixel(0, 0) >> 16;
        assertTrue(half > 120 && half < 135, "half red: " + half);
        bb_graphics.bb_graphics_SetAlpha(1.0f);
        // The scissor is 2 pixels wide, so only x 50 and 51 can be drawn.
        bb_graphics.bb_graphics_SetScissor(50, 50, 2, 10);
        bb_graphics.bb_graphics_DrawImage(strip(256), 50, 50, 0);
        assertEquals(RED, pixel(51, 50));
        assertEquals(0, pixel(52, 50));
        // Tinting the blue frame by 0,255,0 multiplies its only lit channel by zero, so the pixel
        // stays black.
        bb_graphics.bb_graphics_SetColor(0, 255, 0);
        bb_graphics.bb_graphics_DrawImage(strip(256), 50, 52, 2);
        assertEquals(0, pixel(50, 52));
    }

    @Test
    void missingMediaLoadAsNull() {
        assertNull(bb_graphics.bb_graphics_LoadImage("media/test/none.png", 1, 256));
        assertNull(bb_audio.bb_audio_LoadSound("media/test/none.wav"));
        assertEquals("", bb_app.bb_app_LoadString("media/test/none.txt"));
    }

    @Test
    void aKeyHitCountsOnceForTheWholeUpdate() {
        device.f_input.OnKeyDown(27);
        device.f_input.OnKeyDown(27);
        // Two downs without an up count as one hit, and reading the count does not reset it.
        assertEquals(1, bb_input.bb_input_KeyHit(27));
        assertEquals(1, bb_input.bb_input_KeyHit(27));
        device.Step();
        // After a device step the count is back to 0.
        assertEquals(0, bb_input.bb_input_KeyHit(27));
        device.f_input.OnKeyUp(27);
        device.f_input.OnKeyDown(27);
        assertEquals(1, bb_input.bb_input_KeyHit(27));
        device.f_input.OnKeyDown(384);
        device.f_input.OnMouseMove(12, 34);
        assertEquals(1, bb_input.bb_input_TouchDown(0));
        assertEquals(34.0f, bb_input.bb_input_MouseY());
    }
}
