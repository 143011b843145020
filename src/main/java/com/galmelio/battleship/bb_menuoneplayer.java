/*
 * Draws and runs the one-player settings page once per frame, and keeps all of its state in
 * bb_globals. bb_menuoneplayer_MenuOnePlayer first turns finished drags into pending transitions.
 * It then eases gCurrentMenuPos towards zero so this page slides against a neighbour: image 11
 * with DrawMenuText, or image 14 with DrawStatisticsMenuText. Only when no transition or drag is
 * shown does it draw the page at rest, run the SP GUI and test clicks. Both drawing helpers take a
 * horizontal offset, so one layout can be drawn anywhere along a slide. Clicks change options and
 * restart gGameMenuStartTime, which DrawSPCrosses turns into a short cross animation, while Start
 * resets the match and moves to state 12 or 9.
 */
package com.galmelio.battleship;

class bb_menuoneplayer {
    /**
     * Draws every label of the page shifted right by the offset, so callers pass 0 at rest and
     * gCurrentMenuPos or gSweepValue during a slide; a negative offset moves the labels left. Most
     * labels sit 40 to the right of their cross box's X, so the text follows its box. The Start
     * label sits exactly at gResMenuSPStartX, gResMenuSPStartY, the same origin the click test for
     * Start measures its width and height from.
     */
    public static void bb_menuoneplayer_DrawSPMenuText(int bb_menuoneplayer_offset){
        // The alpha is set once before the labels, so all of them are drawn with gAlpha.
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(94),bb_globals.bb_globals_gResMenuSPButtonExpertX + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonExpertY);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(6),bb_globals.bb_globals_gResMenuSPStartX + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPStartY);
        // Three labels use fixed coordinates instead of button positions: 30,75 here, then 10,220
        // and 110,366. Each is still shifted by the offset so it slides with the page.
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(7),bb_menuoneplayer_offset + 30,75.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(8),bb_globals.bb_globals_gResMenuSPButtonLevelX1 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonLevelY1);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(9),bb_globals.bb_globals_gResMenuSPButtonLevelX2 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonLevelY2);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(10),bb_globals.bb_globals_gResMenuSPButtonLevelX3 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonLevelY3);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(13),bb_globals.bb_globals_gResMenuSPButtonSizeX2 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonSizeY2);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(14),bb_globals.bb_globals_gResMenuSPButtonSizeX3 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonSizeY3);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(16),bb_globals.bb_globals_gResMenuSPButtonDefaultX1 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonDefaultY1);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(11),bb_menuoneplayer_offset + 10,220.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(12),bb_globals.bb_globals_gResMenuSPButtonSizeX1 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonSizeY1);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(15),bb_menuoneplayer_offset + 110,366.0f);
        bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(17),bb_globals.bb_globals_gResMenuSPButtonDefaultX2 + bb_menuoneplayer_offset + 40,bb_globals.bb_globals_gResMenuSPButtonDefaultY2);
    }
    /**
     * Draws image 19 on each selected option box: the expert box only while gExpertMode is true,
     * one of three level boxes, one of three size boxes and one of two positioning boxes. A
     * selection value outside those ranges draws nothing for its group. diffTime is meant as
     * milliseconds since gGameMenuStartTime; callers that want only the resting picture pass 1000.
     */
    public static void bb_menuoneplayer_DrawSPCrosses(int bb_menuoneplayer_diffTime, int bb_menuoneplayer_offset){
        // Below 400 ms the crosses may still animate; from 400 ms on, every cross is drawn at its
        // resting frame.
        if(bb_menuoneplayer_diffTime < 400){
            // The frame steps once every 100 ms. A diffTime of 0 to 99 gives frame 0, 250 gives
            // frame 2, and 399 gives frame 3, which is also the resting frame used below.
            int bb_menuoneplayer_frame = bb_menuoneplayer_diffTime / 100;
            // Only a group whose Changed flag is set animates; the others go straight to frame 3.
            // A new level choice therefore replays only the level cross, while the size and
            // positioning crosses stay still.
            if(!bb_globals.bb_globals_gSelectedExpertModeChanged){
                bb_menuoneplayer_frame = 3;
            }
            if(bb_globals.bb_globals_gExpertMode){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonExpertX + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonExpertY,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }
            // The frame is recomputed for each group because the group before may have forced it
            // to 3.
            bb_menuoneplayer_frame = bb_menuoneplayer_diffTime / 100;
            if(!bb_globals.bb_globals_gSelectedLevelChanged){
                bb_menuoneplayer_frame = 3;
            }
            int bb_menuoneplayer_level = bb_globals.bb_globals_gSelectedLevel;
            if(bb_menuoneplayer_level == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY1,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }else if(bb_menuoneplayer_level == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY2,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }else if(bb_menuoneplayer_level == 3){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX3 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY3,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }
            bb_menuoneplayer_frame = bb_menuoneplayer_diffTime / 100;
            if(!bb_globals.bb_globals_gSelectedSizeSPChanged){
                bb_menuoneplayer_frame = 3;
            }
            int bb_menuoneplayer_size = bb_globals.bb_globals_gSelectedSizeSP;
            if(bb_menuoneplayer_size == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY1,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }else if(bb_menuoneplayer_size == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY2,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }else if(bb_menuoneplayer_size == 3){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX3 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY3,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }
            // Positioning has only two boxes, so a value other than 1 or 2 draws no positioning
            // cross.
            bb_menuoneplayer_frame = bb_menuoneplayer_diffTime / 100;
            if(!bb_globals.bb_globals_gSelectedPositioningSPChanged){
                bb_menuoneplayer_frame = 3;
            }
            int bb_menuoneplayer_positioning = bb_globals.bb_globals_gSelectedPositioningSP;
            if(bb_menuoneplayer_positioning == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonDefaultX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonDefaultY1,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }else if(bb_menuoneplayer_positioning == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonDefaultX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonDefaultY2,0.0F,1.0F,1.0F,bb_menuoneplayer_frame);
            }
        }else{
            // Reaching 400 ms clears all four Changed flags. Later calls with a smaller diffTime
            // then draw every cross at frame 3 until a click sets a flag again. The slide code
            // passes 1000 on every frame, so a slide also ends any pending cross animation.
            bb_globals.bb_globals_gSelectedExpertModeChanged = false;
            bb_globals.bb_globals_gSelectedLevelChanged = false;
            bb_globals.bb_globals_gSelectedSizeSPChanged = false;
            bb_globals.bb_globals_gSelectedPositioningSPChanged = false;
            // Same boxes and the same selection rules as the branch above, always drawn at frame
            // 3.
            if(bb_globals.bb_globals_gExpertMode){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonExpertX + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonExpertY,0.0F,1.0F,1.0F,3);
            }
            int bb_menuoneplayer_level = bb_globals.bb_globals_gSelectedLevel;
            if(bb_menuoneplayer_level == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY1,0.0F,1.0F,1.0F,3);
            }else if(bb_menuoneplayer_level == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY2,0.0F,1.0F,1.0F,3);
            }else if(bb_menuoneplayer_level == 3){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonLevelX3 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonLevelY3,0.0F,1.0F,1.0F,3);
            }
            int bb_menuoneplayer_size = bb_globals.bb_globals_gSelectedSizeSP;
            if(bb_menuoneplayer_size == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY1,0.0F,1.0F,1.0F,3);
            }else if(bb_menuoneplayer_size == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY2,0.0F,1.0F,1.0F,3);
            }else if(bb_menuoneplayer_size == 3){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonSizeX3 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonSizeY3,0.0F,1.0F,1.0F,3);
            }
            int bb_menuoneplayer_positioning = bb_globals.bb_globals_gSelectedPositioningSP;
            if(bb_menuoneplayer_positioning == 1){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonDefaultX1 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonDefaultY1,0.0F,1.0F,1.0F,3);
            }else if(bb_menuoneplayer_positioning == 2){
                bb_graphics.bb_graphics_DrawImage2(bb_globals.bb_globals_gImages.m_Get(19),bb_globals.bb_globals_gResMenuSPButtonDefaultX2 + bb_menuoneplayer_offset,bb_globals.bb_globals_gResMenuSPButtonDefaultY2,0.0F,1.0F,1.0F,3);
            }
        }
    }
    /**
     * Must be called on every frame while the page is shown. The slide, the drag feedback and the
     * cross animation all advance from the millisecond clock and from the per-frame decay of
     * gCurrentMenuPos. Work happens in order: pending sweep flags become transitions, then a
     * running transition is drawn or finished, and otherwise the drag or the settled page with
     * click handling is drawn.
     */
    public static void bb_menuoneplayer_MenuOnePlayer(){
        // gActiveGUI is pointed at the SP GUI on every frame, before the settled branch writes its
        // alpha and event flag through it.
        bb_globals.bb_globals_gActiveGUI = bb_globals.bb_globals_gSPGUI;
        bb_graphics.bb_graphics_Cls(0.0F,0.0F,0.0F);
        // A release past the threshold, flagged on an earlier frame, starts the slide to a
        // neighbour. A positive gSweepValue means the page was dragged right, towards image 11,
        // requested as state 3. A negative one means it was dragged left, towards image 14,
        // requested as state 6.
        if(bb_globals.bb_globals_gSweepBackToPreviousPage){
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            if(bb_globals.bb_globals_gSweepValue > 0){
                bb_globals.bb_globals_gRequestedGameState = 3;
                // gCurrentMenuPos holds the distance still to travel. With gResX 800 and a drag of
                // 200 it becomes 600, and the state 3 branch draws this page at 800 - 600 = 200,
                // where the drag left it.
                bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX - bb_globals.bb_globals_gSweepValue;
            }else{
                bb_globals.bb_globals_gRequestedGameState = 6;
                // Here gSweepValue is negative, so a drag of -200 with gResX 800 leaves 600 to
                // travel. The state 6 branch then draws this page at -800 + 600 = -200, matching
                // the drag.
                bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue;
            }
            // Both flags and gSweepValue are cleared so this transition starts only once.
            // gScrollTime of 400 becomes the time after which the branch below snaps the slide
            // into place.
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // A short drag, flagged on an earlier frame, slides this page back. gCurrentMenuPos starts
        // at the drag offset, positive or negative, and the state 4 branch eases it to 0.
        if(bb_globals.bb_globals_gSweepBackToCurrentPage){
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gSweepValue;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
            bb_globals.bb_globals_gRequestedGameState = 4;
            bb_globals.bb_globals_gSweepBackToCurrentPage = false;
            bb_globals.bb_globals_gSweepBackToPreviousPage = false;
            bb_globals.bb_globals_gSweepValue = 0;
            bb_globals.bb_globals_gScrollTime = 400;
        }
        // When no transition runs and the requested state is not 4, a full-width slide towards the
        // requested state begins, with gCurrentMenuPos set to the whole distance gResX. For state
        // 3 or 6 the branch below then moves this page out and the neighbour in. gScrollTime is
        // left unchanged on this path.
        if(bb_globals.bb_globals_gRequestedGameState != 4 && !bb_globals.bb_globals_gGameStateChangeTriggered){
            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
            bb_globals.bb_globals_gGameStateChangeTriggered = true;
        }
        // While a transition runs, the branch for gRequestedGameState 4, 3 or 6 draws one frame of
        // it. Each branch finishes once gScrollTime ms have passed since gGameMenuStartTime,
        // however far gCurrentMenuPos has got, and returns early. An unfinished frame skips the
        // drag and click code, because the triggered flag is still set.
        if(bb_globals.bb_globals_gGameStateChangeTriggered){
            if(bb_globals.bb_globals_gRequestedGameState == 4){
                if(bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime){
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    // Restarting gGameMenuStartTime here also starts the 400 ms wait before the
                    // settled branch accepts clicks. DrawSPCrosses(1000) on this frame has cleared
                    // the Changed flags, so no cross animates during that wait.
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),0.0F,0.0F,0);
                    bb_menuoneplayer_DrawSPMenuText(0);
                    bb_menuoneplayer_DrawSPCrosses(1000,0);
                    return;
                }else{
                    // Each frame keeps 70% of the remaining offset, and the int cast truncates
                    // towards zero, so the offset reaches 0 from either side. From 800 the values
                    // are 560, 392, 274, 191, 133, 93, 65, 45, 31, 21, 14, 9, 6, 4, 2, 1, 0, which
                    // takes seventeen frames. From -100 they are -70, -49, -34, -23, -16, -11, -7,
                    // -4, -2, -1, 0. The decay is per frame but the end is timed, so on slow
                    // frames the page snaps to 0 when gScrollTime runs out.
                    bb_globals.bb_globals_gCurrentMenuPos = (int)(bb_globals.bb_globals_gCurrentMenuPos * 0.7F);
                    // A positive offset puts this page right of centre, so image 11 and
                    // DrawMenuText are drawn one screen width to its left. An offset of zero or
                    // below draws image 14 and the statistics text at gResX plus the offset, to
                    // its right instead.
                    if(bb_globals.bb_globals_gCurrentMenuPos > 0){
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                        bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gCurrentMenuPos);
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                        bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gCurrentMenuPos);
                        bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    }else{
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                        bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gCurrentMenuPos);
                        bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                        bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gCurrentMenuPos);
                        bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    }
                }
            }else if(bb_globals.bb_globals_gRequestedGameState == 3){
                // Slide to state 3: this page moves from gResX minus the offset towards gResX, out
                // to the right. Image 11 with DrawMenuText comes in from minus the offset towards
                // 0.
                if(bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime){
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),0.0F,0.0F,0);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(0);
                    // gSwooshSoundPlayed is reset when a slide to state 3 or 6 ends, so the next
                    // such slide plays its sound again.
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }else{
                    // Sound 1 plays once per slide to state 3 or 6, and the flag stops repeats on
                    // later frames. Slides back to state 4 play no sound.
                    if(bb_globals.bb_globals_gSoundEnabled){
                        if(!bb_globals.bb_globals_gSwooshSoundPlayed){
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1),0,0);
                            bb_globals.bb_globals_gSwooshSoundPlayed = true;
                        }
                    }
                    // The decay runs before drawing, so the first frame of the slide already
                    // covers 30% of the distance.
                    bb_globals.bb_globals_gCurrentMenuPos = (int)(bb_globals.bb_globals_gCurrentMenuPos * 0.7F);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                    bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                    bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX - bb_globals.bb_globals_gCurrentMenuPos);
                    bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
                }
            }else if(bb_globals.bb_globals_gRequestedGameState == 6){
                // Slide to state 6: this page moves from -gResX plus the offset towards -gResX,
                // out to the left. Image 14 with the statistics text moves from the offset towards
                // 0.
                if(bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime){
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),0.0F,0.0F,0);
                    bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(0);
                    bb_globals.bb_globals_gSwooshSoundPlayed = false;
                    return;
                }else{
                    if(bb_globals.bb_globals_gSoundEnabled){
                        if(!bb_globals.bb_globals_gSwooshSoundPlayed){
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1),0,0);
                            bb_globals.bb_globals_gSwooshSoundPlayed = true;
                        }
                    }
                    bb_globals.bb_globals_gCurrentMenuPos = (int)(bb_globals.bb_globals_gCurrentMenuPos * 0.7F);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                    bb_menuoneplayer_DrawSPMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    bb_menuoneplayer_DrawSPCrosses(1000,-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gCurrentMenuPos,0.0F,0);
                    bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gCurrentMenuPos);
                }
            }
        }
        // Reached only when no transition runs. gSweepValue serves as the page's horizontal drag
        // offset, and gIsMousePressed tells whether the drag is still held. An offset of 5 or less
        // either way counts as no drag and falls to the settled branch.
        if(!bb_globals.bb_globals_gGameStateChangeTriggered){
            // While held, the page follows gSweepValue, and the neighbour on the side being
            // dragged towards is drawn one screen width away. Nothing is committed until release.
            if(bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue > 5){
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }else if(bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue < -5){
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }else if(!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue >= bb_globals.bb_globals_gResX / 5){
                // Setting one flag and clearing the other makes the next call pick only the slide
                // to the neighbour.
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }else if(!bb_globals.bb_globals_gIsMousePressed && -bb_globals.bb_globals_gSweepValue >= bb_globals.bb_globals_gResX / 5){
                bb_globals.bb_globals_gSweepBackToPreviousPage = true;
                bb_globals.bb_globals_gSweepBackToCurrentPage = false;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }else if(!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue > 5 && bb_globals.bb_globals_gSweepValue < bb_globals.bb_globals_gResX / 5){
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_mainmenu.bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }else if(!bb_globals.bb_globals_gIsMousePressed && bb_globals.bb_globals_gSweepValue < -5 && -bb_globals.bb_globals_gSweepValue < bb_globals.bb_globals_gResX / 5){
                bb_globals.bb_globals_gSweepBackToPreviousPage = false;
                bb_globals.bb_globals_gSweepBackToCurrentPage = true;
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gResX + bb_globals.bb_globals_gSweepValue);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),bb_globals.bb_globals_gSweepValue,0.0F,0);
                bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gSweepValue);
                bb_menuoneplayer_DrawSPCrosses(1000,bb_globals.bb_globals_gSweepValue);
            }
            else{
                // At rest, both neighbour images are also drawn at -gResX and gResX, but only when
                // gAspectRatio is above 1.6; otherwise only this page's image is drawn.
                if(bb_globals.bb_globals_gAspectRatio > 1.6F){
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),-bb_globals.bb_globals_gResX,0.0F,0);
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14),bb_globals.bb_globals_gResX,0.0F,0);
                }
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),0.0F,0.0F,0);
                // Only this settled branch makes the GUI opaque, lets it handle events, and
                // updates and paints it. During a slide or drag this method neither updates nor
                // paints the SP GUI.
                bb_globals.bb_globals_gActiveGUI.f_alpha = 1.0F;
                bb_globals.bb_globals_gActiveGUI.f_canHandleEvents = true;
                bb_globals.bb_globals_gSPGUI.m_update();
                bb_globals.bb_globals_gSPGUI.m_paint2();
                bb_menuoneplayer_DrawSPMenuText(0);
                // diffTime counts from the last accepted click or from the end of the slide-in.
                // DrawSPCrosses uses it to animate the crosses of options whose Changed flag is
                // set.
                int bb_menuoneplayer_diffTime = bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime;
                bb_menuoneplayer_DrawSPCrosses(bb_menuoneplayer_diffTime,0);
                // Clicks count only after more than 400 ms since gGameMenuStartTime, and every
                // accepted choice restarts that clock. Choices are therefore at least 400 ms apart
                // and never fall inside a cross animation, which ends at 400.
                if(bb_globals.bb_globals_gIsMousePressed && bb_menuoneplayer_diffTime > 400){
                    // Each box is hit-tested as a closed rectangle from its X,Y to X +
                    // gResCrossAnimWidth, Y + gResCrossAnimHeight. The tests form one else chain,
                    // so at most one choice is taken per frame, in this order: expert, level 1 to
                    // 3, size 1 to 3, positioning 1 and 2, then Start.
                    if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonExpertX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonExpertX + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonExpertY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonExpertY + bb_globals.bb_globals_gResCrossAnimHeight){
                        // The expert box toggles without checking its current value. Sound 2 plays
                        // only when expert mode turns on, and turning it off stops DrawSPCrosses
                        // from drawing its cross.
                        bb_globals.bb_globals_gExpertMode = !bb_globals.bb_globals_gExpertMode;
                        bb_globals.bb_globals_gSelectedExpertModeChanged = true;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if(bb_globals.bb_globals_gSoundEnabled){
                            if(bb_globals.bb_globals_gExpertMode){
                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                            }
                        }
                    }else{
                        // A level box is taken only if it is not the current level. Clicking the
                        // chosen box falls through to the later tests and, unless another
                        // rectangle overlaps it, changes nothing.
                        if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonLevelX1 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonLevelX1 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonLevelY1 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonLevelY1 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedLevel != 1){
                            bb_globals.bb_globals_gSelectedLevel = 1;
                            bb_globals.bb_globals_gSelectedLevelChanged = true;
                            // gAILevel is kept equal to the chosen level, 1 to 3.
                            bb_globals.bb_globals_gAILevel = 1;
                            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                            if(bb_globals.bb_globals_gSoundEnabled){
                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                            }
                        }else{
                            if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonLevelX2 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonLevelX2 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonLevelY2 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonLevelY2 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedLevel != 2){
                                bb_globals.bb_globals_gSelectedLevel = 2;
                                bb_globals.bb_globals_gSelectedLevelChanged = true;
                                bb_globals.bb_globals_gAILevel = 2;
                                bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                if(bb_globals.bb_globals_gSoundEnabled){
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                }
                            }else{
                                if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonLevelX3 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonLevelX3 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonLevelY3 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonLevelY3 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedLevel != 3){
                                    bb_globals.bb_globals_gSelectedLevel = 3;
                                    bb_globals.bb_globals_gSelectedLevelChanged = true;
                                    bb_globals.bb_globals_gAILevel = 3;
                                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                    if(bb_globals.bb_globals_gSoundEnabled){
                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                    }
                                }else{
                                    // Changing the board size empties gShipTypesToAdd and resets
                                    // gCurrentShipTypeToAdd to 0 before the new size is stored, so
                                    // nothing held there under the old size is kept. Sizes 2 and 3
                                    // do the same.
                                    if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonSizeX1 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonSizeX1 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonSizeY1 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonSizeY1 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedSizeSP != 1){
                                        bb_globals.bb_globals_gShipTypesToAdd.m_Clear();
                                        bb_globals.bb_globals_gCurrentShipTypeToAdd = 0;
                                        bb_globals.bb_globals_gSelectedSizeSP = 1;
                                        bb_globals.bb_globals_gSelectedSizeSPChanged = true;
                                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                        if(bb_globals.bb_globals_gSoundEnabled){
                                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                        }
                                    }else{
                                        if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonSizeX2 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonSizeX2 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonSizeY2 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonSizeY2 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedSizeSP != 2){
                                            bb_globals.bb_globals_gShipTypesToAdd.m_Clear();
                                            bb_globals.bb_globals_gCurrentShipTypeToAdd = 0;
                                            bb_globals.bb_globals_gSelectedSizeSP = 2;
                                            bb_globals.bb_globals_gSelectedSizeSPChanged = true;
                                            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                            if(bb_globals.bb_globals_gSoundEnabled){
                                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                            }
                                        }else{
                                            if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonSizeX3 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonSizeX3 + bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonSizeY3 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonSizeY3 + bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedSizeSP != 3){
                                                bb_globals.bb_globals_gShipTypesToAdd.m_Clear();
                                                bb_globals.bb_globals_gCurrentShipTypeToAdd = 0;
                                                bb_globals.bb_globals_gSelectedSizeSP = 3;
                                                bb_globals.bb_globals_gSelectedSizeSPChanged = true;
                                                bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                                if(bb_globals.bb_globals_gSoundEnabled){
                                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                                }
                                            }else{
                                                // Positioning 1 and 2 only record the choice; the
                                                // choice is acted on when Start is pressed.
                                                if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonDefaultX1 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonDefaultX1+bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonDefaultY1 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonDefaultY1+bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedPositioningSP != 1){
                                                    bb_globals.bb_globals_gSelectedPositioningSP = 1;
                                                    bb_globals.bb_globals_gSelectedPositioningSPChanged = true;
                                                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                                    if(bb_globals.bb_globals_gSoundEnabled){
                                                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                                    }
                                                }else{
                                                    if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPButtonDefaultX2 && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPButtonDefaultX2+bb_globals.bb_globals_gResCrossAnimWidth && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPButtonDefaultY2 && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPButtonDefaultY2+bb_globals.bb_globals_gResCrossAnimHeight && bb_globals.bb_globals_gSelectedPositioningSP != 2){
                                                        bb_globals.bb_globals_gSelectedPositioningSP = 2;
                                                        bb_globals.bb_globals_gSelectedPositioningSPChanged = true;
                                                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                                        if(bb_globals.bb_globals_gSoundEnabled){
                                                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(2),0,0);
                                                        }
                                                    }else{
                                                        // Start is hit-tested against the size of its label:
                                                        // the width of string 6 in gFontMain and the font
                                                        // height, from the same origin DrawSPMenuText draws
                                                        // it at. The clickable area therefore follows the
                                                        // length of that text.
                                                        if(bb_globals.bb_globals_gCurrentMouseX >= bb_globals.bb_globals_gResMenuSPStartX && bb_globals.bb_globals_gCurrentMouseX <= bb_globals.bb_globals_gResMenuSPStartX + bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(6)) && bb_globals.bb_globals_gCurrentMouseY >= bb_globals.bb_globals_gResMenuSPStartY && bb_globals.bb_globals_gCurrentMouseY <= bb_globals.bb_globals_gResMenuSPStartY + bb_globals.bb_globals_gFontMain.m_GetFontHeight()){
                                                            if(bb_globals.bb_globals_gSoundEnabled){
                                                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3),1,0);
                                                            }
                                                            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                                            bb_random.bb_random_Seed = bb_app.bb_app_Millisecs();
                                                            // Everything from a previous match is reset before
                                                            // the board is built: both ship lists, two-player
                                                            // mode off, no selected ship, player state 1, AI
                                                            // inactive and input unblocked.
                                                            bb_globals.bb_globals_gListOfPlayerShips.m_Clear();
                                                            bb_globals.bb_globals_gListOfComputerShips.m_Clear();
                                                            bb_globals.bb_globals_gTwoPlayerMode = false;
                                                            bb_globals.bb_globals_gSelectedShip = null;
                                                            bb_globals.bb_globals_gPlayerState = 1;
                                                            bb_globals.bb_globals_gAIActive = false;
                                                            bb_globals.bb_globals_gBlockInput = false;
                                                            // The list is refilled below in column order: (0,0)
                                                            // to (0,9), then (1,0) and so on.
                                                            bb_globals.bb_globals_gListOfFreeFields.m_Clear();
                                                            // odd rows hold one field less than even rows
                                                            for(int bb_menuoneplayer_x = 0; bb_menuoneplayer_x < 8; bb_menuoneplayer_x = bb_menuoneplayer_x + 1){
                                                                for(int bb_menuoneplayer_y = 0; bb_menuoneplayer_y < 10; bb_menuoneplayer_y = bb_menuoneplayer_y + 1){
                                                                    int bb_menuoneplayer_xMax = 8;
                                                                    if(bb_menuoneplayer_y % 2 == 1){
                                                                        bb_menuoneplayer_xMax -= 1;
                                                                    }
                                                                    // Rows 0, 2, 4, 6 and 8 get x 0 to 7, and rows 1, 3,
                                                                    // 5, 7 and 9 get x 0 to 6, giving 5 × 8 + 5 × 7 = 75
                                                                    // tuples. Column 7 holds only the even rows.
                                                                    if(bb_menuoneplayer_x < bb_menuoneplayer_xMax){
                                                                        bb_globals.bb_globals_gListOfFreeFields.m_AddLast(new bb_tuple_Tuple().g_new(bb_menuoneplayer_x,bb_menuoneplayer_y));
                                                                    }
                                                                }
                                                            }
                                                            // Positioning 1 runs InitMap, then
                                                            // CreateShipsOnBoard(false) once, and moves to state
                                                            // 12. Any other value runs CreateShipsOnBoard(true)
                                                            // and then (false), and moves to state 9. In both
                                                            // cases gGameState and gRequestedGameState are set
                                                            // to the same value.
                                                            if(bb_globals.bb_globals_gSelectedPositioningSP == 1){
                                                                bb_init.bb_init_InitMap();
                                                                bb_utils.bb_utils_CreateShipsOnBoard(false);
                                                                bb_globals.bb_globals_gGameState = 12;
                                                                bb_globals.bb_globals_gRequestedGameState = 12;
                                                            }else{
                                                                bb_init.bb_init_InitMap();
                                                                bb_utils.bb_utils_CreateShipsOnBoard(true);
                                                                bb_utils.bb_utils_CreateShipsOnBoard(false);
                                                                bb_globals.bb_globals_gGameState = 9;
                                                                bb_globals.bb_globals_gRequestedGameState = 9;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
