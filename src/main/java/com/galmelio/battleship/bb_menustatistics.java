/*
 * Renders the statistics page and runs its horizontal slide transitions and drag gesture, once per
 * frame. The text drawer lays out a title, a top-five table per difficulty, game counts and win
 * rates, all shifted by one horizontal offset so the page can be drawn mid-slide. The frame
 * routine reads and writes shared globals. Drag flags set on release are consumed on the next call
 * to start a timed transition. During it, this page, the image 12 page and the image 11 page are
 * drawn side by side at offsets that shrink each frame, until the elapsed time reaches the scroll
 * time and the game state is switched.
 */
package com.galmelio.battleship;

class bb_menustatistics {
    /**
     * Draws all the statistics text with every x coordinate shifted by sweep pixels, so 0 places
     * it at rest and a positive value moves it right; alpha comes from the shared global, so
     * callers control fading through it.
     */
    public static void bb_menustatistics_DrawStatisticsMenuText(int sweep) {
        String winRateEasy;
        String winRateMedium;
        String winRateHard;
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(25), (bb_globals.bb_globals_gResX / 2 + sweep) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(25)) / 2.0f, 10.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(83), bb_globals.bb_globals_gResX / 2 + sweep, 60.0f, 2);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(84), bb_globals.bb_globals_gResX / 2 + sweep, 110.0f, 2);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(8), 100 + sweep, 140.0f, 2);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(9), 180 + sweep, 140.0f, 2);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(10), 260 + sweep, 140.0f, 2);
        // Five ranked rows, indexes 0 to 4, spaced 20 pixels apart from y 160, so the last sits at
        // y 240; each column reads the same index from its own difficulty's high-score list.
        int row = 0;
        while (row <= 4) {
            String rank = String.valueOf(row + 1) + ".";
            String easy = String.valueOf(bb_globals.bb_globals_gHighscoreEasy.m_Get(row));
            String medium = String.valueOf(bb_globals.bb_globals_gHighscoreMedium.m_Get(row));
            String hard = String.valueOf(bb_globals.bb_globals_gHighscoreHard.m_Get(row));
            bb_globals.bb_globals_gFontTiny2.m_DrawText(rank, 60 + sweep, (row * 20) + 160, 3);
            bb_globals.bb_globals_gFontTiny2.m_DrawText(easy, sweep + 100, (row * 20) + 160, 2);
            bb_globals.bb_globals_gFontTiny2.m_DrawText(medium, sweep + 180, (row * 20) + 160, 2);
            bb_globals.bb_globals_gFontTiny2.m_DrawText(hard, sweep + 260, (row * 20) + 160, 2);
            row++;
        }
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(85), sweep + 200, 300.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(String.valueOf(bb_globals.bb_globals_gPlayedGamesEasy), sweep + 220, 300.0f, 1);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(86), sweep + 200, 320.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(String.valueOf(bb_globals.bb_globals_gPlayedGamesMedium), sweep + 220, 320.0f, 1);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(87), sweep + 200, 340.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(String.valueOf(bb_globals.bb_globals_gPlayedGamesHard), sweep + 220, 340.0f, 1);
        // No games gives a dash, so the division below never divides by zero; an exact match is
        // written as 100% directly; otherwise the float percentage is truncated by the int cast,
        // so 2 wins of 3 games gives 200 / 3 = 66.67 and shows 66%.
        if (bb_globals.bb_globals_gPlayedGamesEasy == 0) {
            winRateEasy = "-";
        } else if (bb_globals.bb_globals_gPlayedGamesEasy == bb_globals.bb_globals_gWonGamesEasy) {
            winRateEasy = "100%";
        } else {
            winRateEasy = String.valueOf((int)((bb_globals.bb_globals_gWonGamesEasy * 100.0f) / bb_globals.bb_globals_gPlayedGamesEasy)) + "%";
        }
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(88), sweep + 200, 380.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(winRateEasy, sweep + 220, 380.0f, 1);
        // The medium and hard rates follow the same three cases as the easy rate.
        if (bb_globals.bb_globals_gPlayedGamesMedium == 0) {
            winRateMedium = "-";
        } else if (bb_globals.bb_globals_gPlayedGamesMedium == bb_globals.bb_globals_gWonGamesMedium) {
            winRateMedium = "100%";
        } else {
            winRateMedium = String.valueOf((int)((bb_globals.bb_globals_gWonGamesMedium * 100.0f) / bb_globals.bb_globals_gPlayedGamesMedium)) + "%";
        }
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(89), sweep + 200, 400.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(winRateMedium, sweep + 220, 400.0f, 1);
        if (bb_globals.bb_globals_gPlayedGamesHard == 0) {
            winRateHard = "-";
        } else if (bb_globals.bb_globals_gPlayedGamesHard == bb_globals.bb_globals_gWonGamesHard) {
            winRateHard = "100%";
        } else {
            winRateHard = String.valueOf((int)((bb_globals.bb_globals_gWonGamesHard * 100.0f) / bb_globals.bb_globals_gPlayedGamesHard)) + "%";
        }
        bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(90), sweep + 200, 420.0f, 3);
        bb_globals.bb_globals_gFontTiny2.m_DrawText(winRateHard, sweep + 220, 420.0f, 1);
    }

    /**
     * Called each frame on the statistics page; each step may change transition globals that later
     * steps read, so their order matters.
     */
    public static void bb_menustatistics_MenuStatistics() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // A release past the threshold, flagged at the bottom on an earlier frame, starts the
        // slide to state 4; the offset starts at the distance still to travel, so with resX 480
        // and sweepValue 200 it is 280, and the first drawing puts image 12 at -280 and the stats
        // page at 200, where the drag left them.
        if (bb_globals.bb_globals_gSweepBackToPreviousPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX - bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 4;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // A short release starts the snap back to this page (state 6); the offset starts at the
        // drag distance so the first frame matches the drag, and both flags and sweepValue are
        // cleared so the request is consumed once.
        if (bb_globals.bb_globals_gSweepBackToCurrentPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 6;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // Any requested state other than 6, with no transition running, starts a full-width slide
        // from offset resX; requested 6 with nothing triggered means the page is at rest.
        if (bb_globals.bb_globals_gRequestedGameState != 6 && !bb_globals.bb_globals_gGameStateChangeTriggered) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
        }
        // Each branch ends on time, not position: once Millisecs minus the start time reaches
        // gScrollTime (400 ms after a drag), the state is switched and the destination is drawn at
        // 0, whatever offset remains.
        if (bb_globals.bb_globals_gGameStateChangeTriggered) {
            if (bb_globals.bb_globals_gRequestedGameState == 4) {
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    // The destination page is drawn on the switching frame too, so that frame is
                    // not left black after the clear.
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), 0.0f, 0.0f, 0);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(0);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, 0);
                    // Reset so the next transition can play its sound.
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                } else {
                    // The swoosh plays once per transition; gSwooshSoundPlayed blocks repeats on
                    // later frames.
                    if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                        bb_globals.bb_globals_gSwooshSoundPlayed = true;
                    }
                    // Each frame keeps 70% of the offset, truncated to int, so it eases out: 480,
                    // 336, 235, 164, 114, and so on, while 1 drops to 0.
                    bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                    // The stats page slides out to the right as the image 12 page comes in from
                    // the left, their left edges staying resX apart.
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, -bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                }
            } else if (bb_globals.bb_globals_gRequestedGameState == 6) {
                // Snap back: the stats page returns from its dragged offset to 0, with the image
                // 12 page trailing one screen to its left, and no sound plays.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), 0.0f, 0.0f, 0);
                    bb_menustatistics_DrawStatisticsMenuText(0);
                    return;
                } else {
                    bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gCurrentMenuPos);
                }
            } else if (bb_globals.bb_globals_gRequestedGameState == 3) {
                // Three pages stand side by side: image 11 at minus the offset, image 12 one
                // screen to its right and stats two screens right. The whole row moves right until
                // image 11 rests at 0; with offset resX at the start, image 12 fills the screen
                // and stats sits just past its right edge.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                } else {
                    if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                        bb_globals.bb_globals_gSwooshSoundPlayed = true;
                    }
                    bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), (bb_globals.bb_globals_gResX * 2) - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menustatistics_DrawStatisticsMenuText((bb_globals.bb_globals_gResX * 2) - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
                }
            }
        }
        // With no transition running the page follows the drag; only a positive sweepValue moves
        // it.
        if (!bb_globals.bb_globals_gGameStateChangeTriggered) {
            // While held, the stats page is drawn at the drag offset, with the image 12 page resX
            // pixels to its left filling the gap.
            if (bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue > 0) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, (-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue >= bb_globals.bb_globals_gResX / 5) {
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, (-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gSweepValue);
            } else if (bb_globals.bb_globals_gIsMousePressed || bb_globals.bb_globals_gSweepValue <= 0 || bb_globals.bb_globals_gSweepValue >= bb_globals.bb_globals_gResX / 5) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), 0.0f, 0.0f, 0);
                bb_menustatistics_DrawStatisticsMenuText(0);
            } else {
                // Released short of the threshold (0 < sweepValue < resX / 5): flag the snap back
                // for the next call and draw the drag position meanwhile.
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, (-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gSweepValue);
            }
        }
    }
}
