/*
 * Runs the in-game screen of a single-player match on a hex grid against the computer. It draws
 * the board, portraits, scores and clouds, animates single shots and bomber strikes, books their
 * scores and detects the end of the game. GameMain is called once per frame and branches on
 * gPlayerState, a state machine that fades between the two boards, runs each side's turn and shows
 * the win or loss screen. All state is held in static fields of bb_globals and shared with bb_ai
 * and the menu code. Timers are Millisecs stamps compared every frame, and once-only flags keep
 * sounds from repeating across frames.
 */
package com.galmelio.battleship;

/**
 * Holds only static methods and no fields of its own, so every value read or written here is a
 * static of bb_globals, and the order in which these methods run within a frame decides what ends
 * up on screen.
 */
class bb_gamemain {
    /**
     * Draws the status bar at y 410: image 27 at x 100 with gPlayer1Mood as its frame for the
     * player, and a level-dependent image at x 221 with gPlayer2Mood for the opponent. Each label
     * is centred under its image at y 442 by subtracting half its text width, and both scores are
     * drawn as "$" strings right-aligned at y 414.
     */
    public static void bb_gamemain_DrawFaces() {
        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(27), 100.0f, 410.0f, bb_globals.bb_globals_gPlayer1Mood);
        bb_globals.bb_globals_gFontTiny.m_DrawText2("JACK", 100.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2("JACK") / 2.0f, 442.0f);
        String t_score1 = "$" + String.valueOf(bb_globals.bb_globals_gPlayer1Score);
        String t_score2 = "$" + String.valueOf(bb_globals.bb_globals_gPlayer2Score);
        // Right alignment subtracts the text width from a fixed right edge: a score string 30 px
        // wide starts at x 36 and ends at x 66, so longer scores grow to the left and never run
        // into the portrait at x 100.
        bb_globals.bb_globals_gFontTiny.m_DrawText2(t_score1, 66.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2(t_score1), 414.0f);
        bb_globals.bb_globals_gFontTiny.m_DrawText2(t_score2, 304.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2(t_score2), 414.0f);
        // Level 1, 2 or 3 picks image 24, 25 or 26 and its fixed label for the second slot. All
        // three share frame gPlayer2Mood, and the moods this file assigns are 0, 1 or 2. For any
        // other gSelectedLevel the opponent's slot stays empty while the player's side and both
        // scores are still drawn.
        int t_level = bb_globals.bb_globals_gSelectedLevel;
        if (t_level == 1) {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(24), 221.0f, 410.0f, bb_globals.bb_globals_gPlayer2Mood);
            bb_globals.bb_globals_gFontTiny.m_DrawText2("TED", 221.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2("TED") / 2.0f, 442.0f);
        } else if (t_level == 2) {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(25), 221.0f, 410.0f, bb_globals.bb_globals_gPlayer2Mood);
            bb_globals.bb_globals_gFontTiny.m_DrawText2("JAMES", 221.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2("JAMES") / 2.0f, 442.0f);
        } else if (t_level == 3) {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(26), 221.0f, 410.0f, bb_globals.bb_globals_gPlayer2Mood);
            bb_globals.bb_globals_gFontTiny.m_DrawText2("HANS", 221.0f - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2("HANS") / 2.0f, 442.0f);
        }
    }

    /**
     * Only in expert mode, draws two counters at the top: image 29 at x 30 with the bomber attack
     * count, and image 31 at x 290 with gCurrentMaxShots. Both numbers are drawn at y 45 using
     * alignment mode 2 of the micro font. Outside expert mode the method draws nothing and leaves
     * the colour untouched.
     */
    public static void bb_gamemain_DrawExpertFeatures() {
        if (bb_globals.bb_globals_gExpertMode) {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(29), 30.0f, 43.0f, 0);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(31), 290.0f, 43.0f, 0);
            // The bomber count turns red while a strike is active and is white otherwise. The
            // colour is set back to white right after it so that the shot counter and everything
            // drawn later in the frame is not tinted red.
            if (bb_globals.bb_globals_gBomberModeActive) {
                bb_graphics.bb_graphics_SetColor(255.0f, 0.0f, 0.0f);
            } else {
                bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
            }
            int t_shots = bb_globals.bb_globals_gCurrentMaxBomberAttacks;
            // Player states above 7 (8 to 13) belong to the computer's turn or its win screen in
            // GameMain, so there the counter shows gAICurrentMaxBomberAttacks. In states up to 7
            // it shows the player's gCurrentMaxBomberAttacks, e.g. "2X" for a count of 2.
            if (bb_globals.bb_globals_gPlayerState > 7) {
                t_shots = bb_globals.bb_globals_gAICurrentMaxBomberAttacks;
            }
            String t_txt = String.valueOf(t_shots) + "X";
            bb_globals.bb_globals_gFontMicro.m_DrawText(t_txt, 31.0f, 45.0f, 2);
            bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
            bb_globals.bb_globals_gFontMicro.m_DrawText(String.valueOf(bb_globals.bb_globals_gCurrentMaxShots), 291.0f, 45.0f, 2);
        }
    }

    /**
     * Updates and paints every active cloud in gCloudList at alpha t_alpha, and drops inactive
     * ones from the list in the same pass. The global alpha is left at t_alpha afterwards, so a
     * caller that needs another alpha for later drawing must set it again. Nearly every frame of
     * the game and of both fades calls this, so the spawn timer below keeps running through all of
     * them.
     */
    public static void bb_gamemain_DrawClouds(float t_alpha) {
        bb_graphics.bb_graphics_SetAlpha(t_alpha);
        bb_list_Enumerator5 t_clouds = bb_globals.bb_globals_gCloudList.m_ObjectEnumerator();
        while (t_clouds.m_HasNext()) {
            bb_cloud_Cloud t_c = t_clouds.m_NextObject();
            // A cloud that has become inactive is only removed and not painted, so it disappears
            // on the frame it is found and is never updated again.
            if (!t_c.f_isActive) {
                bb_globals.bb_globals_gCloudList.m_Remove6(t_c);
            } else {
                t_c.m_update();
                t_c.m_paint2();
            }
        }
        // One cloud at most per 10,000 ms: gLastCloudAdded is restamped right after a cloud is
        // added, so with a stamp at 20,000 ms the next cloud appears on the first frame past
        // 30,000 ms, whatever the frame rate.
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gLastCloudAdded > 10000) {
            // The new cloud starts at x 400 with a random y between 100 and 360; its speed and
            // frame are random too.
            bb_globals.bb_globals_gCloudList.m_AddLast4(new bb_cloud_Cloud().g_new(400, (int)bb_random.bb_random_Rnd2(100.0f, 360.0f), 0.0f, bb_random.bb_random_Rnd2(0.25f, 0.3f), (int)bb_random.bb_random_Rnd2(0.0f, 3.0f)));
            bb_globals.bb_globals_gLastCloudAdded = bb_app.bb_app_Millisecs();
        }
    }

    /**
     * Draws the bomber strike while gBomberModeActive is set. Before gBomberStarted it only shows
     * text 95 at the top. Once started, image 30 flies in a straight line from the start screen
     * point through the target point and beyond, and gBombDropped is set near the target. Bomber
     * mode ends when the plane leaves x -20..340. PerformBomberAttack waits for gBombDropped and
     * resolves the strike on the board.
     */
    public static void bb_gamemain_BomberAttack() {
        if (bb_globals.bb_globals_gBomberModeActive) {
            // The alpha comes from gAlpha, so the bomber text and plane follow the current fade
            // level instead of any alpha left over from earlier drawing.
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            // More than 4000 ms after activation, channel 8 is set to full volume on every frame.
            // While the plane flies, the decayed idle volume is set later in the same frame, so
            // that later call is the one that stays in effect.
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gBomberModeActivationTime > 4000) {
                if (bb_globals.bb_globals_gSoundEnabled) {
                    bb_audio.bb_audio_SetChannelVolume(8, 1.0f);
                }
            }
            if (!bb_globals.bb_globals_gBomberStarted) {
                bb_globals.bb_globals_gFontSmall.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(95), bb_globals.bb_globals_gResX / 2, 40.0f, 2);
            } else {
                // While the plane flies, the shot allowance is recounted from gListOfPlayerShips
                // and gListOfShots is emptied on every frame. No queued single shots therefore
                // survive a strike, and the counter drawn by DrawExpertFeatures reflects the
                // recount.
                bb_utils.bb_utils_CountMaximumShots(bb_globals.bb_globals_gListOfPlayerShips);
                bb_globals.bb_globals_gListOfShots.m_Clear();
                bb_globals.bb_globals_gFontSmall.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(96), bb_globals.bb_globals_gResX / 2, 40.0f, 2);
                // The idle volume decays geometrically by 0.9 per frame: after 10 frames it is
                // about 0.35 of its starting value, after 20 about 0.12. The speed of the fade
                // therefore depends on the frame rate, not on elapsed time.
                bb_globals.bb_globals_gBomberIdleVolume *= 0.9f;
                if (bb_globals.bb_globals_gSoundEnabled) {
                    bb_audio.bb_audio_SetChannelVolume(8, bb_globals.bb_globals_gBomberIdleVolume);
                }
                float t_diffTime = (float)bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gBomberStartedTime;
                float t_len = (float)Math.sqrt((bb_globals.bb_globals_gBomberTargetScreenX - bb_globals.bb_globals_gBomberStartScreenX) * (bb_globals.bb_globals_gBomberTargetScreenX - bb_globals.bb_globals_gBomberStartScreenX) + (bb_globals.bb_globals_gBomberTargetScreenY - bb_globals.bb_globals_gBomberStartScreenY) * (bb_globals.bb_globals_gBomberTargetScreenY - bb_globals.bb_globals_gBomberStartScreenY));
                // Linear interpolation with the fraction t_diffTime / (5 * t_len): the
                // start-to-target distance is covered in 5 * t_len ms, which is 0.2 px per ms in
                // any direction. Example: start (-20, 100) and target (160, 100) give t_len 180,
                // so at 450 ms the fraction is 0.5 and x is 70. The target is reached at 900 ms,
                // and after that the fraction keeps growing past 1, carrying the plane on beyond
                // the target.
                float t_currentX = bb_globals.bb_globals_gBomberStartScreenX + (bb_globals.bb_globals_gBomberTargetScreenX - bb_globals.bb_globals_gBomberStartScreenX) * t_diffTime / (5.0f * t_len);
                float t_currentY = bb_globals.bb_globals_gBomberStartScreenY + (bb_globals.bb_globals_gBomberTargetScreenY - bb_globals.bb_globals_gBomberStartScreenY) * t_diffTime / (5.0f * t_len);
                // The drop test runs on every frame and uses int-truncated coordinates. While
                // GetDist2 of the target and the plane stays below 5, gBombDroppedStartTime is
                // restamped each frame, so the strike timing in PerformBomberAttack effectively
                // counts from the last frame inside that range.
                if (bb_utils.bb_utils_GetDist2((int)bb_globals.bb_globals_gBomberTargetScreenX, (int)bb_globals.bb_globals_gBomberTargetScreenY, (int)t_currentX, (int)t_currentY) < 5.0f) {
                    bb_globals.bb_globals_gBombDropped = true;
                    bb_globals.bb_globals_gBombDroppedStartTime = bb_app.bb_app_Millisecs();
                }
                // Leaving the band from -20 to 340 clears both flags, so the overlay stops on the
                // next frame. PerformBomberAttack clears the same flags when its strike ends, and
                // whichever of the two happens first ends bomber mode.
                if (t_currentX < -20.0f || t_currentX > 340.0f) {
                    bb_globals.bb_globals_gBomberStarted = false;
                    bb_globals.bb_globals_gBomberModeActive = false;
                }
                // The transform is pushed and popped around the plane: translating first and then
                // rotating turns image 30 by gBomberAngle about its own position at (t_currentX,
                // t_currentY), without moving or rotating anything drawn later.
                bb_graphics.bb_graphics_PushMatrix();
                bb_graphics.bb_graphics_Translate(t_currentX, t_currentY);
                bb_graphics.bb_graphics_Rotate(bb_globals.bb_globals_gBomberAngle);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(30), 0.0f, 0.0f, 0);
                bb_graphics.bb_graphics_PopMatrix();
            }
        }
    }

    /**
     * Runs the transition from the single-player menu into the game, timed from
     * gGameMenuStartTime. From 0 to 500 ms the menu (image 12, its text and crosses) fades out
     * while the music drops. From 500 to 700 ms only the black clear shows. From 700 to 1200 ms
     * the game board fades in. From 1200 ms on, gGameState and gRequestedGameState are set to 10
     * and the board is drawn fully opaque.
     */
    public static void bb_gamemain_OnePlayerFadeOutToGame() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // A stamp of 0 means the transition has not begun, so the first call records the start
        // time. If the stamp is not set back to 0 before a later transition, that later one reuses
        // this old start time and jumps straight to its end.
        if (bb_globals.bb_globals_gGameMenuStartTime == 0) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 500) {
            // The menu alpha falls linearly, e.g. 0.5 at 250 ms. Millisecs is read again after the
            // range check, so the elapsed time can pass 500 ms in between, and the clamp keeps the
            // alpha from going negative on that frame.
            bb_globals.bb_globals_gAlpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime) / 500.0f;
            if (bb_globals.bb_globals_gAlpha < 0.0f) {
                bb_globals.bb_globals_gAlpha = 0.0f;
            }
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), 0.0f, 0.0f, 0);
            bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(0);
            bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, 0);
            // The active GUI fades with the same alpha as the menu picture. GameMain later makes
            // the game GUI active and sets its alpha to 1 on every frame.
            bb_globals.bb_globals_gActiveGUI.f_alpha = bb_globals.bb_globals_gAlpha;
            // The music ramps down over 800 ms with a floor of 0.2, but this branch ends at 500
            // ms, where the volume is 1 - 500/800 = 0.375. The floor is therefore never reached
            // here, and the volume stays at about 0.375 until other code changes it.
            float t_volume = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime) / 800.0f;
            if (t_volume < 0.2f) {
                t_volume = 0.2f;
            }
            if (bb_globals.bb_globals_gMusicEnabled) {
                bb_audio.bb_audio_SetMusicVolume(t_volume);
            }
        } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= 700) {
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 1200) {
                // The fade-in alpha runs from 0 at 700 ms to 1 at 1200 ms, e.g. 0.5 at 950 ms. The
                // board, portraits, counters, clouds, bomber overlay, player ships and header all
                // use this alpha, so the whole game screen appears together.
                bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime - 700) / 500.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
                bb_gamemain_DrawFaces();
                bb_gamemain_DrawExpertFeatures();
                bb_gamemain_DrawClouds(bb_globals.bb_globals_gAlpha);
                bb_gamemain_BomberAttack();
                bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                while (t_playerShips.m_HasNext()) {
                    bb_ship_Ship t_ship = t_playerShips.m_NextObject();
                    t_ship.m_paint(bb_globals.bb_globals_gAlpha);
                }
                String t_header = bb_globals.bb_globals_gLanguage.m_Get(25);
                bb_globals.bb_globals_gFontMain.m_DrawText2(t_header, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header) / 2.0f, 10.0f);
            } else {
                // From 1200 ms the game state is handed over and gPlayerStateChangeStart is
                // stamped, so GameMain's state timers start counting from this moment. The frame
                // is still drawn fully opaque, so no blank frame shows at the switch.
                bb_globals.bb_globals_gGameState = 10;
                bb_globals.bb_globals_gRequestedGameState = 10;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gAlpha = 1.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
                bb_gamemain_DrawFaces();
                bb_gamemain_DrawExpertFeatures();
                bb_gamemain_DrawClouds(bb_globals.bb_globals_gAlpha);
                bb_gamemain_BomberAttack();
                bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                while (t_playerShips.m_HasNext()) {
                    bb_ship_Ship t_ship2 = t_playerShips.m_NextObject();
                    t_ship2.m_paint(bb_globals.bb_globals_gAlpha);
                }
                String t_header2 = bb_globals.bb_globals_gLanguage.m_Get(25);
                bb_globals.bb_globals_gFontMain.m_DrawText2(t_header2, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header2) / 2.0f, 10.0f);
            }
        }
    }

    /**
     * Redraws the lasting shot markers from one side's hit map on the 8 by 10 grid: gPlayerHitMap
     * for player 1, gComputerHitMap otherwise. It draws image 7 at frame 6 on every field whose
     * value is 1 or 3, and nothing for value 2. The field in gCurrentTapPosition and every field
     * in gBomberTargetField are skipped, and the attack animations draw those fields instead while
     * they run.
     */
    public static void bb_gamemain_PaintOverlays(float t_alpha, int t_player) {
        for (int t_x = 0; t_x < 8; t_x = t_x + 1) {
            for (int t_y = 0; t_y < 10; t_y = t_y + 1) {
                if (bb_globals.bb_globals_gCurrentTapPosition.f_x != t_x || bb_globals.bb_globals_gCurrentTapPosition.f_y != t_y) {
                    boolean t_paintField = false;
                    // A field counts as a bomber target if any entry of gBomberTargetField matches
                    // it. The scan does not stop at the first match, and with an empty list no
                    // field is skipped on this account.
                    bb_list_Enumerator2 t_targets = bb_globals.bb_globals_gBomberTargetField.m_ObjectEnumerator();
                    while (t_targets.m_HasNext()) {
                        bb_tuple_Tuple t_target = t_targets.m_NextObject();
                        if (t_target.f_x == t_x && t_target.f_y == t_y) {
                            t_paintField = true;
                        }

                    }
                    if (!t_paintField) {
                        int t_val;
                        if (t_player == 1) {
                            t_val = bb_globals.bb_globals_gPlayerHitMap[t_x][t_y];
                        } else {
                            t_val = bb_globals.bb_globals_gComputerHitMap[t_x][t_y];
                        }
                        if (t_val > 0) {
                            // odd rows are shifted by half a field
                            int t_offset = 0;
                            if (t_y % 2 == 1) {
                                t_offset = 20;
                            }
                            // Screen position of field (x, y): 40 px per column plus 20, 30 px per
                            // row plus 20, then the map offsets. Example: field (2, 3) lies in an
                            // odd row, so it maps to x 2*40+20+20 = 120 and y 3*30+20 = 110 before
                            // gMapOffsetX and gMapOffsetY are added. The same mapping is used
                            // wherever this file places something on a field.
                            int t_xP = t_x * 40 + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
                            int t_yP = t_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                            // The alpha is set for each drawn field, so after the call the global
                            // alpha equals t_alpha only if at least one marker was drawn.
                            // Otherwise it keeps whatever value it had before the call.
                            bb_graphics.bb_graphics_SetAlpha(t_alpha);
                            if (t_val == 1 || t_val == 3) {
                                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_xP, t_yP, 6);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws image 22 as a marker over one side's portrait slot, at the points DrawFaces uses: x
     * 100 for player 1 and x 221 for anyone else, y 410. The frame advances every 200 ms and
     * cycles through 0 to 4. Example at 1,234,567 ms: 1234567 / 200 = 6172, and 6172 % 5 = 2.
     */
    public static void bb_gamemain_PaintMarker(float t_alpha, int t_player) {
        int t_animSeq = bb_app.bb_app_Millisecs() / 200 % 5;
        bb_graphics.bb_graphics_SetAlpha(t_alpha);
        if (t_player == 1) {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(22), 100.0f, 410.0f, t_animSeq);
        } else {
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(22), 221.0f, 410.0f, t_animSeq);
        }
    }

    /**
     * Returns true when every computer ship is destroyed, and also when the list is empty. In
     * expert mode ships of type 1 are ignored, so the player can win with them still undestroyed.
     * Outside expert mode every ship counts. The loop never stops early; it only clears the flag
     * when it finds a survivor.
     */
    public static boolean bb_gamemain_HasPlayer1Won() {
        boolean t_won = true;
        bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
        while (t_computerShips.m_HasNext()) {
            bb_ship_Ship t_ship = t_computerShips.m_NextObject();
            if (bb_globals.bb_globals_gExpertMode) {
                if (t_ship.f_type > 1) {
                    if (!t_ship.f_isDestroyed) {
                        t_won = false;
                    }
                }
            } else if (!t_ship.f_isDestroyed) {
                t_won = false;
            }
        }
        return t_won;
    }

    /**
     * Runs one frame of a bomber strike on t_hitMap, which must be the map of the side doing the
     * bombing: gPlayerHitMap when t_isPlayer is true, gComputerHitMap otherwise. Until
     * BomberAttack sets gBombDropped, only the turn marker is drawn. From gBombDroppedStartTime
     * the strike runs for about 2000 ms. On the first dropped frame the fields are resolved and
     * scored. From 0 to 1000 ms is the incoming phase. From 1000 ms each field shows its impact.
     * After 2000 ms the score is booked and, unless the strike won, the turn is handed over.
     */
    public static void bb_gamemain_PerformBomberAttack(int[][] t_hitMap, boolean t_isPlayer) {
        // The marker sits on the striking side, player 1's for the player's strike and player 2's
        // for the computer's. It is drawn on every call, before any strike work.
        if (t_isPlayer) {
            bb_gamemain_PaintMarker(1.0f, 1);
        } else {
            bb_gamemain_PaintMarker(1.0f, 2);
        }
        // While the strike runs, the round banner is hidden, input is blocked and
        // gAnimationFinished is held false. GameMain's side switch needs gAnimationFinished, so it
        // cannot fire until the final strike frame sets the flag back to true.
        if (bb_globals.bb_globals_gBombDropped) {
            bb_globals.bb_globals_gShowRound = false;
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gAnimationFinished = false;
            // An empty gBomberTargetField marks the first dropped frame, so the fields are
            // collected and scored only once. The list stays filled until it is cleared after 2000
            // ms, which keeps this block from running again and tells PaintOverlays to leave these
            // fields to the animation below.
            if (bb_globals.bb_globals_gBomberTargetField.m_Count() == 0) {
                // collect the target field and its not yet shot neighbours
                // The target field itself is always added, whatever its hit map value. Only the
                // neighbours are limited to unshot fields (value 0).
                bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY));
                // Odd rows are shifted right by half a field, so their six neighbours are (x,
                // y-1), (x+1, y-1), (x+1, y), (x+1, y+1), (x, y+1) and (x-1, y). Example: target
                // (3, 5) adds whichever of (3, 4), (4, 4), (4, 5), (4, 6), (3, 6) and (2, 5) are
                // still 0. The inner test accepts 0 < x < 6 and 0 < y < 9 without further bounds
                // checks, and every other target takes the guarded path below.
                if (bb_globals.bb_globals_gBomberTargetY % 2 == 1) {
                    if (bb_globals.bb_globals_gBomberTargetX > 0 && bb_globals.bb_globals_gBomberTargetY > 0 && bb_globals.bb_globals_gBomberTargetX < 6 && bb_globals.bb_globals_gBomberTargetY < 9) {
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                    } else {
                        // Guarded path for odd rows: each neighbour has its own bounds test. The
                        // field to the right needs x < 6, the diagonal fields to the right need x
                        // < 7, and the rows above and below are used only when y > 0 or y < 9.
                        // Example: target (0, 9) can add (1, 9), (0, 8) and (1, 8), but nothing
                        // below it.
                        if (bb_globals.bb_globals_gBomberTargetX > 0 && t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (bb_globals.bb_globals_gBomberTargetX < 6 && t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (bb_globals.bb_globals_gBomberTargetY > 0) {
                            if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                                bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY - 1));
                            }
                            if (bb_globals.bb_globals_gBomberTargetX < 7 && t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                                bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY - 1));
                            }
                        }
                        if (bb_globals.bb_globals_gBomberTargetY < 9) {
                            if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                                bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY + 1));
                            }
                            if (bb_globals.bb_globals_gBomberTargetX < 7 && t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                                bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY + 1));
                            }
                        }
                    }
                } else {
                    // Even rows are not shifted, so their neighbours lean to the left: (x-1, y-1),
                    // (x, y-1), (x+1, y), (x, y+1), (x-1, y+1) and (x-1, y). Example: target (3,
                    // 4) adds any of (2, 3), (3, 3), (4, 4), (3, 5), (2, 5) and (2, 4) whose value
                    // is 0. The same 0 < x < 6, 0 < y < 9 test selects the unguarded case.
                    if (bb_globals.bb_globals_gBomberTargetX > 0 && bb_globals.bb_globals_gBomberTargetY > 0 && bb_globals.bb_globals_gBomberTargetX < 6 && bb_globals.bb_globals_gBomberTargetY < 9) {
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                        if (t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                    } else {
                        // Guarded path for even rows: every neighbour with x-1 needs x > 0, the
                        // right field needs x < 7, and the fields straight above and below need x
                        // < 7 as well as their row bound. Example: target (0, 0) adds only (1, 0)
                        // and (0, 1) if they are 0. Column 6 also lands here, so target (6, 4) can
                        // add (5, 4), (7, 4), (6, 3), (5, 3), (6, 5) and (5, 5).
                        if (bb_globals.bb_globals_gBomberTargetX > 0 && t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (bb_globals.bb_globals_gBomberTargetX < 7 && t_hitMap[bb_globals.bb_globals_gBomberTargetX + 1][bb_globals.bb_globals_gBomberTargetY] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX + 1, bb_globals.bb_globals_gBomberTargetY));
                        }
                        if (bb_globals.bb_globals_gBomberTargetY > 0 && bb_globals.bb_globals_gBomberTargetX < 7 && t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (bb_globals.bb_globals_gBomberTargetX > 0 && bb_globals.bb_globals_gBomberTargetY > 0 && t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY - 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY - 1));
                        }
                        if (bb_globals.bb_globals_gBomberTargetY < 9 && bb_globals.bb_globals_gBomberTargetX < 7 && t_hitMap[bb_globals.bb_globals_gBomberTargetX][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                        if (bb_globals.bb_globals_gBomberTargetX > 0 && bb_globals.bb_globals_gBomberTargetY < 9 && t_hitMap[bb_globals.bb_globals_gBomberTargetX - 1][bb_globals.bb_globals_gBomberTargetY + 1] == 0) {
                            bb_globals.bb_globals_gBomberTargetField.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gBomberTargetX - 1, bb_globals.bb_globals_gBomberTargetY + 1));
                        }
                    }
                }
                // Scoring per field: a miss adds 1, and a ship hit adds gCurrentBonusFactor * 20,
                // plus type * 100 if that hit destroyed the ship. Example with factor 2: one miss,
                // one hit on a surviving ship and one hit that sinks a type-3 ship give 1 + 40 +
                // (40 + 300) = 381. The factor is not raised during a strike, and type-1 ships
                // score like any other ship here.
                bb_globals.bb_globals_gBomberScore = 0;
                bb_list_Enumerator2 t_targets = bb_globals.bb_globals_gBomberTargetField.m_ObjectEnumerator();
                while (t_targets.m_HasNext()) {
                    bb_tuple_Tuple t_target = t_targets.m_NextObject();
                    int t_shipPartHit = -1;
                    // The labelled block ends the ship search at the first ship that claims the
                    // field, so each field is resolved against at most one ship. After a hit
                    // t_shipPartHit stays above -1, which skips the miss marking below. If no ship
                    // claims the field, t_shipPartHit ends as -1 from the last check, or keeps its
                    // start value when the list is empty.
                    l1: {
                        if (t_isPlayer) {
                            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
                            while (t_computerShips.m_HasNext()) {
                                bb_ship_Ship t_ship = t_computerShips.m_NextObject();
                                t_shipPartHit = bb_utils.bb_utils_CheckForShipHit(t_ship, t_target.f_x, t_target.f_y);
                                if (t_shipPartHit > -1) {
                                    t_ship.m_hitShip(t_shipPartHit);
                                    // Hit map values written here are 3 for a type-1 ship and 2
                                    // for any other ship; misses get 1 further down. The target
                                    // field itself is overwritten even if it was shot before,
                                    // because it is always in the list.
                                    if (t_ship.f_type == 1) {
                                        t_hitMap[t_target.f_x][t_target.f_y] = 3;
                                    } else {
                                        t_hitMap[t_target.f_x][t_target.f_y] = 2;
                                    }
                                    if (t_ship.f_isDestroyed) {
                                        bb_globals.bb_globals_gBomberScore += bb_globals.bb_globals_gCurrentBonusFactor * 20 + t_ship.f_type * 100;
                                    } else {
                                        bb_globals.bb_globals_gBomberScore += bb_globals.bb_globals_gCurrentBonusFactor * 20;
                                    }
                                    break l1;
                                }
                            }
                        } else {
                            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                            while (t_playerShips.m_HasNext()) {
                                bb_ship_Ship t_ship2 = t_playerShips.m_NextObject();
                                t_shipPartHit = bb_utils.bb_utils_CheckForShipHit(t_ship2, t_target.f_x, t_target.f_y);
                                if (t_shipPartHit > -1) {
                                    t_ship2.m_hitShip(t_shipPartHit);
                                    if (t_ship2.f_type == 1) {
                                        t_hitMap[t_target.f_x][t_target.f_y] = 3;
                                    } else {
                                        t_hitMap[t_target.f_x][t_target.f_y] = 2;
                                        // The computer's strike works like the player's, except
                                        // that each hit on a ship of type above 1 is also passed,
                                        // with its field, to bb_ai_AddShipToAIHitList.
                                        bb_ai.bb_ai_AddShipToAIHitList(t_ship2, t_target.f_x, t_target.f_y);
                                    }
                                    if (t_ship2.f_isDestroyed) {
                                        bb_globals.bb_globals_gBomberScore += bb_globals.bb_globals_gCurrentBonusFactor * 20 + t_ship2.f_type * 100;
                                    } else {
                                        bb_globals.bb_globals_gBomberScore += bb_globals.bb_globals_gCurrentBonusFactor * 20;
                                    }
                                    break l1;
                                }
                            }
                        }
                    }
                    if (t_shipPartHit == -1) {
                        t_hitMap[t_target.f_x][t_target.f_y] = 1;
                        // Only a miss changes gLastHitWas during a strike; ship hits leave it as
                        // it was, so the bonus increment after single shots is not affected by a
                        // strike's hits.
                        bb_globals.bb_globals_gLastHitWas = 1;
                        bb_globals.bb_globals_gBomberScore++;
                    }
                }
            }
            int t_diffTime = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gBombDroppedStartTime;
            if (t_diffTime < 1000) {
                bb_globals.bb_globals_gShakeX = 0.0f;
                bb_globals.bb_globals_gShakeY = 0.0f;
                if (!bb_globals.bb_globals_gIncomingSoundPlayed) {
                    if (bb_globals.bb_globals_gSoundEnabled) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(5), 2, 0);
                    }
                    bb_globals.bb_globals_gIncomingSoundPlayed = true;
                }
                // During the incoming phase the alpha falls from 1 to 0 over the first 500 ms
                // (e.g. 0.6 at 200 ms) and stays at 0 until 1000 ms. Any shake offsets are zeroed,
                // and the incoming sound plays only once because gIncomingSoundPlayed guards it.
                float t_alpha = 1.0f - t_diffTime / 500.0f;
                if (t_alpha < 0.0f) {
                    t_alpha = 0.0f;
                }
                bb_graphics.bb_graphics_SetAlpha(t_alpha);
            } else {
                // Impact phase: all target fields animate together from 1000 ms. A field with
                // value 1 shows image 7 for 700 ms, frames 0 to 6 at one per 100 ms. Any other
                // value shows image 8 for 500 ms, frames 0 to 4. Example at 1350 ms: every field
                // shows frame 3. After its window a value-1 field keeps image 7 at frame 6 until
                // 2000 ms, while hit fields draw nothing more here.
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_list_Enumerator2 t_targets = bb_globals.bb_globals_gBomberTargetField.m_ObjectEnumerator();
                while (t_targets.m_HasNext()) {
                    bb_tuple_Tuple t_target = t_targets.m_NextObject();
                    // For the computer's strike, every target field is passed to
                    // bb_utils_RemoveFieldFromFreeList on every frame of the impact phase, not
                    // only once.
                    if (!t_isPlayer) {
                        bb_utils.bb_utils_RemoveFieldFromFreeList(t_target);
                    }
                    int t_maxDiff = 500;
                    int t_val2 = t_hitMap[t_target.f_x][t_target.f_y];
                    if (t_val2 == 1) {
                        t_maxDiff = 700;
                    }
                    int t_offset = 0;
                    if (t_target.f_y % 2 == 1) {
                        t_offset = 20;
                    }
                    int t_x = t_target.f_x * 40 + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
                    int t_y = t_target.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                    if (t_diffTime - 1000 < t_maxDiff) {
                        int t_animSeq = (t_diffTime - 1000) / 100;
                        if (t_val2 == 1) {
                            // Moods set for a missed field last only until the block after this
                            // loop, which sets both moods on every impact frame. The status text
                            // uses entry gCurrentTextToDisplay + 30 of gLanguage.
                            bb_globals.bb_globals_gPlayer1Mood = 0;
                            bb_globals.bb_globals_gPlayer2Mood = 1;
                            bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 30);
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x, t_y, t_animSeq);
                            if (!bb_globals.bb_globals_gWaterHitSoundPlayed) {
                                if (bb_globals.bb_globals_gSoundEnabled) {
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(4), 3, 0);
                                }
                                bb_globals.bb_globals_gWaterHitSoundPlayed = true;
                            }
                        } else {
                            // Any field that is not a miss sets gBomberHitAtLeastOneShip during
                            // its 500 ms window. The sounds and status texts in this branch depend
                            // on gHitShip, which this method never assigns, so they follow
                            // whatever that field already holds, and none of them play when it is
                            // null.
                            bb_globals.bb_globals_gBomberHitAtLeastOneShip = true;
                            if (bb_globals.bb_globals_gHitShip != null) {
                                if (bb_globals.bb_globals_gHitShip.f_isDestroyed) {
                                    bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 46);
                                    // Each sound has its own Played flag, so it starts once per
                                    // strike even though this branch runs on every frame. All
                                    // these flags are cleared when the strike ends, which arms
                                    // them for the next shot or strike.
                                    if (!bb_globals.bb_globals_gFinalExplosionSoundPlayed) {
                                        if (bb_globals.bb_globals_gSoundEnabled) {
                                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(7), 4, 0);
                                        }
                                        bb_globals.bb_globals_gFinalExplosionSoundPlayed = true;
                                    }
                                    if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                        if (bb_globals.bb_globals_gSoundEnabled) {
                                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                        }
                                        bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                    }
                                } else {
                                    bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 38);
                                    if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                        if (bb_globals.bb_globals_gSoundEnabled) {
                                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                        }
                                        bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                    }
                                }
                            }
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(8), t_x, t_y, t_animSeq);
                        }
                    } else {
                        if (t_diffTime < 2000) {
                            // gEnableTempBurning is on during the hold phase up to 2000 ms and is
                            // switched off again on the final strike frame.
                            bb_globals.bb_globals_gEnableTempBurning = true;
                            if (bb_globals.bb_globals_gHitShip != null) {
                                if (bb_globals.bb_globals_gHitShip.f_isDestroyed && !bb_globals.bb_globals_gSinkSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(8), 5, 0);
                                    }
                                    bb_globals.bb_globals_gSinkSoundPlayed = true;
                                }
                            }
                            if (t_val2 == 1) {
                                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x, t_y, 6);
                            }
                        }
                    }
                }
                // Moods are decided on every impact frame from gBomberHitAtLeastOneShip: if the
                // striking side hit a ship, it gets mood 1 and the other side mood 2; otherwise
                // the two are swapped. Hit fields set the flag earlier in the same frame, so the
                // result is already correct on the first impact frame.
                if (t_isPlayer) {
                    if (bb_globals.bb_globals_gBomberHitAtLeastOneShip) {
                        bb_globals.bb_globals_gPlayer1Mood = 1;
                        bb_globals.bb_globals_gPlayer2Mood = 2;
                    } else {
                        bb_globals.bb_globals_gPlayer1Mood = 2;
                        bb_globals.bb_globals_gPlayer2Mood = 1;
                    }
                } else {
                    if (bb_globals.bb_globals_gBomberHitAtLeastOneShip) {
                        bb_globals.bb_globals_gPlayer1Mood = 2;
                        bb_globals.bb_globals_gPlayer2Mood = 1;
                    } else {
                        bb_globals.bb_globals_gPlayer1Mood = 1;
                        bb_globals.bb_globals_gPlayer2Mood = 2;
                    }
                }
                // Past 2000 ms the strike finishes in a single frame. The target list is cleared,
                // which re-arms the first-frame block, and the flags that drive BomberAttack are
                // cleared. gBomberScore is added to the striking side's total, and the tap
                // position and every once-only sound flag are reset. gCurrentTextToDisplay is then
                // re-rolled for the next messages.
                if (t_diffTime > 2000) {
                    bb_globals.bb_globals_gBomberTargetField.m_Clear();
                    bb_globals.bb_globals_gBombDropped = false;
                    bb_globals.bb_globals_gBomberModeActive = false;
                    bb_globals.bb_globals_gBomberStarted = false;
                    if (t_isPlayer) {
                        bb_globals.bb_globals_gPlayer1Score += bb_globals.bb_globals_gBomberScore;
                    } else {
                        bb_globals.bb_globals_gPlayer2Score += bb_globals.bb_globals_gBomberScore;
                    }
                    bb_globals.bb_globals_gAnimationFinished = true;
                    bb_globals.bb_globals_gEnableTempBurning = false;
                    bb_globals.bb_globals_gCurrentTapPosition.f_x = -1;
                    bb_globals.bb_globals_gCurrentTapPosition.f_y = -1;
                    bb_globals.bb_globals_gCannonSoundPlayed = false;
                    bb_globals.bb_globals_gExplosionSoundPlayed = false;
                    bb_globals.bb_globals_gFinalExplosionSoundPlayed = false;
                    bb_globals.bb_globals_gSinkSoundPlayed = false;
                    bb_globals.bb_globals_gWaterHitSoundPlayed = false;
                    bb_globals.bb_globals_gIncomingSoundPlayed = false;
                    bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 8.0f);
                    // A bomber strike ends the turn unless it won the game.
                    bb_globals.bb_globals_gSwitchPlayer = !bb_gamemain_HasPlayer1Won() && !bb_gamemain_HasPlayer2Won();
                    // On a player win, state 6 starts the win screen timed from a fresh
                    // gPlayerStateChangeStart, the margin over the computer is stored, and the
                    // level's counters rise. The margin goes into the level's highscore list
                    // before the first of entries 0 to 4 that it beats, and m_Remove3 is then
                    // called with the list length. Example: entries 500, 300, 200, 100, 50 and a
                    // margin of 250 fail at 0 and 1 and insert at 2. A margin equal to an entry
                    // does not beat it, and a margin of 40 is not inserted at all.
                    if (bb_gamemain_HasPlayer1Won()) {
                        bb_globals.bb_globals_gPlayerState = 6;
                        // The end-screen text index is re-rolled with Rnd2(0, 6) instead of the
                        // Rnd2(0, 8) used between shots.
                        bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
                        bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                        bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer1Score - bb_globals.bb_globals_gPlayer2Score;
                        int t_level = bb_globals.bb_globals_gSelectedLevel;
                        if (t_level == 1) {
                            bb_globals.bb_globals_gPlayedGamesEasy++;
                            bb_globals.bb_globals_gWonGamesEasy++;
                            int t_i = 0;
                            while (t_i <= 4) {
                                if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreEasy.m_Get(t_i)) {
                                    bb_globals.bb_globals_gHighscoreEasy.m_Insert(t_i, bb_globals.bb_globals_gFinalWinnerScore);
                                    bb_globals.bb_globals_gHighscoreEasy.m_Remove3(bb_globals.bb_globals_gHighscoreEasy.m_Length());
                                    break;
                                } else {
                                    t_i += 1;
                                }
                            }
                        } else if (t_level == 2) {
                            bb_globals.bb_globals_gPlayedGamesMedium++;
                            bb_globals.bb_globals_gWonGamesMedium++;
                            int t_i2 = 0;
                            while (t_i2 <= 4) {
                                if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreMedium.m_Get(t_i2)) {
                                    bb_globals.bb_globals_gHighscoreMedium.m_Insert(t_i2, bb_globals.bb_globals_gFinalWinnerScore);
                                    bb_globals.bb_globals_gHighscoreMedium.m_Remove3(bb_globals.bb_globals_gHighscoreMedium.m_Length());
                                    break;
                                } else {
                                    t_i2 += 1;
                                }
                            }
                        } else if (t_level == 3) {
                            bb_globals.bb_globals_gPlayedGamesHard++;
                            bb_globals.bb_globals_gWonGamesHard++;
                            int t_i3 = 0;
                            while (t_i3 <= 4) {
                                if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreHard.m_Get(t_i3)) {
                                    bb_globals.bb_globals_gHighscoreHard.m_Insert(t_i3, bb_globals.bb_globals_gFinalWinnerScore);
                                    bb_globals.bb_globals_gHighscoreHard.m_Remove3(bb_globals.bb_globals_gHighscoreHard.m_Length());
                                    break;
                                } else {
                                    t_i3 += 1;
                                }
                            }
                        }
                    } else if (bb_gamemain_HasPlayer2Won()) {
                        // The computer's strike sank the player's last ship. As after its last
                        // single shot, a played game is counted, but no won game and no
                        // highscore.
                        bb_globals.bb_globals_gPlayerState = 12;
                        bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                        bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
                        bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer2Score - bb_globals.bb_globals_gPlayer1Score;
                        int t_level = bb_globals.bb_globals_gSelectedLevel;
                        if (t_level == 1) {
                            bb_globals.bb_globals_gPlayedGamesEasy++;
                        } else if (t_level == 2) {
                            bb_globals.bb_globals_gPlayedGamesMedium++;
                        } else if (t_level == 3) {
                            bb_globals.bb_globals_gPlayedGamesHard++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Works out the score of the current single shot from gHitShip and floats it above the field
     * point (t_x, t_y) for 1200 ms. No ship gives 1, a type-1 ship gives -100 and resets
     * gCurrentBonusFactor to 1, and any other ship gives factor * 20, plus type * 100 if it is
     * destroyed. Example: factor 3 and a destroyed type-2 ship give 60 + 200 = 260. Callers call
     * this on every impact frame and book only the value returned on the final frame.
     */
    public static int bb_gamemain_DrawScoreOnMap(int t_x, int t_y, int t_diffTime) {
        int t_score = 1;
        if (bb_globals.bb_globals_gHitShip != null) {
            if (bb_globals.bb_globals_gHitShip.f_type == 1) {
                t_score = -100;
                // The reset runs on every impact frame of a type-1 hit, and repeating it changes
                // nothing. It ends any build-up of the bonus factor before the shot is booked.
                bb_globals.bb_globals_gCurrentBonusFactor = 1;
            } else {
                if (bb_globals.bb_globals_gHitShip.f_isDestroyed) {
                    t_score = bb_globals.bb_globals_gCurrentBonusFactor * 20 + bb_globals.bb_globals_gHitShip.f_type * 100;
                } else {
                    t_score = bb_globals.bb_globals_gCurrentBonusFactor * 20;
                }
            }
        }
        // The text grows, fades and rises over 1200 ms. With n = t_diffTime / 1200, the scale is 1
        // + n, the alpha 1 - n and the shift 30 * n. The coordinates are divided by the scale
        // because the Scale matrix multiplies them, so the text stays centred on t_x and its y
        // moves up from t_y - 30 by 30 * n * scale. Example at 600 ms: n 0.5, scale 1.5, alpha
        // 0.5, and the text is drawn at t_y - 52.5.
        if (t_diffTime < 1200) {
            bb_graphics.bb_graphics_PushMatrix();
            float t_normedDiffTime = t_diffTime / 1200.0f;
            float t_scale = 1.0f + t_normedDiffTime;
            float t_alpha = 1.0f - t_normedDiffTime;
            float t_verticalShift = 30.0f * t_normedDiffTime;
            bb_graphics.bb_graphics_SetAlpha(t_alpha);
            bb_graphics.bb_graphics_Scale(t_scale, t_scale);
            String t_txt = "+$";
            if (t_score < 0) {
                t_txt = "-$";
            }
            // A negative score is drawn as "-$" with its absolute value, so -100 appears as
            // "-$100" and 260 as "+$260". Afterwards the matrix is popped and the alpha goes back
            // to gAlpha.
            bb_globals.bb_globals_gFontTiny.m_DrawText2(t_txt + String.valueOf(Math.abs(t_score)), t_x / t_scale - bb_globals.bb_globals_gFontTiny.m_GetTxtWidth2(t_txt + String.valueOf(Math.abs(t_score))) / 2.0f, (t_y - 30) / t_scale - t_verticalShift);
            bb_graphics.bb_graphics_PopMatrix();
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        }
        return t_score;
    }

    /**
     * Does for the player's ships what HasPlayer1Won does for the computer's: it returns true when
     * all of them are destroyed or the list is empty, and in expert mode it ignores ships of type
     * 1.
     */
    public static boolean bb_gamemain_HasPlayer2Won() {
        boolean t_won = true;
        bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
        while (t_playerShips.m_HasNext()) {
            bb_ship_Ship t_ship = t_playerShips.m_NextObject();
            if (bb_globals.bb_globals_gExpertMode) {
                if (t_ship.f_type > 1) {
                    if (!t_ship.f_isDestroyed) {
                        t_won = false;
                    }
                }
            } else if (!t_ship.f_isDestroyed) {
                t_won = false;
            }
        }
        return t_won;
    }

    /**
     * Animates and finishes one single shot at gCurrentTapPosition, timed from
     * gCurrentTapStartTime. In states 5 and 7 it is the player's shot on gPlayerHitMap: cannon
     * 0–500 ms, incoming 500–1500 ms, impact from 1500 ms and finish at 2500 ms. In any other
     * state it is the computer's shot on gComputerHitMap, with no cannon phase: incoming 0–1000
     * ms, impact from 1000 ms and finish at 2000 ms. The finishing frame books the score, sets the
     * tap position back to -1, resets the sound flags and checks for a win.
     */
    public static void bb_gamemain_PerformAttackAnimation() {
        if (bb_globals.bb_globals_gPlayerState == 5 || bb_globals.bb_globals_gPlayerState == 7) {
            bb_globals.bb_globals_gShowRound = false;
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gAnimationFinished = false;
            // The field's value chooses the effect: 1 gives the longer image-7 effect, and 2 or 3
            // give image 8. The value is read again on every frame from the hit map, so it decides
            // the effect throughout the animation.
            int t_val = bb_globals.bb_globals_gPlayerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y];
            int t_diffTime = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gCurrentTapStartTime;
            int t_offset = 0;
            if (bb_globals.bb_globals_gCurrentTapPosition.f_y % 2 == 1) {
                t_offset = 20;
            }
            int t_x = bb_globals.bb_globals_gCurrentTapPosition.f_x * 40 + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
            int t_y = bb_globals.bb_globals_gCurrentTapPosition.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
            if (t_diffTime < 500) {
                if (!bb_globals.bb_globals_gCannonSoundPlayed) {
                    if (bb_globals.bb_globals_gSoundEnabled) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(10), 1, 0);
                    }
                    bb_globals.bb_globals_gCannonSoundPlayed = true;
                }
                // screen shake with decaying amplitude while the cannon fires
                float t_dT = t_diffTime * 3600.0f / 1000.0f - 1800.0f;
                float t_amp = 5.0f * (float)Math.sin(bb_std_lang.D2R * t_dT) * (1.0f - t_diffTime / 1000.0f);
                bb_globals.bb_globals_gShakeAngle += bb_random.bb_random_Rnd2(-20.0f, 21.0f);
                bb_globals.bb_globals_gShakeX = (float)Math.sin(bb_globals.bb_globals_gShakeAngle * bb_std_lang.D2R) * t_amp;
                bb_globals.bb_globals_gShakeY = (float)Math.cos(bb_globals.bb_globals_gShakeAngle * bb_std_lang.D2R) * t_amp;
                // Target marker frames 0..3 at 100 ms each, holding frame 3 from 300 ms. The marker
                // fades to 0 at 500 ms.
                float t_anim = t_diffTime / 100.0f;
                if (t_anim > 3.0f) {
                    t_anim = 3.0f;
                }
                float t_alpha = 1.0f - t_diffTime / 500.0f;
                if (t_alpha < 0.0f) {
                    t_alpha = 0.0f;
                }
                bb_graphics.bb_graphics_SetAlpha(t_alpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(23), t_x, t_y, (int)t_anim);
                bb_gamemain_PaintOverlays(1.0f, 1);
            } else if (t_diffTime < 1500) {
                bb_globals.bb_globals_gStatusMessage = "";
                bb_globals.bb_globals_gShakeX = 0.0f;
                bb_globals.bb_globals_gShakeY = 0.0f;
                if (!bb_globals.bb_globals_gIncomingSoundPlayed) {
                    if (bb_globals.bb_globals_gSoundEnabled) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(5), 2, 0);
                    }
                    bb_globals.bb_globals_gIncomingSoundPlayed = true;
                }
                bb_gamemain_PaintOverlays(1.0f, 1);
            } else {
                // Impact phase: unless a bomber strike is active the status text is drawn, and
                // from 1500 ms the score label floats up through DrawScoreOnMap. A miss (value 1)
                // plays image 7 frames 0 to 6 over 700 ms, and a hit plays image 8 frames 0 to 4
                // over 500 ms. Example: at 1820 ms a miss shows frame 3.
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                int t_maxDiff = 500;
                if (!bb_globals.bb_globals_gBomberModeActive) {
                    bb_globals.bb_globals_gFontSmall.m_DrawText2(bb_globals.bb_globals_gStatusMessage, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(bb_globals.bb_globals_gStatusMessage) / 2.0f, 40.0f);
                }
                if (t_val == 1) {
                    t_maxDiff = 700;
                }
                int t_score = bb_gamemain_DrawScoreOnMap(t_x, t_y, t_diffTime - 1500);
                if (t_diffTime - 1500 < t_maxDiff) {
                    int t_animSeq = (t_diffTime - 1500) / 100;
                    // The player's miss sets moods 0 and 1 and picks status text
                    // gCurrentTextToDisplay + 30. The water sound plays once, guarded by
                    // gWaterHitSoundPlayed.
                    if (t_val == 1) {
                        bb_globals.bb_globals_gPlayer1Mood = 0;
                        bb_globals.bb_globals_gPlayer2Mood = 1;
                        bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 30);
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x, t_y, t_animSeq);
                        if (!bb_globals.bb_globals_gWaterHitSoundPlayed) {
                            if (bb_globals.bb_globals_gSoundEnabled) {
                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(4), 3, 0);
                            }
                            bb_globals.bb_globals_gWaterHitSoundPlayed = true;
                        }
                    } else {
                        // A value-3 hit gives the player mood 2 and the opponent mood 1, and a
                        // normal hit gives the reverse. The computer's branch further down uses
                        // the opposite pairs for the same values.
                        if (t_val == 3) {
                            bb_globals.bb_globals_gPlayer1Mood = 2;
                            bb_globals.bb_globals_gPlayer2Mood = 1;
                        } else {
                            bb_globals.bb_globals_gPlayer1Mood = 1;
                            bb_globals.bb_globals_gPlayer2Mood = 2;
                        }
                        if (bb_globals.bb_globals_gHitShip != null) {
                            if (bb_globals.bb_globals_gHitShip.f_isDestroyed) {
                                bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 46);
                                if (!bb_globals.bb_globals_gFinalExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(7), 4, 0);
                                    }
                                    bb_globals.bb_globals_gFinalExplosionSoundPlayed = true;
                                }
                                if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                    }
                                    bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                }
                            } else {
                                bb_globals.bb_globals_gStatusMessage = bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 38);
                                if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                    }
                                    bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                }
                            }
                        }
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(8), t_x, t_y, t_animSeq);
                    }
                    bb_gamemain_PaintOverlays(1.0f, 1);
                } else {
                    // Hold phase until 2500 ms: the status text stays, burning is on, a miss keeps
                    // image 7 at frame 6, and the sink sound plays once if gHitShip is destroyed.
                    if (t_diffTime < 2500) {
                        if (!bb_globals.bb_globals_gBomberModeActive) {
                            bb_globals.bb_globals_gFontSmall.m_DrawText2(bb_globals.bb_globals_gStatusMessage, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(bb_globals.bb_globals_gStatusMessage) / 2.0f, 40.0f);
                        }
                        bb_globals.bb_globals_gEnableTempBurning = true;
                        bb_gamemain_PaintOverlays(1.0f, 1);
                        if (bb_globals.bb_globals_gHitShip != null) {
                            if (bb_globals.bb_globals_gHitShip.f_isDestroyed && !bb_globals.bb_globals_gSinkSoundPlayed) {
                                if (bb_globals.bb_globals_gSoundEnabled) {
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(8), 5, 0);
                                }
                                bb_globals.bb_globals_gSinkSoundPlayed = true;
                            }
                        }
                        if (t_val == 1) {
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x, t_y, 6);
                        }
                    } else {
                        // On the final frame the score is booked. If this shot hit a normal ship
                        // (gLastHitWas 2), gCurrentBonusFactor grows by 1 for the next shot.
                        // Example: three hits in a row that sink nothing score 20, 40 and 60 while
                        // the factor goes 1, 2, 3. A miss in between leaves the factor unchanged.
                        bb_globals.bb_globals_gPlayer1Score += t_score;
                        if (bb_globals.bb_globals_gLastHitWas == 2) {
                            bb_globals.bb_globals_gCurrentBonusFactor += 1;
                        }
                        bb_globals.bb_globals_gAnimationFinished = true;
                        bb_globals.bb_globals_gEnableTempBurning = false;
                        bb_gamemain_PaintOverlays(1.0f, 1);
                        // Setting f_x to -1 ends the animation: state 5 then goes to
                        // CheckForWinStatus and state 7 fetches the next queued shot, so this
                        // final block runs once per shot. In state 7 the tuple changed here is the
                        // one that was taken from gListOfShots.
                        bb_globals.bb_globals_gCurrentTapPosition.f_x = -1;
                        bb_globals.bb_globals_gCurrentTapPosition.f_y = -1;
                        bb_globals.bb_globals_gCannonSoundPlayed = false;
                        bb_globals.bb_globals_gExplosionSoundPlayed = false;
                        bb_globals.bb_globals_gFinalExplosionSoundPlayed = false;
                        bb_globals.bb_globals_gSinkSoundPlayed = false;
                        bb_globals.bb_globals_gWaterHitSoundPlayed = false;
                        bb_globals.bb_globals_gIncomingSoundPlayed = false;
                        bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 8.0f);
                        if (t_val == 1) {
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x, t_y, 6);
                        }
                        // The win check repeats the bookkeeping done after a strike: state 6, the
                        // stored margin, the level counters and insertion into the level's
                        // highscore list before the first entry it beats.
                        if (bb_gamemain_HasPlayer1Won()) {
                            bb_globals.bb_globals_gPlayerState = 6;
                            bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
                            bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                            bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer1Score - bb_globals.bb_globals_gPlayer2Score;
                            int t_level = bb_globals.bb_globals_gSelectedLevel;
                            if (t_level == 1) {
                                bb_globals.bb_globals_gPlayedGamesEasy++;
                                bb_globals.bb_globals_gWonGamesEasy++;
                                int t_i = 0;
                                while (t_i <= 4) {
                                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreEasy.m_Get(t_i)) {
                                        bb_globals.bb_globals_gHighscoreEasy.m_Insert(t_i, bb_globals.bb_globals_gFinalWinnerScore);
                                        bb_globals.bb_globals_gHighscoreEasy.m_Remove3(bb_globals.bb_globals_gHighscoreEasy.m_Length());
                                        break;
                                    } else {
                                        t_i += 1;
                                    }
                                }
                            } else if (t_level == 2) {
                                bb_globals.bb_globals_gPlayedGamesMedium++;
                                bb_globals.bb_globals_gWonGamesMedium++;
                                int t_i2 = 0;
                                while (t_i2 <= 4) {
                                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreMedium.m_Get(t_i2)) {
                                        bb_globals.bb_globals_gHighscoreMedium.m_Insert(t_i2, bb_globals.bb_globals_gFinalWinnerScore);
                                        bb_globals.bb_globals_gHighscoreMedium.m_Remove3(bb_globals.bb_globals_gHighscoreMedium.m_Length());
                                        break;
                                    } else {
                                        t_i2 += 1;
                                    }
                                }
                            } else if (t_level == 3) {
                                bb_globals.bb_globals_gPlayedGamesHard++;
                                bb_globals.bb_globals_gWonGamesHard++;
                                int t_i3 = 0;
                                while (t_i3 <= 4) {
                                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreHard.m_Get(t_i3)) {
                                        bb_globals.bb_globals_gHighscoreHard.m_Insert(t_i3, bb_globals.bb_globals_gFinalWinnerScore);
                                        bb_globals.bb_globals_gHighscoreHard.m_Remove3(bb_globals.bb_globals_gHighscoreHard.m_Length());
                                        break;
                                    } else {
                                        t_i3 += 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The computer's single shot. Unlike the player's branch it leaves gShowRound
            // untouched, and it draws player 2's marker together with the overlays in every phase.
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gAnimationFinished = false;
            int t_val2 = bb_globals.bb_globals_gComputerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y];
            int t_diffTime2 = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gCurrentTapStartTime;
            int t_offset2 = 0;
            if (bb_globals.bb_globals_gCurrentTapPosition.f_y % 2 == 1) {
                t_offset2 = 20;
            }
            int t_x2 = bb_globals.bb_globals_gCurrentTapPosition.f_x * 40 + 20 + t_offset2 + bb_globals.bb_globals_gMapOffsetX;
            int t_y2 = bb_globals.bb_globals_gCurrentTapPosition.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
            // Incoming phase from 0 to 1000 ms: target marker image 23 runs frames 0 to 3 and
            // fades out by 500 ms, as in the player's cannon phase, but with no shake and no
            // cannon sound.
            if (t_diffTime2 < 1000) {
                bb_globals.bb_globals_gShakeX = 0.0f;
                bb_globals.bb_globals_gShakeY = 0.0f;
                if (!bb_globals.bb_globals_gIncomingSoundPlayed) {
                    if (bb_globals.bb_globals_gSoundEnabled) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(5), 2, 0);
                    }
                    bb_globals.bb_globals_gIncomingSoundPlayed = true;
                }
                float t_anim2 = t_diffTime2 / 100.0f;
                if (t_anim2 > 3.0f) {
                    t_anim2 = 3.0f;
                }
                float t_alpha2 = 1.0f - t_diffTime2 / 500.0f;
                if (t_alpha2 < 0.0f) {
                    t_alpha2 = 0.0f;
                }
                bb_graphics.bb_graphics_SetAlpha(t_alpha2);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(23), t_x2, t_y2, (int)t_anim2);
                bb_gamemain_PaintOverlays(1.0f, 2);
                bb_gamemain_PaintMarker(1.0f, 2);
            } else {
                // Impact from 1000 ms uses the same frame timing as the player's shot, only 500 ms
                // earlier: at 1320 ms a miss shows image 7 frame 3. The computer's shot never
                // changes the status message.
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                int t_maxDiff2 = 500;
                if (t_val2 == 1) {
                    t_maxDiff2 = 700;
                }
                int t_score2 = bb_gamemain_DrawScoreOnMap(t_x2, t_y2, t_diffTime2 - 1000);
                if (t_diffTime2 - 1000 < t_maxDiff2) {
                    int t_animSeq2 = (t_diffTime2 - 1000) / 100;
                    if (t_val2 == 1) {
                        // A computer miss gives the player mood 1 and the computer mood 0.
                        bb_globals.bb_globals_gPlayer1Mood = 1;
                        bb_globals.bb_globals_gPlayer2Mood = 0;
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x2, t_y2, t_animSeq2);
                        if (!bb_globals.bb_globals_gWaterHitSoundPlayed) {
                            if (bb_globals.bb_globals_gSoundEnabled) {
                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(4), 3, 0);
                            }
                            bb_globals.bb_globals_gWaterHitSoundPlayed = true;
                        }
                    } else {
                        if (t_val2 == 3) {
                            bb_globals.bb_globals_gPlayer1Mood = 1;
                            bb_globals.bb_globals_gPlayer2Mood = 2;
                        } else {
                            bb_globals.bb_globals_gPlayer1Mood = 2;
                            bb_globals.bb_globals_gPlayer2Mood = 1;
                        }
                        if (bb_globals.bb_globals_gHitShip != null) {
                            if (bb_globals.bb_globals_gHitShip.f_isDestroyed) {
                                if (!bb_globals.bb_globals_gFinalExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(7), 4, 0);
                                    }
                                    bb_globals.bb_globals_gFinalExplosionSoundPlayed = true;
                                }
                                if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                    }
                                    bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                }
                            } else {
                                if (!bb_globals.bb_globals_gExplosionSoundPlayed) {
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(6), 3, 0);
                                    }
                                    bb_globals.bb_globals_gExplosionSoundPlayed = true;
                                }
                            }
                        }
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(8), t_x2, t_y2, t_animSeq2);
                    }
                    bb_gamemain_PaintOverlays(1.0f, 2);
                    bb_gamemain_PaintMarker(1.0f, 2);
                } else {
                    if (t_diffTime2 < 2000) {
                        bb_globals.bb_globals_gEnableTempBurning = true;
                        bb_gamemain_PaintOverlays(1.0f, 2);
                        bb_gamemain_PaintMarker(1.0f, 2);
                        if (bb_globals.bb_globals_gHitShip != null) {
                            if (bb_globals.bb_globals_gHitShip.f_isDestroyed && !bb_globals.bb_globals_gSinkSoundPlayed) {
                                if (bb_globals.bb_globals_gSoundEnabled) {
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(8), 5, 0);
                                }
                                bb_globals.bb_globals_gSinkSoundPlayed = true;
                            }
                        }
                        if (t_val2 == 1) {
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x2, t_y2, 6);
                        }
                    } else {
                        // In expert mode a non-null gHitShip is passed to bb_ai_AddShipToAIHitList
                        // on the final frame, together with the shot's field. This happens once
                        // per shot, because the tap position is reset right after.
                        if (bb_globals.bb_globals_gExpertMode) {
                            if (bb_globals.bb_globals_gHitShip != null) {
                                bb_ai.bb_ai_AddShipToAIHitList(bb_globals.bb_globals_gHitShip, bb_globals.bb_globals_gCurrentTapPosition.f_x, bb_globals.bb_globals_gCurrentTapPosition.f_y);
                            }
                        }
                        bb_gamemain_PaintOverlays(1.0f, 2);
                        bb_gamemain_PaintMarker(1.0f, 2);
                        // The score goes to gPlayer2Score under the same booking and bonus rule as
                        // the player's shot. The loss check after it counts a played game for the
                        // level but no won game and no highscore.
                        bb_globals.bb_globals_gPlayer2Score += t_score2;
                        if (bb_globals.bb_globals_gLastHitWas == 2) {
                            bb_globals.bb_globals_gCurrentBonusFactor += 1;
                        }
                        bb_globals.bb_globals_gCurrentTapPosition.f_x = -1;
                        bb_globals.bb_globals_gCurrentTapPosition.f_y = -1;
                        bb_globals.bb_globals_gEnableTempBurning = false;
                        bb_globals.bb_globals_gCannonSoundPlayed = false;
                        bb_globals.bb_globals_gExplosionSoundPlayed = false;
                        bb_globals.bb_globals_gFinalExplosionSoundPlayed = false;
                        bb_globals.bb_globals_gSinkSoundPlayed = false;
                        bb_globals.bb_globals_gWaterHitSoundPlayed = false;
                        bb_globals.bb_globals_gIncomingSoundPlayed = false;
                        bb_globals.bb_globals_gAnimationFinished = true;
                        if (t_val2 == 1) {
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(7), t_x2, t_y2, 6);
                        }
                        if (bb_gamemain_HasPlayer2Won()) {
                            bb_globals.bb_globals_gPlayerState = 12;
                            bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                            bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
                            bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer2Score - bb_globals.bb_globals_gPlayer1Score;
                            int t_level = bb_globals.bb_globals_gSelectedLevel;
                            if (t_level == 1) {
                                bb_globals.bb_globals_gPlayedGamesEasy++;
                            } else if (t_level == 2) {
                                bb_globals.bb_globals_gPlayedGamesMedium++;
                            } else if (t_level == 3) {
                                bb_globals.bb_globals_gPlayedGamesHard++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by state 5 when no shot is animating. It reopens input, repaints the player's
     * overlays and, if no countable computer ship is left, moves to state 6 with the same
     * bookkeeping as after an animated shot. GameMain calls this only in state 5, so the
     * bookkeeping runs once per win.
     */
    public static void bb_gamemain_CheckForWinStatus() {
        bb_globals.bb_globals_gBlockInput = false;
        bb_gamemain_PaintOverlays(1.0f, 1);
        if (bb_gamemain_HasPlayer1Won()) {
            bb_globals.bb_globals_gPlayerState = 6;
            bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
            bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer1Score - bb_globals.bb_globals_gPlayer2Score;
            int t_level = bb_globals.bb_globals_gSelectedLevel;
            if (t_level == 1) {
                bb_globals.bb_globals_gPlayedGamesEasy++;
                bb_globals.bb_globals_gWonGamesEasy++;
                // Highscore insertion as after a shot or strike: the margin goes before the first
                // of entries 0 to 4 that it strictly beats, then m_Remove3 is called with the list
                // length.
                int t_i = 0;
                while (t_i <= 4) {
                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreEasy.m_Get(t_i)) {
                        bb_globals.bb_globals_gHighscoreEasy.m_Insert(t_i, bb_globals.bb_globals_gFinalWinnerScore);
                        bb_globals.bb_globals_gHighscoreEasy.m_Remove3(bb_globals.bb_globals_gHighscoreEasy.m_Length());
                        break;
                    } else {
                        t_i += 1;
                    }
                }
            } else if (t_level == 2) {
                bb_globals.bb_globals_gPlayedGamesMedium++;
                bb_globals.bb_globals_gWonGamesMedium++;
                int t_i2 = 0;
                while (t_i2 <= 4) {
                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreMedium.m_Get(t_i2)) {
                        bb_globals.bb_globals_gHighscoreMedium.m_Insert(t_i2, bb_globals.bb_globals_gFinalWinnerScore);
                        bb_globals.bb_globals_gHighscoreMedium.m_Remove3(bb_globals.bb_globals_gHighscoreMedium.m_Length());
                        break;
                    } else {
                        t_i2 += 1;
                    }
                }
            } else if (t_level == 3) {
                bb_globals.bb_globals_gPlayedGamesHard++;
                bb_globals.bb_globals_gWonGamesHard++;
                int t_i3 = 0;
                while (t_i3 <= 4) {
                    if (bb_globals.bb_globals_gFinalWinnerScore > bb_globals.bb_globals_gHighscoreHard.m_Get(t_i3)) {
                        bb_globals.bb_globals_gHighscoreHard.m_Insert(t_i3, bb_globals.bb_globals_gFinalWinnerScore);
                        bb_globals.bb_globals_gHighscoreHard.m_Remove3(bb_globals.bb_globals_gHighscoreHard.m_Length());
                        break;
                    } else {
                        t_i3 += 1;
                    }
                }
            }
        }
    }

    /**
     * Draws one frame of the game screen and advances the turn state machine. The shared
     * background, header, portraits and counters come first. Then the branch for gPlayerState
     * draws the visible board and may change the state. At the end the AI runs, the side switch is
     * applied, and the game GUI is updated and painted on top. Many branches return early, and
     * those frames skip the AI, the switch and the GUI.
     */
    public static void bb_gamemain_GameMain() {
        bb_globals.bb_globals_gActiveGUI = bb_globals.bb_globals_gGameGUI;
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        // The screen is cleared, then background image 6 and header text 25 are drawn, so each
        // state branch only adds its own board on top.
        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
        String t_header = bb_globals.bb_globals_gLanguage.m_Get(25);
        bb_globals.bb_globals_gFontMain.m_DrawText2(t_header, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header) / 2.0f, 10.0f);
        bb_gamemain_DrawFaces();
        bb_gamemain_DrawExpertFeatures();
        int t_playerState = bb_globals.bb_globals_gPlayerState;
        // State 1 shows the player's ships with text 26 blinking at the centre. The text is
        // visible in the first 500 ms of every 1000 ms, counted from gPlayerStateChangeStart.
        // gCurrentTextToDisplay is re-rolled every frame, and this branch never changes
        // gPlayerState.
        if (t_playerState == 1) {
            bb_globals.bb_globals_gCurrentPlayerStartTime = 0;
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship = t_playerShips.m_NextObject();
                t_ship.m_update();
                t_ship.m_paint(1.0f);
            }
            int t_showText = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart) / 500 % 2;
            if (t_showText == 0) {
                String t_msg = bb_globals.bb_globals_gLanguage.m_Get(26);
                bb_globals.bb_globals_gFontMain.m_DrawText2(t_msg, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_msg) / 2.0f, bb_globals.bb_globals_gResY / 2 - bb_globals.bb_globals_gFontMain.m_GetFontHeight() / 2);
            }
            bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 8.0f);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 2) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship2 = t_playerShips.m_NextObject();
                t_ship2.m_update();
                t_ship2.m_paint(1.0f);
            }
            bb_gamemain_PaintOverlays(1.0f, 2);
            if (!bb_globals.bb_globals_gFirstCallOfPlayerInit) {
                bb_gamemain_PaintMarker(1.0f, 2);
            }
            bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gPlayerState = 3;
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 3) {
            bb_globals.bb_globals_gBlockInput = true;
            float t_alpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart) / 500.0f;
            if (t_alpha < 0.0f) {
                t_alpha = 0.0f;
                bb_globals.bb_globals_gPlayerState = 4;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
            }
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship3 = t_playerShips.m_NextObject();
                t_ship3.m_update();
                t_ship3.m_paint(t_alpha);
            }
            bb_gamemain_PaintOverlays(t_alpha, 2);
            if (!bb_globals.bb_globals_gFirstCallOfPlayerInit) {
                bb_gamemain_PaintMarker(t_alpha, 2);
            }
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 4) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gShowRound = true;
            bb_globals.bb_globals_gFirstCallOfPlayerInit = false;
            float t_alpha2 = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart) / 500.0f;
            if (t_alpha2 > 1.0f) {
                t_alpha2 = 1.0f;
                bb_globals.bb_globals_gPlayerState = 5;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gCurrentPlayer = 1;
                bb_globals.bb_globals_gPlayer1Mood = 0;
                bb_globals.bb_globals_gPlayer2Mood = 0;
                bb_globals.bb_globals_gBomberHitAtLeastOneShip = false;
                bb_globals.bb_globals_gLastHitWas = 0;
                bb_globals.bb_globals_gCurrentBonusFactor = 1;
                bb_utils.bb_utils_CountMaximumShots(bb_globals.bb_globals_gListOfPlayerShips);
            }
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship4 = t_computerShips.m_NextObject();
                t_ship4.m_update();
                t_ship4.m_paint(t_alpha2);
            }
            String t_msg2 = bb_globals.bb_globals_gLanguage.m_Get(29) + String.valueOf(bb_globals.bb_globals_gGameRound);
            if (!bb_globals.bb_globals_gBomberModeActive) {
                bb_globals.bb_globals_gFontSmall.m_DrawText2(t_msg2, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(t_msg2) / 2.0f, 40.0f);
            }
            bb_gamemain_PaintOverlays(t_alpha2, 1);
            bb_gamemain_PaintMarker(t_alpha2, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 5) {
            // Input is opened at the start of each frame and closed again by an animation running
            // later in the same frame, so the flag left at the end of the frame shows whether a
            // shot or strike is playing.
            bb_globals.bb_globals_gBlockInput = false;
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship5 = t_computerShips.m_NextObject();
                t_ship5.m_update();
                t_ship5.m_paint(1.0f);
            }
            if (bb_globals.bb_globals_gExpertMode) {
                bb_list_Enumerator2 t_shots = bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
                while (t_shots.m_HasNext()) {
                    bb_tuple_Tuple t_shot = t_shots.m_NextObject();
                    int t_offset = 0;
                    if (t_shot.f_y % 2 == 1) {
                        t_offset = 20;
                    }
                    int t_x = t_shot.f_x * 40 + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
                    int t_y = t_shot.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                    bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(33), t_x, t_y, 0);
                }
                if (bb_globals.bb_globals_gCurrentMaxShots < 1) {
                    bb_globals.bb_globals_gCurrentTapPosition.f_x = -1;
                    bb_globals.bb_globals_gPlayerState = 7;
                }
                bb_gamemain_PerformBomberAttack(bb_globals.bb_globals_gPlayerHitMap, true);
                bb_gamemain_PaintOverlays(1.0f, 1);
            } else if (bb_globals.bb_globals_gCurrentTapPosition.f_x >= 0) {
                bb_gamemain_PerformAttackAnimation();
            } else {
                bb_gamemain_CheckForWinStatus();
            }
            // The round banner blinks for 2000 ms after the turn began and is visible while t_dT /
            // 500 is odd, that is from 500 to 1000 and from 1500 to 2000 ms. Shots and strikes
            // hide it sooner by clearing gShowRound.
            int t_dT = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart;
            if (t_dT > 2000) {
                bb_globals.bb_globals_gShowRound = false;
            }
            if (bb_globals.bb_globals_gShowRound) {
                int t_showText2 = t_dT / 500 % 2;
                if (t_showText2 == 1) {
                    String t_msg3 = bb_globals.bb_globals_gLanguage.m_Get(29) + String.valueOf(bb_globals.bb_globals_gGameRound);
                    if (!bb_globals.bb_globals_gBomberModeActive) {
                        bb_globals.bb_globals_gFontSmall.m_DrawText2(t_msg3, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(t_msg3) / 2.0f, 40.0f);
                    }
                }
            }
            bb_gamemain_PaintMarker(1.0f, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
        } else if (t_playerState == 7) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship6 = t_computerShips.m_NextObject();
                t_ship6.m_update();
                t_ship6.m_paint(1.0f);
            }
            bb_list_Enumerator2 t_shots = bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
            while (t_shots.m_HasNext()) {
                bb_tuple_Tuple t_shot = t_shots.m_NextObject();
                int t_offset2 = 0;
                if (t_shot.f_y % 2 == 1) {
                    t_offset2 = 20;
                }
                int t_x2 = t_shot.f_x * 40 + 20 + t_offset2 + bb_globals.bb_globals_gMapOffsetX;
                int t_y2 = t_shot.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(33), t_x2, t_y2, 0);
            }
            if (bb_globals.bb_globals_gCurrentTapPosition.f_x == -1) {
                if (bb_globals.bb_globals_gListOfShots.m_Count() > 0) {
                    bb_globals.bb_globals_gCurrentTapPosition = bb_globals.bb_globals_gListOfShots.m_First();
                    bb_globals.bb_globals_gListOfShots.m_Remove(bb_globals.bb_globals_gCurrentTapPosition);
                    bb_globals.bb_globals_gCurrentTapStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gLastHitWas = 0;
                    bb_globals.bb_globals_gHitShip = null;
                    bb_gamemain_PaintOverlays(1.0f, 1);
                    // A field that was already shot keeps its value and is not resolved again. It
                    // still animates with the old value and, with gHitShip null, scores 1 through
                    // DrawScoreOnMap.
                    if (bb_globals.bb_globals_gPlayerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] == 0) {
                        int t_shipPartHit = -1;
                        bb_list_Enumerator t_computerShips2 = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
                        while (t_computerShips2.m_HasNext()) {
                            bb_ship_Ship t_ship7 = t_computerShips2.m_NextObject();
                            t_shipPartHit = bb_utils.bb_utils_CheckForShipHit(t_ship7, bb_globals.bb_globals_gCurrentTapPosition.f_x, bb_globals.bb_globals_gCurrentTapPosition.f_y);
                            if (t_shipPartHit > -1) {
                                if (t_ship7.f_type == 1) {
                                    // hitting a mine sinks the largest own ship
                                    bb_globals.bb_globals_gShowMineHit = true;
                                    bb_globals.bb_globals_gShowMineHitStartTime = bb_app.bb_app_Millisecs();
                                    // The largest ship is the first one with the highest type,
                                    // because only a strictly larger type replaces it; with no
                                    // player ships nothing is sunk. The type-1 ship itself is then
                                    // hit, its field becomes 3 and sound 11 plays at once.
                                    bb_ship_Ship t_largestOwnShip = null;
                                    bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                                    while (t_playerShips.m_HasNext()) {
                                        bb_ship_Ship t_ownShip = t_playerShips.m_NextObject();
                                        if (t_largestOwnShip == null) {
                                            t_largestOwnShip = t_ownShip;
                                        } else if (t_ownShip.f_type > t_largestOwnShip.f_type) {
                                            t_largestOwnShip = t_ownShip;
                                        }
                                    }
                                    if (t_largestOwnShip != null) {
                                        t_largestOwnShip.m_sink(true);
                                    }
                                    t_ship7.m_hitShip(t_shipPartHit);
                                    bb_globals.bb_globals_gPlayerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 3;
                                    bb_globals.bb_globals_gLastHitWas = 3;
                                    if (bb_globals.bb_globals_gSoundEnabled) {
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(11), 6, 0);
                                    }
                                    bb_globals.bb_globals_gHitShip = t_ship7;
                                    break;
                                } else {
                                    t_ship7.m_hitShip(t_shipPartHit);
                                    bb_globals.bb_globals_gPlayerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 2;
                                    bb_globals.bb_globals_gLastHitWas = 2;
                                    bb_globals.bb_globals_gHitShip = t_ship7;
                                    break;
                                }
                            }
                        }
                        // If no computer ship claims the field, it becomes a miss (1). Otherwise
                        // the break above leaves t_shipPartHit at the part that was hit.
                        if (t_shipPartHit == -1) {
                            bb_globals.bb_globals_gPlayerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 1;
                            bb_globals.bb_globals_gLastHitWas = 1;
                            bb_globals.bb_globals_gHitShip = null;
                        }
                    }
                } else {
                    // An empty queue with no shot animating ends the turn. GameMain switches sides
                    // at the bottom of the frame once gAnimationFinished is true and no bomber is
                    // flying.
                    bb_globals.bb_globals_gSwitchPlayer = true;
                    bb_gamemain_PaintOverlays(1.0f, 1);
                }
            } else {
                bb_gamemain_PerformAttackAnimation();
            }
            bb_gamemain_PaintMarker(1.0f, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            // The message for a type-1 hit (text 97) stays for 3000 ms from gShowMineHitStartTime
            // and then clears its own flag. It is drawn after the clouds and the bomber, so it
            // lies above them.
            if (bb_globals.bb_globals_gShowMineHit) {
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gShowMineHitStartTime < 3000) {
                    String t_msg4 = bb_globals.bb_globals_gLanguage.m_Get(97);
                    bb_globals.bb_globals_gFontTiny2.m_DrawText(t_msg4, bb_globals.bb_globals_gResX / 2, bb_globals.bb_globals_gResY / 2 - bb_globals.bb_globals_gFontMain.m_GetFontHeight() / 2, 2);
                } else {
                    bb_globals.bb_globals_gShowMineHit = false;
                }
            }
        } else if (t_playerState == 6) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship8 = t_computerShips.m_NextObject();
                t_ship8.m_update();
                t_ship8.m_paint(1.0f);
            }
            bb_globals.bb_globals_gPlayer1Mood = 1;
            bb_globals.bb_globals_gPlayer2Mood = 2;
            bb_gamemain_PaintOverlays(1.0f, 1);
            bb_gamemain_PaintMarker(1.0f, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 2500) {
                return;
            }
            bb_globals.bb_globals_gBlockInput = false;
            // gWonJingleStarted keeps the jingle from restarting on later frames. The flag is not
            // cleared anywhere in this file.
            if (!bb_globals.bb_globals_gWonJingleStarted) {
                if (bb_globals.bb_globals_gMusicEnabled) {
                    bb_audio.bb_audio_SetMusicVolume(0.0f);
                }
                if (bb_globals.bb_globals_gSoundEnabled) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(12), 1, 0);
                }
                bb_globals.bb_globals_gWonJingleStarted = true;
            }
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(20), bb_globals.bb_globals_gResX / 2, bb_globals.bb_globals_gResY / 2, 0);
            String t_msg5 = bb_globals.bb_globals_gLanguage.m_Get(54);
            if (!bb_globals.bb_globals_gBomberModeActive) {
                bb_globals.bb_globals_gFontSmall.m_DrawText2(t_msg5, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(t_msg5) / 2.0f, 40.0f);
            }
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 55), bb_globals.bb_globals_gResX / 2, 80.0f, 2);
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(68) + String.valueOf(bb_globals.bb_globals_gPlayer1Score), bb_globals.bb_globals_gResX / 2, 320.0f, 2);
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 3500) {
                return;
            }
            int t_level = bb_globals.bb_globals_gSelectedLevel;
            if (t_level == 1) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("TED'S" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 340.0f, 2);
            } else if (t_level == 2) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("JAMES'" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 340.0f, 2);
            } else if (t_level == 3) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("HANS'" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 340.0f, 2);
            }
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 4500) {
                return;
            }
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(70) + String.valueOf(bb_globals.bb_globals_gFinalWinnerScore), bb_globals.bb_globals_gResX / 2, 360.0f, 2);
        } else if (t_playerState == 8) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gAIActive = true;
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship9 = t_computerShips.m_NextObject();
                t_ship9.m_update();
                t_ship9.m_paint(1.0f);
            }
            bb_gamemain_PaintOverlays(1.0f, 1);
            bb_gamemain_PaintMarker(1.0f, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart >= 500) {
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gPlayerState = 9;
                bb_globals.bb_globals_gGameRound++;
            }
            return;
        } else if (t_playerState == 9) {
            bb_globals.bb_globals_gBlockInput = true;
            float t_alpha3 = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart) / 500.0f;
            if (t_alpha3 < 0.0f) {
                t_alpha3 = 0.0f;
                bb_globals.bb_globals_gPlayerState = 10;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
            }
            bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
            while (t_computerShips.m_HasNext()) {
                bb_ship_Ship t_ship10 = t_computerShips.m_NextObject();
                t_ship10.m_update();
                t_ship10.m_paint(t_alpha3);
            }
            bb_gamemain_PaintOverlays(t_alpha3, 1);
            bb_gamemain_PaintMarker(t_alpha3, 1);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 10) {
            // State 10 fades the player's board in with the computer's markers over 500 ms.
            bb_globals.bb_globals_gBlockInput = true;
            float t_alpha4 = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart) / 500.0f;
            // When the fade-in ends, the computer's turn is set up like the player's in state 4:
            // the allowance is counted from the computer's ships and copied to gMaxShots. The
            // moods are not reset here.
            if (t_alpha4 > 1.0f) {
                t_alpha4 = 1.0f;
                bb_globals.bb_globals_gPlayerState = 11;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gCurrentPlayer = 2;
                bb_globals.bb_globals_gBomberHitAtLeastOneShip = false;
                bb_globals.bb_globals_gLastHitWas = 0;
                bb_globals.bb_globals_gCurrentBonusFactor = 1;
                bb_utils.bb_utils_CountMaximumShots(bb_globals.bb_globals_gListOfComputerShips);
                bb_globals.bb_globals_gMaxShots = bb_globals.bb_globals_gCurrentMaxShots;
            }
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship11 = t_playerShips.m_NextObject();
                t_ship11.m_update();
                t_ship11.m_paint(t_alpha4);
            }
            bb_gamemain_PaintOverlays(t_alpha4, 2);
            bb_gamemain_PaintMarker(t_alpha4, 2);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            return;
        } else if (t_playerState == 11) {
            bb_globals.bb_globals_gBlockInput = false;
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship12 = t_playerShips.m_NextObject();
                t_ship12.m_update();
                t_ship12.m_paint(1.0f);
            }
            if (bb_globals.bb_globals_gExpertMode) {
                bb_list_Enumerator2 t_shots = bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
                while (t_shots.m_HasNext()) {
                    bb_tuple_Tuple t_shot = t_shots.m_NextObject();
                    int t_offset3 = 0;
                    if (t_shot.f_y % 2 == 1) {
                        t_offset3 = 20;
                    }
                    int t_x3 = t_shot.f_x * 40 + 20 + t_offset3 + bb_globals.bb_globals_gMapOffsetX;
                    int t_y3 = t_shot.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                    bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(33), t_x3, t_y3, 0);
                }
                if (bb_globals.bb_globals_gCurrentMaxShots < 1) {
                    bb_globals.bb_globals_gCurrentTapPosition.f_x = -1;
                    bb_globals.bb_globals_gPlayerState = 13;
                }
                bb_gamemain_PerformBomberAttack(bb_globals.bb_globals_gComputerHitMap, false);
                bb_gamemain_PaintOverlays(1.0f, 2);
            } else if (bb_globals.bb_globals_gCurrentTapPosition.f_x >= 0) {
                bb_gamemain_PerformAttackAnimation();
            } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gCurrentTapStartTime < 2500) {
                bb_gamemain_PaintOverlays(1.0f, 2);
                bb_gamemain_PaintMarker(1.0f, 2);
                bb_gamemain_DrawClouds(1.0f);
                bb_gamemain_BomberAttack();
                return;
            } else {
                bb_globals.bb_globals_gAnimationFinished = true;
                bb_globals.bb_globals_gBlockInput = false;
                bb_gamemain_PaintOverlays(1.0f, 2);
                bb_gamemain_PaintMarker(1.0f, 2);
                // This loss check sets state 12, a fresh stamp and the margin, but raises no
                // played-game counter, unlike the checks after an animated shot or a strike.
                if (bb_gamemain_HasPlayer2Won()) {
                    bb_globals.bb_globals_gPlayerState = 12;
                    bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gCurrentTextToDisplay = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
                    bb_globals.bb_globals_gFinalWinnerScore = bb_globals.bb_globals_gPlayer2Score - bb_globals.bb_globals_gPlayer1Score;
                }
            }
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
        } else if (t_playerState == 13) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship13 = t_playerShips.m_NextObject();
                t_ship13.m_update();
                t_ship13.m_paint(1.0f);
            }
            bb_list_Enumerator2 t_shots = bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
            while (t_shots.m_HasNext()) {
                bb_tuple_Tuple t_shot = t_shots.m_NextObject();
                int t_offset4 = 0;
                if (t_shot.f_y % 2 == 1) {
                    t_offset4 = 20;
                }
                int t_x4 = t_shot.f_x * 40 + 20 + t_offset4 + bb_globals.bb_globals_gMapOffsetX;
                int t_y4 = t_shot.f_y * 30 + 20 + bb_globals.bb_globals_gMapOffsetY;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(33), t_x4, t_y4, 0);
            }
            if (bb_globals.bb_globals_gCurrentTapPosition.f_x == -1) {
                if (bb_globals.bb_globals_gListOfShots.m_Count() > 0) {
                    bb_globals.bb_globals_gCurrentTapPosition = bb_globals.bb_globals_gListOfShots.m_First();
                    bb_globals.bb_globals_gListOfShots.m_Remove(bb_globals.bb_globals_gCurrentTapPosition);
                    bb_globals.bb_globals_gCurrentTapStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gLastHitWas = 0;
                    bb_globals.bb_globals_gHitShip = null;
                    bb_gamemain_PaintOverlays(1.0f, 2);
                    if (bb_globals.bb_globals_gComputerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] == 0) {
                        int t_shipPartHit2 = -1;
                        bb_list_Enumerator t_playerShips2 = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                        while (t_playerShips2.m_HasNext()) {
                            bb_ship_Ship t_ship14 = t_playerShips2.m_NextObject();
                            t_shipPartHit2 = bb_utils.bb_utils_CheckForShipHit(t_ship14, bb_globals.bb_globals_gCurrentTapPosition.f_x, bb_globals.bb_globals_gCurrentTapPosition.f_y);
                            if (t_shipPartHit2 > -1) {
                                if (t_ship14.f_type == 1) {
                                    bb_ship_Ship t_largestOwnShip2 = null;
                                    bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
                                    while (t_computerShips.m_HasNext()) {
                                        bb_ship_Ship t_ownShip2 = t_computerShips.m_NextObject();
                                        if (t_largestOwnShip2 == null) {
                                            t_largestOwnShip2 = t_ownShip2;
                                        } else if (t_ownShip2.f_type > t_largestOwnShip2.f_type) {
                                            t_largestOwnShip2 = t_ownShip2;
                                        }
                                    }
                                    if (t_largestOwnShip2 != null) {
                                        t_largestOwnShip2.m_sink(false);
                                    }
                                    t_ship14.m_hitShip(t_shipPartHit2);
                                    bb_globals.bb_globals_gComputerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 3;
                                    bb_globals.bb_globals_gLastHitWas = 3;
                                    bb_globals.bb_globals_gHitShip = t_ship14;
                                    break;
                                } else {
                                    t_ship14.m_hitShip(t_shipPartHit2);
                                    bb_globals.bb_globals_gComputerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 2;
                                    bb_globals.bb_globals_gLastHitWas = 2;
                                    bb_globals.bb_globals_gHitShip = t_ship14;
                                    bb_ai.bb_ai_AddShipToAIHitList(t_ship14, bb_globals.bb_globals_gCurrentTapPosition.f_x, bb_globals.bb_globals_gCurrentTapPosition.f_y);
                                    break;
                                }
                            }
                        }
                        if (t_shipPartHit2 == -1) {
                            bb_globals.bb_globals_gComputerHitMap[bb_globals.bb_globals_gCurrentTapPosition.f_x][bb_globals.bb_globals_gCurrentTapPosition.f_y] = 1;
                            bb_globals.bb_globals_gLastHitWas = 1;
                            bb_globals.bb_globals_gHitShip = null;
                        }
                    }
                } else {
                    bb_globals.bb_globals_gSwitchPlayer = true;
                    bb_gamemain_PaintOverlays(1.0f, 2);
                }
            } else {
                bb_gamemain_PerformAttackAnimation();
            }
            bb_gamemain_PaintMarker(1.0f, 2);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
        } else if (t_playerState == 12) {
            bb_globals.bb_globals_gBlockInput = true;
            bb_globals.bb_globals_gAIActive = false;
            bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
            while (t_playerShips.m_HasNext()) {
                bb_ship_Ship t_ship15 = t_playerShips.m_NextObject();
                t_ship15.m_update();
                t_ship15.m_paint(1.0f);
            }
            bb_globals.bb_globals_gPlayer1Mood = 2;
            bb_globals.bb_globals_gPlayer2Mood = 1;
            bb_gamemain_PaintOverlays(1.0f, 2);
            bb_gamemain_PaintMarker(1.0f, 2);
            bb_gamemain_DrawClouds(1.0f);
            bb_gamemain_BomberAttack();
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 2500) {
                return;
            }
            if (!bb_globals.bb_globals_gLostJingleStarted) {
                if (bb_globals.bb_globals_gMusicEnabled) {
                    bb_audio.bb_audio_SetMusicVolume(0.0f);
                }
                if (bb_globals.bb_globals_gSoundEnabled) {
                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(11), 1, 0);
                }
                bb_globals.bb_globals_gLostJingleStarted = true;
            }
            bb_globals.bb_globals_gBlockInput = false;
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(21), bb_globals.bb_globals_gResX / 2, bb_globals.bb_globals_gResY / 2, 0);
            String t_msg6 = bb_globals.bb_globals_gLanguage.m_Get(61);
            if (!bb_globals.bb_globals_gBomberModeActive) {
                bb_globals.bb_globals_gFontSmall.m_DrawText2(t_msg6, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(t_msg6) / 2.0f, 40.0f);
            }
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(bb_globals.bb_globals_gCurrentTextToDisplay + 62), bb_globals.bb_globals_gResX / 2, 80.0f, 2);
            int t_level = bb_globals.bb_globals_gSelectedLevel;
            if (t_level == 1) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("TED'S" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 320.0f, 2);
            } else if (t_level == 2) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("JAMES'" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 320.0f, 2);
            } else if (t_level == 3) {
                bb_globals.bb_globals_gFontTiny2.m_DrawText("HANS'" + bb_globals.bb_globals_gLanguage.m_Get(69) + String.valueOf(bb_globals.bb_globals_gPlayer2Score), bb_globals.bb_globals_gResX / 2, 320.0f, 2);
            }
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 3500) {
                return;
            }
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(68) + String.valueOf(bb_globals.bb_globals_gPlayer1Score), bb_globals.bb_globals_gResX / 2, 340.0f, 2);
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gPlayerStateChangeStart < 4500) {
                return;
            }
            bb_globals.bb_globals_gFontTiny2.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(70) + String.valueOf(bb_globals.bb_globals_gFinalWinnerScore), bb_globals.bb_globals_gResX / 2, 360.0f, 2);
        }
        // Only frames that did not return early reach this point. The side switch needs three
        // things at once: a pending gSwitchPlayer, a finished animation and no bomber in flight.
        // From player 1 the game goes to state 8, the computer's turn via the fades; otherwise it
        // goes to state 2, back to the player. The shot queue is cleared either way, so no queued
        // shots carry over to the other side.
        bb_ai.bb_ai_AI();
        if (bb_globals.bb_globals_gSwitchPlayer && bb_globals.bb_globals_gAnimationFinished && !bb_globals.bb_globals_gBomberStarted) {
            if (bb_globals.bb_globals_gCurrentPlayer == 1) {
                bb_globals.bb_globals_gCurrentPlayer = 2;
                bb_globals.bb_globals_gPlayerState = 8;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gListOfShots.m_Clear();
            } else {
                bb_globals.bb_globals_gCurrentPlayer = 1;
                bb_globals.bb_globals_gPlayerState = 2;
                bb_globals.bb_globals_gAIActive = false;
                bb_globals.bb_globals_gPlayerStateChangeStart = bb_app.bb_app_Millisecs();
                bb_globals.bb_globals_gListOfShots.m_Clear();
            }
            bb_globals.bb_globals_gSwitchPlayer = false;
        }
        // The game GUI is set to full alpha, event handling and activeHandleID 4 on every frame,
        // then updated and painted last, so it lies over the board and overrides the alpha the
        // fade into the game gave it.
        bb_globals.bb_globals_gActiveGUI.f_alpha = 1.0f;
        bb_globals.bb_globals_gActiveGUI.f_canHandleEvents = true;
        bb_globals.bb_globals_gActiveGUI.f_activeHandleID = 4;
        bb_globals.bb_globals_gGameGUI.m_update();
        bb_globals.bb_globals_gGameGUI.m_paint2();
    }

    /**
     * Runs the transition from the game back to the main menu with the same timing as the fade
     * into the game. From 0 to 500 ms the game screen fades out, from 500 to 700 ms the screen is
     * black, and from 700 to 1200 ms image 11 and the menu text fade in while the music rises.
     * From 1200 ms gGameState and gRequestedGameState become 3. A start stamp of 0 again marks a
     * transition that has not begun.
     */
    public static void bb_gamemain_GameFadeOutToMenu() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        if (bb_globals.bb_globals_gGameMenuStartTime == 0) {
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
        }
        if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 500) {
            // The game screen's alpha falls from 1 toward 0 over 500 ms, e.g. 0.8 at 100 ms. The
            // clouds and bomber overlay use the same alpha, so they fade with the board.
            bb_globals.bb_globals_gAlpha = 1.0f - (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime) / 500.0f;
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6), 0.0f, 0.0f, 0);
            String t_header = bb_globals.bb_globals_gLanguage.m_Get(25);
            bb_globals.bb_globals_gFontMain.m_DrawText2(t_header, (bb_globals.bb_globals_gResX / 2) - bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header) / 2.0f, 10.0f);
            bb_gamemain_DrawFaces();
            bb_gamemain_DrawExpertFeatures();
            bb_gamemain_DrawClouds(bb_globals.bb_globals_gAlpha);
            bb_gamemain_BomberAttack();
            // The board left visible depends on the outcome: the computer's ships with image 20
            // after a player win, the player's ships with image 21 after a loss, the player's
            // ships if the computer was in state 11, and the computer's ships in every other case.
            if (bb_gamemain_HasPlayer1Won()) {
                bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
                while (t_computerShips.m_HasNext()) {
                    bb_ship_Ship t_ship = t_computerShips.m_NextObject();
                    t_ship.m_paint(bb_globals.bb_globals_gAlpha);
                }
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(20), bb_globals.bb_globals_gResX / 2, bb_globals.bb_globals_gResY / 2, 0);
            } else if (bb_gamemain_HasPlayer2Won()) {
                bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                while (t_playerShips.m_HasNext()) {
                    bb_ship_Ship t_ship2 = t_playerShips.m_NextObject();
                    t_ship2.m_paint(bb_globals.bb_globals_gAlpha);
                }
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(21), bb_globals.bb_globals_gResX / 2, bb_globals.bb_globals_gResY / 2, 0);
            } else if (bb_globals.bb_globals_gPlayerState == 11) {
                bb_list_Enumerator t_playerShips = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                while (t_playerShips.m_HasNext()) {
                    bb_ship_Ship t_ship3 = t_playerShips.m_NextObject();
                    t_ship3.m_paint(bb_globals.bb_globals_gAlpha);
                }
            } else {
                bb_list_Enumerator t_computerShips = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
                while (t_computerShips.m_HasNext()) {
                    bb_ship_Ship t_ship4 = t_computerShips.m_NextObject();
                    t_ship4.m_paint(bb_globals.bb_globals_gAlpha);
                }
            }
        } else if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= 700) {
            if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime < 1200) {
                bb_globals.bb_globals_gAlpha = (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime - 700) / 500.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                // The music rises from 0.5 at 700 ms to 1.0 at 1200 ms, e.g. 0.75 at 950 ms, and
                // is capped at 1 in case the second Millisecs read lands past 1200 ms.
                float t_volume = 0.5f + (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime - 700) / 1000.0f;
                if (t_volume > 1.0f) {
                    t_volume = 1.0f;
                }
                if (bb_globals.bb_globals_gMusicEnabled) {
                    bb_audio.bb_audio_SetMusicVolume(t_volume);
                }
                bb_mainmenu.bb_mainmenu_DrawMenuText(0);
            } else {
                // From 1200 ms the menu is drawn fully opaque on every call, and both game state
                // fields are set to 3, which hands control back to the menu.
                bb_globals.bb_globals_gGameState = 3;
                bb_globals.bb_globals_gRequestedGameState = 3;
                bb_globals.bb_globals_gAlpha = 1.0f;
                bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(0);
            }
        }
    }
}
