/*
 * Turns per-frame pointer, touch, key 27 and joystick button 6 input into changes of the shared
 * state held in bb_globals. The raw pointer is first mapped into design coordinates. After that,
 * nothing happens while a state change is pending; otherwise the code dispatches on gGameState.
 * States 3 to 7 only track a horizontal sweep. State 13 runs ship placement by press, drag and
 * release on a hex grid. State 10 handles in-game taps, the bomber toggle and leaving the match.
 * Across calls, gIsMousePressed acts as the edge detector that tells a first press from a held
 * pointer and from a release.
 */
package com.galmelio.battleship;

class bb_controls
{
    /**
     * Every branch returns after at most one press, hold or release step, so each call handles a
     * single input edge. Results are written only into bb_globals; nothing is returned.
     */
    public static void bb_controls_Controls()
    {
        // Computes (raw - translate) / scale and truncates it to int. For example, raw X 500 with
        // translate 100 and ratio 2 gives (500 - 100) / 2 = 200. The Y line below does the same
        // with the Y values.
        bb_globals.bb_globals_gCurrentMouseX = (int)(bb_input.bb_input_MouseX() / bb_globals.bb_globals_gScaleRatioX - bb_globals.bb_globals_gTranslateX / bb_globals.bb_globals_gScaleRatioX);
        bb_globals.bb_globals_gCurrentMouseY = (int)(bb_input.bb_input_MouseY() / bb_globals.bb_globals_gScaleRatioY - bb_globals.bb_globals_gTranslateY / bb_globals.bb_globals_gScaleRatioY);
        // While a state change is pending, all input is ignored. Only the coordinate update above
        // still runs.
        if (!bb_globals.bb_globals_gGameStateChangeTriggered) {
            if (bb_globals.bb_globals_gGameState == 3) {
                // In state 3, the back input saves statistics and then calls bb_std_lang.error
                // instead of requesting another state.
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_utils.bb_utils_SaveStatistics();
                    bb_std_lang.error("");
                    return;
                }
                // First frame with the pointer down: remember the start X of the sweep and mark
                // the pointer as pressed.
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    bb_globals.bb_globals_gMouseSweepStart = bb_globals.bb_globals_gCurrentMouseX;
                    return;
                }
                // Release only clears the pressed flag. gSweepValue keeps its last value here.
                if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    // Signed sweep distance. For example, start 100 and current X 40 gives -60.
                    bb_globals.bb_globals_gSweepValue = bb_globals.bb_globals_gCurrentMouseX - bb_globals.bb_globals_gMouseSweepStart;
                    return;
                }
                return;
            }
            if (bb_globals.bb_globals_gGameState == 4) {
                // Unlike state 3, this branch does not return after requesting state 3, so the
                // same frame still runs the touch checks below.
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_globals.bb_globals_gRequestedGameState = 3;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    // States 4 and 5 set the menu position to one screen width with a 600 ms
                    // scroll. States 6 and 7 use twice the width with 800 ms. With gResX 320 that
                    // gives 320 versus 640.
                    bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gScrollTime = 600;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    bb_globals.bb_globals_gMouseSweepStart = bb_globals.bb_globals_gCurrentMouseX;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gSweepValue = bb_globals.bb_globals_gCurrentMouseX - bb_globals.bb_globals_gMouseSweepStart;
                    return;
                }
                return;
            }
            if (bb_globals.bb_globals_gGameState == 5) {
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_globals.bb_globals_gRequestedGameState = 3;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gScrollTime = 600;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    bb_globals.bb_globals_gMouseSweepStart = bb_globals.bb_globals_gCurrentMouseX;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gSweepValue = bb_globals.bb_globals_gCurrentMouseX - bb_globals.bb_globals_gMouseSweepStart;
                    return;
                }
                return;
            }
            if (bb_globals.bb_globals_gGameState == 6) {
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_globals.bb_globals_gRequestedGameState = 3;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    // Two screen widths, paired with the longer 800 ms scroll time.
                    bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX * 2;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gScrollTime = 800;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    bb_globals.bb_globals_gMouseSweepStart = bb_globals.bb_globals_gCurrentMouseX;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gSweepValue = bb_globals.bb_globals_gCurrentMouseX - bb_globals.bb_globals_gMouseSweepStart;
                    return;
                }
                return;
            }
            if (bb_globals.bb_globals_gGameState == 7) {
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_globals.bb_globals_gRequestedGameState = 3;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX * 2;
                    bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                    bb_globals.bb_globals_gScrollTime = 800;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    bb_globals.bb_globals_gMouseSweepStart = bb_globals.bb_globals_gCurrentMouseX;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gSweepValue = bb_globals.bb_globals_gCurrentMouseX - bb_globals.bb_globals_gMouseSweepStart;
                    return;
                }
                return;
            }
            // Ship placement: a first press picks, rotates or creates a ship, holding drags it
            // over the hex grid, and release commits it or rolls it back.
            if (bb_globals.bb_globals_gGameState == 13) {
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    // Back input moves straight to state 14. The state and the requested state are
                    // set equal, and the menu start time is reset to 0.
                    bb_globals.bb_globals_gGameState = 14;
                    bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gGameMenuStartTime = 0;
                    return;
                }
                if (bb_input.bb_input_TouchDown(0) != 0 && !bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = true;
                    // The button rectangle spans x 18–54 and y 418–458. Pressing it plays sound 3
                    // if sound is on and leaves to state 14, just like the back input.
                    if (bb_globals.bb_globals_gCurrentMouseX >= 18 && bb_globals.bb_globals_gCurrentMouseX <= 54 && bb_globals.bb_globals_gCurrentMouseY >= 418 && bb_globals.bb_globals_gCurrentMouseY <= 458) {
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3), 1, 0);
                        }
                        bb_globals.bb_globals_gGameState = 14;
                        bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                        bb_globals.bb_globals_gGameStateChangeTriggered = true;
                        bb_globals.bb_globals_gGameMenuStartTime = 0;
                        return;
                    } else if (bb_globals.bb_globals_gPositioningState == 1) {
                        bb_globals.bb_globals_gPositioningState = 2;
                        return;
                    } else if (bb_globals.bb_globals_gCurrentShipTypeToAdd == 0 && bb_globals.bb_globals_gCurrentMouseX >= 61 && bb_globals.bb_globals_gCurrentMouseX <= 258 && bb_globals.bb_globals_gCurrentMouseY >= 418 && bb_globals.bb_globals_gCurrentMouseY <= 458) {
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3), 1, 0);
                        }
                        bb_globals.bb_globals_gGameState = 15;
                        bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                        bb_globals.bb_globals_gGameMenuStartTime = 0;
                        return;
                    } else {
                        int i;
                        // With a ship selected, the rectangle x 266–302 rotates it. A press above
                        // y 74 or at or below y 394 drops the selection. In both cases execution
                        // continues to the hex lookup below.
                        if (bb_globals.bb_globals_gSelectedShip != null) {
                            if (bb_globals.bb_globals_gCurrentMouseX >= 266 && bb_globals.bb_globals_gCurrentMouseX <= 302 && bb_globals.bb_globals_gCurrentMouseY >= 418 && bb_globals.bb_globals_gCurrentMouseY <= 458) {
                                if (bb_globals.bb_globals_gSoundEnabled) {
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3), 1, 0);
                                }
                                int startRotation = bb_globals.bb_globals_gSelectedShip.f_direction;
                                // The ship is taken off the map first, so its own cells do not
                                // count as a collision when a new direction is tested.
                                bb_globals.bb_globals_gSelectedShip.m_removeFromMap();
                                int currentRotation = startRotation;
                                // Try the following hex directions until the ship fits
                                for (i = 0; i <= 5; i++) {
                                    // Directions wrap within 0–5. Starting from 4, the loop tries
                                    // 5, 0, 1, 2, 3 and finally 4 again. If none fits, f_direction
                                    // keeps its start value.
                                    currentRotation++;
                                    if (currentRotation > 5) {
                                        currentRotation = 0;
                                    }
                                    // Each direction passes two checks: a bounds test of the
                                    // anchor at that direction, then a collision test on a
                                    // temporary ship built with it.
                                    bb_globals.bb_globals_gSelectedShip.f_doesCollide = !bb_utils.bb_utils_CheckForValidCoordinates(bb_globals.bb_globals_gSelectedShip.f_xPos[0], bb_globals.bb_globals_gSelectedShip.f_yPos[0], bb_globals.bb_globals_gSelectedShip.f_type, currentRotation);
                                    if (!bb_globals.bb_globals_gSelectedShip.f_doesCollide) {
                                        bb_ship_Ship tempShip = new bb_ship_Ship().g_new(bb_globals.bb_globals_gSelectedShip.f_type, bb_globals.bb_globals_gSelectedShip.f_xPos[0], bb_globals.bb_globals_gSelectedShip.f_yPos[0], currentRotation, true, true);
                                        tempShip.f_doesCollide = bb_utils.bb_utils_DoesShipCollide(tempShip);
                                        if (!tempShip.f_doesCollide) {
                                            bb_globals.bb_globals_gSelectedShip.f_direction = currentRotation;
                                            break;
                                        }
                                    }
                                }
                                // Whatever the loop found, the ship is written back at its anchor
                                // with its current direction.
                                bb_globals.bb_globals_gSelectedShip.f_isTemp = false;
                                bb_globals.bb_globals_gSelectedShip.m_setNewPosition(bb_globals.bb_globals_gSelectedShip.f_xPos[0], bb_globals.bb_globals_gSelectedShip.f_yPos[0], bb_globals.bb_globals_gSelectedShip.f_direction);
                                bb_globals.bb_globals_gNewShipSelected = false;
                            } else if (bb_globals.bb_globals_gCurrentMouseY < 74 || bb_globals.bb_globals_gCurrentMouseY >= 394) {
                                bb_globals.bb_globals_gSelectedShip = null;
                                bb_globals.bb_globals_gNewShipSelected = false;
                            }
                        }
                        // The grid has 10 rows. Even rows hold columns 0–7 and odd rows 0–6, so
                        // hex (7,3) is rejected while hex (7,2) is accepted.
                        bb_tuple_Tuple tuple = bb_utils.bb_utils_PointToHex(bb_globals.bb_globals_gCurrentMouseX, bb_globals.bb_globals_gCurrentMouseY);
                        int xMax = 8;
                        if (tuple.f_y % 2 == 1) {
                            xMax = 7;
                        }
                        if (tuple.f_x >= 0 && tuple.f_x < xMax && tuple.f_y >= 0 && tuple.f_y < 10) {
                            // A press on an empty cell (value 0) clears any selection and ends the
                            // frame.
                            if (bb_globals.bb_globals_gPlayerMap[tuple.f_x][tuple.f_y] == 0) {
                                bb_globals.bb_globals_gSelectedShip = null;
                                bb_globals.bb_globals_gNewShipSelected = false;
                                return;
                            }
                            // Picks up the first listed ship covering the cell. Its anchor is
                            // saved for a snap-back, and it is removed from the map so it can be
                            // dragged freely.
                            bb_list_Enumerator enumerator = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
                            while (true) {
                                if (!enumerator.m_HasNext()) {
                                    break;
                                }
                                bb_ship_Ship ship = enumerator.m_NextObject();
                                if (ship.m_isAt(tuple.f_x, tuple.f_y)) {
                                    bb_globals.bb_globals_gSelectedShip = ship;
                                    bb_globals.bb_globals_gSelectedShip.f_isSetOnMap = false;
                                    bb_globals.bb_globals_gSelectedShipLastX = ship.f_xPos[0];
                                    bb_globals.bb_globals_gSelectedShipLastY = ship.f_yPos[0];
                                    bb_globals.bb_globals_gSelectedShip.m_removeFromMap();
                                    bb_globals.bb_globals_gNewShipSelected = false;
                                    return;
                                }
                            }
                        }
                        // While types remain to add, a press on the slot image starts a new ship.
                        // The slot is centered at x 160 and is as wide as that type's image, so
                        // width 100 covers x 110–210.
                        if (bb_globals.bb_globals_gCurrentShipTypeToAdd > 0) {
                            bb_graphics_Image image = bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gCurrentShipTypeToAdd);
                            if (bb_globals.bb_globals_gCurrentMouseX >= 160 - (image.m_Width() / 2) && bb_globals.bb_globals_gCurrentMouseX <= (160 - (image.m_Width() / 2)) + image.m_Width() && bb_globals.bb_globals_gCurrentMouseY >= 418 && bb_globals.bb_globals_gCurrentMouseY <= 458) {
                                // The new ship starts at anchor (0,0) with direction 0. It is
                                // flagged as colliding until a valid drag clears the flag, so
                                // dropping it unmoved discards it.
                                bb_globals.bb_globals_gSelectedShip = new bb_ship_Ship().g_new(bb_globals.bb_globals_gCurrentShipTypeToAdd, 0, 0, 0, true, true);
                                bb_globals.bb_globals_gSelectedShip.f_doesCollide = true;
                                bb_globals.bb_globals_gNewShipSelected = true;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } else if (bb_input.bb_input_TouchDown(0) != 0 && bb_globals.bb_globals_gIsMousePressed) {
                    if (bb_globals.bb_globals_gSelectedShip != null) {
                        bb_tuple_Tuple tuple = bb_utils.bb_utils_PointToHex(bb_globals.bb_globals_gCurrentMouseX, bb_globals.bb_globals_gCurrentMouseY);
                        int xMax = 8;
                        if (tuple.f_y % 2 == 1) {
                            xMax = 7;
                        }
                        if (tuple.f_x >= 0 && tuple.f_x < xMax && tuple.f_y >= 0 && tuple.f_y < 10) {
                            // A failed bounds test leaves f_doesCollide true and the anchor
                            // unchanged. A hex off the grid leaves the flag as it was.
                            bb_globals.bb_globals_gSelectedShip.f_doesCollide = !bb_utils.bb_utils_CheckForValidCoordinates(tuple.f_x, tuple.f_y, bb_globals.bb_globals_gSelectedShip.f_type, bb_globals.bb_globals_gSelectedShip.f_direction);
                            if (!bb_globals.bb_globals_gSelectedShip.f_doesCollide) {
                                bb_globals.bb_globals_gSelectedShip.f_xPos[0] = tuple.f_x;
                                bb_globals.bb_globals_gSelectedShip.f_yPos[0] = tuple.f_y;
                                // The anchor moves even when the new spot overlaps another ship.
                                // In that case f_doesCollide is set so the release can roll it
                                // back.
                                bb_globals.bb_globals_gSelectedShip.f_doesCollide = bb_utils.bb_utils_DoesShipCollide(bb_globals.bb_globals_gSelectedShip);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                    bb_globals.bb_globals_gIsMousePressed = false;
                    if (bb_globals.bb_globals_gSelectedShip != null) {
                        // A colliding drop puts a moved ship back at the saved last anchor, and
                        // a new ship back in the slot unplaced, its type still to add.
                        if (bb_globals.bb_globals_gSelectedShip.f_doesCollide) {
                            // A new ship that collides is simply dropped. gCurrentShipTypeToAdd is
                            // untouched, so the slot still offers the same type.
                            if (bb_globals.bb_globals_gNewShipSelected) {
                                bb_globals.bb_globals_gSelectedShip = null;
                                bb_globals.bb_globals_gNewShipSelected = false;
                                return;
                            }
                            // A moved ship that collides returns to the anchor saved when it was
                            // picked up, keeping its direction.
                            bb_globals.bb_globals_gSelectedShip.f_isTemp = false;
                            bb_globals.bb_globals_gSelectedShip.m_setNewPosition(bb_globals.bb_globals_gSelectedShipLastX, bb_globals.bb_globals_gSelectedShipLastY, bb_globals.bb_globals_gSelectedShip.f_direction);
                            bb_globals.bb_globals_gSelectedShip.f_isSetOnMap = true;
                            bb_globals.bb_globals_gNewShipSelected = false;
                        } else {
                            // A valid drop commits the ship at its dragged anchor.
                            bb_globals.bb_globals_gSelectedShip.f_isTemp = false;
                            bb_globals.bb_globals_gSelectedShip.m_setNewPosition(bb_globals.bb_globals_gSelectedShip.f_xPos[0], bb_globals.bb_globals_gSelectedShip.f_yPos[0], bb_globals.bb_globals_gSelectedShip.f_direction);
                            bb_globals.bb_globals_gSelectedShip.f_isSetOnMap = true;
                        }
                        // A new ship that reached this point was placed, so it joins the player's
                        // list. The next type is popped from gShipTypesToAdd, or 0 when the stack
                        // is empty, which enables the state-15 button.
                        if (bb_globals.bb_globals_gNewShipSelected) {
                            bb_globals.bb_globals_gNewShipSelected = false;
                            bb_globals.bb_globals_gListOfPlayerShips.m_AddLast3(bb_globals.bb_globals_gSelectedShip);
                            if (!bb_globals.bb_globals_gShipTypesToAdd.m_IsEmpty()) {
                                bb_globals.bb_globals_gCurrentShipTypeToAdd = bb_globals.bb_globals_gShipTypesToAdd.m_Pop();
                                return;
                            } else {
                                bb_globals.bb_globals_gCurrentShipTypeToAdd = 0;
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // In-game play: any press can leave to state 11, toggle bomber mode, start the turn or
            // tap a hex, depending on gPlayerState.
            if (bb_globals.bb_globals_gGameState == 10) {
                if (bb_input.bb_input_KeyHit(27) != 0 || bb_input.bb_input_JoyHit(6, 0) != 0) {
                    bb_globals.bb_globals_gGameState = 11;
                    bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gGameMenuStartTime = 0;
                    return;
                }
                // Only the press edge acts. Held frames do nothing, and a release just clears the
                // flag.
                if (bb_input.bb_input_TouchDown(0) == 0 || bb_globals.bb_globals_gIsMousePressed) {
                    if (bb_input.bb_input_TouchDown(0) == 0 && bb_globals.bb_globals_gIsMousePressed) {
                        bb_globals.bb_globals_gIsMousePressed = false;
                        return;
                    }
                    return;
                }
                bb_globals.bb_globals_gIsMousePressed = true;
                // In player states 6 and 12, any press leaves to state 11 unless gBlockInput is
                // set.
                if (bb_globals.bb_globals_gPlayerState == 6 || bb_globals.bb_globals_gPlayerState == 12) {
                    if (bb_globals.bb_globals_gBlockInput) {
                        return;
                    }
                    bb_globals.bb_globals_gGameState = 11;
                    bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gGameMenuStartTime = 0;
                } else if (bb_globals.bb_globals_gCurrentMouseX < 144 || bb_globals.bb_globals_gCurrentMouseX > 180 || bb_globals.bb_globals_gCurrentMouseY < 412 || bb_globals.bb_globals_gCurrentMouseY > 452) {
                    // The bomber toggle needs expert mode, a player state below 7, a press inside
                    // x 5–55 and y 18–68, and at least one bomber attack left.
                    if (bb_globals.bb_globals_gExpertMode && bb_globals.bb_globals_gPlayerState < 7 && bb_globals.bb_globals_gCurrentMouseX >= 5 && bb_globals.bb_globals_gCurrentMouseX <= 55 && bb_globals.bb_globals_gCurrentMouseY >= 18 && bb_globals.bb_globals_gCurrentMouseY <= 68 && bb_globals.bb_globals_gCurrentMaxBomberAttacks > 0) {
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3), 1, 0);
                        }
                        bb_globals.bb_globals_gBomberModeActive = !bb_globals.bb_globals_gBomberModeActive;
                        // The else branch also runs when bomber mode turns on with sound disabled.
                        // In that case the activation time is not recorded and the idle volume is
                        // 0.
                        if (bb_globals.bb_globals_gBomberModeActive && bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(14), 7, 0);
                            bb_globals.bb_globals_gBomberModeActivationTime = bb_app.bb_app_Millisecs();
                            bb_globals.bb_globals_gBomberIdleVolume = 1.0f;
                        } else {
                            bb_audio.bb_audio_StopChannel(7);
                            bb_audio.bb_audio_SetChannelVolume(8, 0.0f);
                            bb_globals.bb_globals_gBomberIdleVolume = 0.0f;
                        }
                    }
                    // Processing continues after the bomber check, so the same press can also
                    // advance player state 1 to 2.
                    if (bb_globals.bb_globals_gPlayerState == 1) {
                        bb_globals.bb_globals_gPlayerState = 2;
                        return;
                    } else if (bb_globals.bb_globals_gPlayerState != 5 || bb_globals.bb_globals_gBlockInput || bb_globals.bb_globals_gCurrentMouseY <= 72) {
                        return;
                    } else {
                        bb_utils.bb_utils_Tap(bb_utils.bb_utils_PointToHex(bb_globals.bb_globals_gCurrentMouseX, bb_globals.bb_globals_gCurrentMouseY), 1, false);
                        return;
                    }
                } else {
                    if (bb_globals.bb_globals_gSoundEnabled) {
                        bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(3), 1, 0);
                    }
                    bb_globals.bb_globals_gGameState = 11;
                    bb_globals.bb_globals_gRequestedGameState = bb_globals.bb_globals_gGameState;
                    bb_globals.bb_globals_gGameStateChangeTriggered = true;
                    bb_globals.bb_globals_gGameMenuStartTime = 0;
                    return;
                }
            }
        }
    }

    bb_controls()
    {
    }
}
