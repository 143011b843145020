/*
 * The game's application class: it fills the bb_app_App callbacks with start-up loading,
 * per-update input handling, saving on suspend and per-frame drawing. m_OnCreate builds the debug
 * list and runs the resolution, load-screen, statistics and language set-up. m_OnUpdate clears
 * that list and runs the controls. m_OnRender sets up a shaken, scaled view and draws the screen
 * chosen by bb_globals_gGameState. All shared state lives in bb_globals, so the callbacks exchange
 * data only through those fields.
 */
package com.galmelio.battleship;

class bb__Battleships extends bb_app_App {
    @Override
    public bb__Battleships g_new() {
        // Installs a new bb_app_AppDevice bound to this app in bb_app.bb_app_device.
        super.g_new();
        return this;
    }

    @Override
    public int m_OnCreate() {
        // The debug list is created here, not in bbInit, and it must exist before m_OnUpdate
        // clears it.
        bb_globals.bb_globals_gDebugList = (new bb_list_List()).g_new();
        bb_globals.bb_globals_gIsLoadingInitialized = false;
        bb_utils.bb_utils_CheckForResolution();
        bb_init.bb_init_InitLoadScreen();
        bb_utils.bb_utils_LoadStatistics();
        bb_language.bb_language_InitLanguages();
        // Asks the device for 30 updates per second.
        bb_app.bb_app_SetUpdateRate(30);
        return 0;
    }

    @Override
    public int m_OnUpdate() {
        // Debug entries last for one update, because the list is emptied before the controls run.
        bb_globals.bb_globals_gDebugList.m_Clear();
        bb_controls.bb_controls_Controls();
        return 0;
    }

    @Override
    public int m_OnSuspend() {
        // Statistics are saved every time the app is suspended, while resuming does nothing.
        bb_utils.bb_utils_SaveStatistics();
        return 0;
    }

    @Override
    public int m_OnResume() {
        return 0;
    }

    @Override
    public int m_OnRender() {
        // The start time is taken here and the end time after PopMatrix, so the interval covers
        // clearing, screen drawing and the matrix work.
        bb_globals.bb_globals_gLoopTimeStart = bb_app.bb_app_Millisecs();
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // The scissor uses the translation without the shake, so while shaking, content moved past
        // the unshaken area is clipped. For example, a translation of (10, 0), a resolution of 800
        // by 480 and a scale of 1.5 give a 1200 by 720 rectangle at (10, 0).
        bb_graphics.bb_graphics_SetScissor(bb_globals.bb_globals_gTranslateX, bb_globals.bb_globals_gTranslateY, bb_globals.bb_globals_gResX * bb_globals.bb_globals_gScaleRatioX, bb_globals.bb_globals_gResY * bb_globals.bb_globals_gScaleRatioY);
        // Paired with PopMatrix after the dispatch, so the translate and scale apply only to this
        // frame's screen drawing.
        bb_graphics.bb_graphics_PushMatrix();
        // The translation comes before the scale, so the offset stays in screen pixels and is not
        // multiplied by the scale ratio.
        bb_graphics.bb_graphics_Translate(bb_globals.bb_globals_gTranslateX + bb_globals.bb_globals_gShakeX, bb_globals.bb_globals_gTranslateY + bb_globals.bb_globals_gShakeY);
        bb_graphics.bb_graphics_Scale(bb_globals.bb_globals_gScaleRatioX, bb_globals.bb_globals_gScaleRatioY);
        // Render the screen belonging to the current game state
        int t_gameState = bb_globals.bb_globals_gGameState;
        // States 12 and 13 are tested before 8, but each test is an exact match, so the order does
        // not matter. A state with no branch draws nothing beyond the black clear.
        if (t_gameState == 1) {
            bb_loadscreen.bb_loadscreen_LoadScreen();
        } else if (t_gameState == 2) {
            bb_loadmenu.bb_loadmenu_LoadMenu();
        } else if (t_gameState == 3) {
            bb_mainmenu.bb_mainmenu_MainMenu();
        } else if (t_gameState == 4) {
            bb_menuoneplayer.bb_menuoneplayer_MenuOnePlayer();
        } else if (t_gameState == 5) {
            bb_menuoptions.bb_menuoptions_MenuOptions();
        } else if (t_gameState == 6) {
            bb_menustatistics.bb_menustatistics_MenuStatistics();
        } else if (t_gameState == 7) {
            bb_menucredits.bb_menucredits_MenuCredits();
        } else if (t_gameState == 12) {
            bb_fleetpositioning.bb_fleetpositioning_FleetPositioningFadeIn();
        } else if (t_gameState == 13) {
            bb_fleetpositioning.bb_fleetpositioning_FleetPositioning();
        } else if (t_gameState == 8) {
            bb_loadgame.bb_loadgame_LoadGame();
        } else if (t_gameState == 9) {
            bb_gamemain.bb_gamemain_OnePlayerFadeOutToGame();
        } else if (t_gameState == 10) {
            bb_gamemain.bb_gamemain_GameMain();
            // Only state 10 also passes the current mouse position to bb_utils_PointToHex, after
            // the game screen is drawn.
            bb_utils.bb_utils_PointToHex(bb_globals.bb_globals_gCurrentMouseX, bb_globals.bb_globals_gCurrentMouseY);
        } else if (t_gameState == 11) {
            bb_gamemain.bb_gamemain_GameFadeOutToMenu();
        } else if (t_gameState == 14) {
            bb_fleetpositioning.bb_fleetpositioning_FleetPositioningFadeOutToMenu();
        } else if (t_gameState == 15) {
            bb_fleetpositioning.bb_fleetpositioning_FleetPositioningFadeOutToGame();
        }
        bb_graphics.bb_graphics_PopMatrix();
        bb_globals.bb_globals_gLoopTimeEnd = bb_app.bb_app_Millisecs();
        bb_utils.bb_utils_UpdateFPS();
        return 0;
    }
}
