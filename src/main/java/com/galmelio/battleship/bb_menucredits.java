/*
 * Draws and animates the credits page of a menu whose pages sit side by side and slide
 * horizontally between each other. Each call of the menu function is one frame. It clears the
 * screen and turns any pending sweep flag into a timed transition. During a transition it eases a
 * shared offset in bb_globals towards zero, draws the neighbouring pages at fixed multiples of the
 * screen width from that offset, and commits gGameState once gScrollTime milliseconds have passed.
 * When no transition runs, the page follows a horizontal drag held in gSweepValue, and a release
 * sets the flag that the next call reads.
 */
package com.galmelio.battleship;

class bb_menucredits {
    /**
     * Draws the three credit lines shifted horizontally by x pixels, so the same layout serves
     * both the page at rest (0) and any sliding offset. The title is centred by subtracting half
     * its measured width. The other two lines use the same centre x and pass 2 to m_DrawText. The
     * global alpha is set first, so it also applies to anything drawn afterwards.
     */
    public static void bb_menucredits_DrawCreditsMenuText(int bb_menucredits_x) {
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(25), (bb_globals.bb_globals_gResX / 2 + bb_menucredits_x) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(25)) / 2.0f, 10.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(81), bb_globals.bb_globals_gResX / 2 + bb_menucredits_x, 60.0f, 2);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(82), bb_globals.bb_globals_gResX / 2 + bb_menucredits_x, 120.0f, 2);
    }

    /**
     * Draws one frame of the credits page and is meant to be called every frame while it is shown.
     * What it draws depends on flags that it and other calls leave in bb_globals.
     */
    public static void bb_menucredits_MenuCredits() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // A release past the threshold on an earlier frame starts the slide to state 5. An offset
        // of resX + gSweepValue puts the options page where the drag left it: with resX 800 and a
        // sweep of -300 it starts at 500. The flags and the sweep are cleared so this runs once,
        // and it precedes the transition block so the slide starts this frame.
        if (bb_globals.bb_globals_gSweepBackToPreviousPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 5;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // A short release snaps back to state 7. The offset -gSweepValue is positive, e.g. 100 for
        // a sweep of -100, so the credits page starts at -100, where it was last drawn, and slides
        // right to 0.
        if (bb_globals.bb_globals_gSweepBackToCurrentPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = -bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 7;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // Starts a full-width transition when another state was requested and none is running. The
        // sweep blocks above have already set the trigger, so they skip this.
        if (bb_globals.bb_globals_gRequestedGameState != 7 && !bb_globals.bb_globals_gGameStateChangeTriggered) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
        }
        if (bb_globals.bb_globals_gGameStateChangeTriggered) {
            if (bb_globals.bb_globals_gRequestedGameState == 5) {
                // The switch is timed, not tied to the offset. The offset shrinks per frame, so
                // 800 becomes 560, 392, 274 and reaches 0 after about nineteen frames; any
                // remainder at 400 ms is dropped when the final frame is drawn at 0. The return
                // stops the drag block below, which would now run, from drawing the credits page
                // over it.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), 0.0f, 0.0f, 0);
                    bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, 0);
                    bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }
                // The swoosh plays once per transition; the flag is cleared when the slide
                // completes.
                if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = true;
                }
                // Ease the scroll offset towards zero each frame
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                // The options page moves towards 0 while the credits page stays one screen width
                // to its left, so both slide together.
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gCurrentMenuPos);
            } else if (bb_globals.bb_globals_gRequestedGameState == 7) {
                // The snap-back plays no swoosh and leaves gSwooshSoundPlayed unchanged.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), 0.0f, 0.0f, 0);
                    bb_menucredits_DrawCreditsMenuText(0);
                    return;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                // The credits page sits at -offset with the options page one width to its right,
                // so the pair settles with the credits page at 0.
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
            } else if (bb_globals.bb_globals_gRequestedGameState == 3) {
                // Leaving towards state 3 slides a strip of three pages one width apart: credits,
                // options and the image 11 page. It stops when the image 11 page reaches 0. At a
                // starting offset of resX, the options page is at 0.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }
                if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = true;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), (bb_globals.bb_globals_gResX * -2) + bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText((bb_globals.bb_globals_gResX * -2) + bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, (-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gCurrentMenuPos);
            }
        }
        // With no transition running, the page follows the drag. A negative gSweepValue shifts the
        // credits page left by that many pixels and shows the options page at resX + gSweepValue.
        // Zero and positive values are never drawn as an offset.
        if (!bb_globals.bb_globals_gGameStateChangeTriggered) {
            if (bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue < 0) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText(bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue <= (-bb_globals.bb_globals_gResX) / 5) {
                // Released after sweeping at least a fifth of the screen: go back to the previous page
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                // This frame still shows the dragged position, and the next call starts the slide
                // to state 5 from it. With resX 800, any release at -160 or further left lands
                // here.
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText(bb_globals.bb_globals_gSweepValue);
            } else if (bb_globals.bb_globals_gIsMousePressed || bb_globals.bb_globals_gSweepValue >= 0 || (-bb_globals.bb_globals_gSweepValue) >= bb_globals.bb_globals_gResX / 5) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), 0.0f, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText(0);
            } else {
                // Released after a short sweep: snap back to this page
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                // Releases between the threshold and zero land here, e.g. -100 with resX 800. The
                // next call turns this flag into the state 7 snap-back from the drawn position.
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits_DrawCreditsMenuText(bb_globals.bb_globals_gSweepValue);
            }
        }
    }
}
