/*
 * Draws one frame of a half-second cross-fade timed from gGameMenuStartTime, clearing the screen
 * each time. Image 6 fades out over the first 250 ms. Image 11 and the menu text then fade in over
 * the next 250 ms. Once 500 ms have passed, the current and requested game state are both set to
 * 3.
 */
package com.galmelio.battleship;

class bb_loadmenu {
    public static void bb_loadmenu_LoadMenu() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // A zero start time marks a fade that has not begun, so this call records the clock.
        if (bb_globals.bb_globals_gGameMenuStartTime == 0) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 250) {
            // Linear fade-out; e.g. 50 ms in gives 1 − 50/250 = 0.8.
            bb_globals.bb_globals_gAlpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime) / 250.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
        } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 500) {
            // Linear fade-in offset by 250 ms; e.g. 300 ms gives 50/250 = 0.2.
            bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime - 250) / 250.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
            bb_mainmenu.bb_mainmenu_DrawMenuText(0);
        } else {
            // From here on, each call draws the menu at full alpha with the state already
            // switched.
            bb_globals.bb_globals_gGameState = 3;
            bb_globals.bb_globals_gRequestedGameState = 3;
            bb_globals.bb_globals_gAlpha = 1.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
            bb_mainmenu.bb_mainmenu_DrawMenuText(0);
        }
    }
}
