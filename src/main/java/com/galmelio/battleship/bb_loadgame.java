/*
 * Draws one frame of a half-second cross-fade, timed from gGameMenuStartTime. For the first 250 ms
 * it clears the screen and fades out image 12 in one-player mode or image 13 in two-player mode,
 * along with the menu GUI. Over the next 250 ms it fades in image 6. After 500 ms it sets both the
 * current and requested game state to 10 and draws image 6 at full alpha. It must be called once
 * per frame.
 */
package com.galmelio.battleship;

class bb_loadgame {
    public static void bb_loadgame_LoadGame() {
        // A start time of 0 means the fade has not begun, so the first call stamps the clock.
        if (bb_globals.bb_globals_gGameMenuStartTime == 0) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 250) {
            bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
            // Alpha falls linearly from 1 to 0; e.g. 100 ms in gives 1 − 100/250 = 0.6.
            bb_globals.bb_globals_gAlpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime) / 250.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            if (!bb_globals.bb_globals_gTwoPlayerMode) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), 0.0f, 0.0f, 0);
            } else {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), 0.0f, 0.0f, 0);
            }
            // The active GUI takes the same alpha, so its widgets fade with the background.
            bb_globals.bb_globals_gActiveGUI.f_alpha = bb_globals.bb_globals_gAlpha;
            bb_globals.bb_globals_gMenuGUI.m_update();
            bb_globals.bb_globals_gMenuGUI.m_paint2();
            return;
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 500) {
            // Alpha rises from 0 to 1; e.g. 400 ms in gives (400 − 250)/250 = 0.6.
            bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime - 250) / 250.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
            return;
        }
        bb_globals.bb_globals_gGameState = 10;
        bb_globals.bb_globals_gRequestedGameState = 10;
        bb_globals.bb_globals_gAlpha = 1.0f;
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
    }
}
