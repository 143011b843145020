/*
 * Runs the opening sequence, drawing one frame per call, timed from gGameStartTime. The splash
 * image and language string 25 fade in over the first second and hold until 3 s. During the hold,
 * bb_init_Initialize runs exactly once. The splash fades out by 4 s, and image 11 with the menu
 * text fades in by 5 s. After that, the game state switches to 3 and the splash is discarded.
 * gFirstCall and gIsLoadingInitialized are shared flags that make the timer start and the
 * initialisation happen once.
 */
package com.galmelio.battleship;

class bb_loadscreen {
    public static void bb_loadscreen_LoadScreen() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // Only the first call records the start time; later calls measure elapsed time from it.
        if (bb_globals.bb_globals_gFirstCall) {
            bb_globals.bb_globals_gFirstCall = false;
            bb_globals.bb_globals_gGameStartTime = bb_app.bb_app_Millisecs();
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime < 1000) {
            // Fade-in over one second; e.g. 250 ms gives alpha 0.25.
            bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime) / 1000.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gSplashScreen, 0.0f, 0.0f, 0);
            // The string is drawn centred horizontally at half of gResX, 80 pixels down.
            bb_globals.bb_globals_gFontSmall.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(25), bb_globals.bb_globals_gResX / 2, 80.0f, 2);
        } else {
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime < 3000) {
                bb_globals.bb_globals_gAlpha = 1.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gSplashScreen, 0.0f, 0.0f, 0);
                bb_globals.bb_globals_gFontSmall.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(25), bb_globals.bb_globals_gResX / 2, 80.0f, 2);
                // Initialisation runs inside the full-alpha hold, so the heavy work happens while
                // the splash is fully visible.
                if (!bb_globals.bb_globals_gIsLoadingInitialized) {
                    bb_globals.bb_globals_gIsLoadingInitialized = true;
                    bb_init.bb_init_Initialize();
                }
            } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime < 4000) {
                // Fade-out; e.g. 3500 ms gives 1 − 500/1000 = 0.5.
                bb_globals.bb_globals_gAlpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime - 3000) / 1000.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gSplashScreen, 0.0f, 0.0f, 0);
                bb_globals.bb_globals_gFontSmall.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(25), bb_globals.bb_globals_gResX / 2, 80.0f, 2);
            } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime < 5000) {
                // The menu background fades in; e.g. 4250 ms gives 0.25.
                bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime - 4000) / 1000.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(0);
            } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameStartTime < 5000) {
                bb_globals.bb_globals_gAlpha = 1.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(0);
            } else {
                bb_globals.bb_globals_gGameState = 3;
                bb_globals.bb_globals_gRequestedGameState = 3;
                // The splash image is released here; this final branch no longer draws it.
                bb_globals.bb_globals_gSplashScreen.m_Discard();
                // Resetting to 0 lets the menu's timed fades stamp a fresh start on their next
                // call.
                bb_globals.bb_globals_gGameMenuStartTime = 0;
                bb_globals.bb_globals_gAlpha = 1.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(0);
            }
        }
    }
}
