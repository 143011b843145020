/*
 * Runs the options screen for one frame and draws its text and selection crosses at any horizontal
 * offset, so the page can slide against the main menu and credits pages. MenuOptions is the
 * per-frame entry point and shares every bit of state through bb_globals: the sweep flags set when
 * a drag is released are acted on at the start of the next call, which turns them into a timed
 * slide driven by gCurrentMenuPos and gGameMenuStartTime. While a slide runs, the page is drawn at
 * a decaying offset until gScrollTime elapses and gGameState takes the requested value. At rest,
 * clicks on the cross boxes toggle music, sound and language, and each change restarts the 400 ms
 * cross animation drawn by DrawOptionsCrosses.
 */
package com.galmelio.battleship;

/**
 * Has only static methods and no fields of its own, so every value read or written here lives in
 * bb_globals.
 */
class bb_menuoptions {
    /**
     * Draws all option labels shifted right by t_offset pixels, so callers can slide the page; 0
     * draws it at rest and a negative value moves it left.
     */
    public static void bb_menuoptions_DrawOptionsMenuText(int t_offset) {
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        // Centers the title on the shifted middle of the screen: with gResX 800, offset 0 and a
        // 200 px wide string, x = 400 - 100 = 300.
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(25), (bb_globals.bb_globals_gResX / 2 + t_offset) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(25)) / 2.0f, 10.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(71), bb_globals.bb_globals_gResX / 2 + t_offset, 60.0f, 2);
        // Section headings sit 30 px from the page's left edge at fixed rows 105, 220 and 335, one
        // row per option group.
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(72), t_offset + 30, 105.0f);
        // Each choice label sits 40 px to the right of its button's cross position, so moving a
        // button's gRes coordinates moves its label with it.
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(73), bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(77), bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(78), t_offset + 30, 220.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(79), bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(80), bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(98), t_offset + 30, 335.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(99), bb_globals.bb_globals_gResMenuOptionsButtonLangEnX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonLangEnY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(100), bb_globals.bb_globals_gResMenuOptionsButtonLangDeX + t_offset + 40, bb_globals.bb_globals_gResMenuOptionsButtonLangDeY);
    }

    /**
     * Draws one cross per option group (music, sound, language) over the currently selected
     * choice; t_diffTime is milliseconds since the last change and picks the animation frame, and
     * passing 1000 always draws the settled frame 3.
     */
    public static void bb_menuoptions_DrawOptionsCrosses(int t_diffTime, int t_offset) {
        int t_animState;
        // For the first 400 ms the frame is t_diffTime / 100 in whole hundreds, so 0..99 ms shows
        // frame 0 and 250 ms shows frame 2.
        if (t_diffTime < 400) {
            t_animState = t_diffTime / 100;
            // Only the group whose changed flag is set plays the animation; the other groups show
            // the final frame 3 at once.
            if (!bb_globals.bb_globals_gSelectedMusicOptionChanged) {
                t_animState = 3;
            }
            if (bb_globals.bb_globals_gMusicEnabled) {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY, 0.0f, 1.0f, 1.0f, t_animState);
            } else {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY, 0.0f, 1.0f, 1.0f, t_animState);
            }
            // The frame is recomputed for each group because the previous group may have forced it
            // to 3.
            t_animState = t_diffTime / 100;
            if (!bb_globals.bb_globals_gSelectedSoundOptionChanged) {
                t_animState = 3;
            }
            if (bb_globals.bb_globals_gSoundEnabled) {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY, 0.0f, 1.0f, 1.0f, t_animState);
            } else {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY, 0.0f, 1.0f, 1.0f, t_animState);
            }
            t_animState = t_diffTime / 100;
            if (!bb_globals.bb_globals_gSelectedLanguageOptionChanged) {
                t_animState = 3;
            }
            // Any LANGUAGE other than exactly "en" places the cross on the De button.
            if (bb_globals.bb_globals_LANGUAGE.compareTo("en") == 0) {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonLangEnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonLangEnY, 0.0f, 1.0f, 1.0f, t_animState);
            } else {
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonLangDeX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonLangDeY, 0.0f, 1.0f, 1.0f, t_animState);
            }
            return;
        }
        // Once 400 ms have passed the changed flags are cleared, so later calls draw static
        // crosses; because callers passing 1000 also land here, any slide redraw clears a pending
        // animation too.
        bb_globals.bb_globals_gSelectedMusicOptionChanged = false;
        bb_globals.bb_globals_gSelectedSoundOptionChanged = false;
        bb_globals.bb_globals_gSelectedLanguageOptionChanged = false;
        if (bb_globals.bb_globals_gMusicEnabled) {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY, 0.0f, 1.0f, 1.0f, 3);
        } else {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY, 0.0f, 1.0f, 1.0f, 3);
        }
        if (bb_globals.bb_globals_gSoundEnabled) {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY, 0.0f, 1.0f, 1.0f, 3);
        } else {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY, 0.0f, 1.0f, 1.0f, 3);
        }
        if (bb_globals.bb_globals_LANGUAGE.compareTo("en") == 0) {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonLangEnX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonLangEnY, 0.0f, 1.0f, 1.0f, 3);
        } else {
            bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19), bb_globals.bb_globals_gResMenuOptionsButtonLangDeX + t_offset, bb_globals.bb_globals_gResMenuOptionsButtonLangDeY, 0.0f, 1.0f, 1.0f, 3);
        }
    }

    /**
     * Called once per frame while this screen is shown; it first turns pending sweep flags into
     * slides, then either advances a running slide or, when none runs, handles dragging and the
     * clickable options.
     */
    public static void bb_menuoptions_MenuOptions() {
        bb_globals.bb_globals_gActiveGUI = bb_globals.bb_globals_gOptionsGUI;
        // The frame is cleared to black before any page image is drawn, so areas no page covers
        // stay black.
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        int t_diffTime;
        // A drag released past the threshold on the previous frame commits here: the slide toward
        // the neighboring page starts from where the drag left the pages.
        if (bb_globals.bb_globals_gSweepBackToPreviousPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            // A negative sweep (dragged left) targets state 3 with the main menu page coming in
            // from the right; for gResX 800 and a sweep of -200, the position is 600, which places
            // this page at -800 + 600 = -200, exactly where the drag drew it.
            if (bb_globals.bb_globals_gSweepValue < 0) {
                bb_globals.bb_globals_gRequestedGameState = 3;
                bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue;
            } else {
                // A positive sweep targets state 7; for a sweep of 200 the position is 800 - 200 =
                // 600, so this page starts at 800 - 600 = 200 and the credits page at -600.
                bb_globals.bb_globals_gRequestedGameState = 7;
                bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX - bb_globals.bb_globals_gSweepValue;
            }
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            // Clearing both flags and the sweep value makes this block run only once per release.
            bb_globals.bb_globals_gSweepValue = 0;
            // Every slide lasts 400 ms measured from the timer just reset.
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // A short released drag slides this page back to rest: the position is the negated sweep,
        // so a sweep of 100 gives -100 and the page is first drawn at 100, where the drag left it.
        if (bb_globals.bb_globals_gSweepBackToCurrentPage) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = -bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 5;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // When no transition runs and the requested state is anything but 5, a slide starts from a
        // full screen width with a fresh timer.
        if (bb_globals.bb_globals_gRequestedGameState != 5 && !bb_globals.bb_globals_gGameStateChangeTriggered) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
        }
        if (bb_globals.bb_globals_gGameStateChangeTriggered) {
            // State 5 is the one this method settles into; the offset decays toward 0 and the page
            // is drawn at rest when time runs out.
            if (bb_globals.bb_globals_gRequestedGameState == 5) {
                // After gScrollTime ms the state is committed and the timer restarts, so the cross
                // animation and the 400 ms click lockout below count from the moment the page
                // settles.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), 0.0f, 0.0f, 0);
                    bb_menuoptions_DrawOptionsMenuText(0);
                    bb_menuoptions_DrawOptionsCrosses(1000, 0);
                    return;
                }
                // The offset shrinks by 30% each frame and truncates toward zero: 600, 420, 294,
                // 205, ... reaching 0 within a few dozen frames, so motion depends on frame rate
                // while the end time depends on gScrollTime.
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                // A positive offset means this page is left of rest with the main menu page to its
                // right; a negative one means it is right of rest with the credits page to its
                // left.
                if (bb_globals.bb_globals_gCurrentMenuPos > 0) {
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gCurrentMenuPos);
                } else {
                    // With a negative offset the credits page is placed one screen width to the
                    // left of this page; offset 0 also lands here, drawing the credits page fully
                    // off screen.
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menucredits.bb_menucredits_DrawCreditsMenuText(-bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                    bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gCurrentMenuPos);
                }
            } else if (bb_globals.bb_globals_gRequestedGameState == 3) {
                // On completion the main menu page is drawn at rest and the swoosh flag is cleared
                // so the next slide can play it again.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }
                // The swoosh plays once per slide, only when sound is on, and the flag keeps later
                // frames of the same slide silent.
                if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = true;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                // This page is drawn one screen width left of the main menu page, which sits at
                // the decaying offset; as the offset reaches 0 the main menu page reaches rest and
                // this page leaves to the left.
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menuoptions_DrawOptionsCrosses(1000, (-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions_DrawOptionsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gCurrentMenuPos);
            } else if (bb_globals.bb_globals_gRequestedGameState == 7) {
                // Mirrors the state 3 branch, with the credits page as the target.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), 0.0f, 0.0f, 0);
                    bb_menucredits.bb_menucredits_DrawCreditsMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }
                if (bb_globals.bb_globals_gSoundEnabled && !bb_globals.bb_globals_gSwooshSoundPlayed) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = true;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos * 0.7f);
                // This page is drawn at gResX minus the offset, sliding out to the right while the
                // credits page comes to rest from the left.
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menucredits.bb_menucredits_DrawCreditsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
            }
        }
        // Drag and click handling runs only when no slide is active; each branch draws this page
        // at the sweep offset together with the neighbor being revealed.
        if (!bb_globals.bb_globals_gGameStateChangeTriggered) {
            // The ±5 px dead zone keeps a small drag from moving pages; a press inside it falls
            // through to the resting branch, where clicks are handled.
            if (bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue > 5) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits.bb_menucredits_DrawCreditsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else if (bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue < -5) {
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && (-bb_globals.bb_globals_gSweepValue) >= bb_globals.bb_globals_gResX / 5) {
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue >= bb_globals.bb_globals_gResX / 5) {
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits.bb_menucredits_DrawCreditsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue > 5 && bb_globals.bb_globals_gSweepValue < bb_globals.bb_globals_gResX / 5) {
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menucredits.bb_menucredits_DrawCreditsMenuText((-bb_globals.bb_globals_gResX) + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else if (!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue < -5 && (-bb_globals.bb_globals_gSweepValue) < bb_globals.bb_globals_gResX / 5) {
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
                bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gSweepValue);
            } else {
                // On screens wider than 1.6 the neighboring page images are also drawn one screen
                // width to each side of this page.
                if (bb_globals.bb_globals_gAspectRatio > 1.6f) {
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gResX, 0.0f, 0);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX, 0.0f, 0);
                }
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), 0.0f, 0.0f, 0);
                // The GUI is made fully opaque and event-enabled only here, so it is active only
                // while the page is at rest, and it is updated before it is painted.
                bb_globals.bb_globals_gActiveGUI.f_alpha = 1.0f;
                bb_globals.bb_globals_gActiveGUI.f_canHandleEvents = true;
                bb_globals.bb_globals_gOptionsGUI.m_update();
                bb_globals.bb_globals_gOptionsGUI.m_paint2();
                // Time since the last change or arrival drives the cross animation and the click
                // lockout that follows.
                t_diffTime = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime;
                bb_menuoptions_DrawOptionsMenuText(0);
                bb_menuoptions_DrawOptionsCrosses(t_diffTime, 0);
                // Clicks are ignored for 400 ms after arrival or after any change, which also
                // stops one held press from toggling repeatedly.
                if (bb_globals.bb_globals_gIsMousePressed && t_diffTime > 400) {
                    // Hit tests use the inclusive box from a button's position to position plus
                    // the cross size, without any offset, which matches the page drawn at offset
                    // 0; each test also requires that choice not to be selected already, so
                    // clicking the current choice does nothing.
                    if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY + bb_globals.bb_globals_gResCrossAnimHeight && !bb_globals.bb_globals_gMusicEnabled) {
                        bb_globals.bb_globals_gMusicEnabled = true;
                        // Music is switched by volume alone, 1.0 for on and 0.0 for off.
                        bb_audio.bb_audio_SetMusicVolume(1.0f);
                        bb_globals.bb_globals_gSelectedMusicOptionChanged = true;
                        // Restarting the timer replays the cross animation for the changed group
                        // and restarts the click lockout.
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    } else if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gMusicEnabled) {
                        bb_globals.bb_globals_gMusicEnabled = false;
                        bb_audio.bb_audio_SetMusicVolume(0.0f);
                        bb_globals.bb_globals_gSelectedMusicOptionChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    } else if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY + bb_globals.bb_globals_gResCrossAnimHeight && !bb_globals.bb_globals_gSoundEnabled) {
                        // The flag is set before the check below, so turning sound on plays the
                        // click sound.
                        bb_globals.bb_globals_gSoundEnabled = true;
                        bb_globals.bb_globals_gSelectedSoundOptionChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    } else if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSoundEnabled) {
                        // The flag is cleared before the check below, so turning sound off plays
                        // no click sound.
                        bb_globals.bb_globals_gSoundEnabled = false;
                        bb_globals.bb_globals_gSelectedSoundOptionChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    } else if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonLangEnX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonLangEnX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonLangEnY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonLangEnY + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_LANGUAGE.compareTo("en") != 0) {
                        // LANGUAGE is set before InitLanguages runs, so that call sees the new
                        // code; the labels drawn on later frames come from gLanguage.
                        bb_globals.bb_globals_LANGUAGE = "en";
                        bb_language.bb_language_InitLanguages();
                        bb_globals.bb_globals_gSelectedLanguageOptionChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    } else if (bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuOptionsButtonLangDeX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuOptionsButtonLangDeX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuOptionsButtonLangDeY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuOptionsButtonLangDeY + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_LANGUAGE.compareTo("de") != 0) {
                        // Mirrors the English branch with "de".
                        bb_globals.bb_globals_LANGUAGE = "de";
                        bb_language.bb_language_InitLanguages();
                        bb_globals.bb_globals_gSelectedLanguageOptionChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2), 0, 0);
                        }
                    }
                }
            }
        }
    }
}
