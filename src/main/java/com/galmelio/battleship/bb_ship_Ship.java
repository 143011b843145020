/*
 * Models one ship on a hex grid as a chain of up to five cells. The chain starts at a head cell
 * and steps in one of six directions, and the ship writes its type into the shared player or
 * computer map at each cell. g_new fills the coordinate arrays and the map, while m_removeFromMap
 * and m_setNewPosition move the ship. m_hitShip and m_sink track damage and destruction, and
 * m_paint draws the hull, explosions, wreck marks and fire from a clock started when the ship
 * sinks. g_new must run first, because until then the part arrays are empty.
 */
package com.galmelio.battleship;

class bb_ship_Ship {
    /**
     * Hex direction 0..5 from each part to the next; m_paint turns it into a rotation of 0, 56,
     * 124, 180, 236 or 304 degrees.
     */
    int f_direction = 0;
    boolean f_isPlayer = false;
    /**
     * Ship length, used both as the part count for every per-part loop and as the value written
     * into map cells; with five-slot arrays it must stay within 1..5.
     */
    int f_type = 0;
    /**
     * Grid column of each part, index 0 being the head given to g_new; f_yPos holds the matching
     * rows.
     */
    int[] f_xPos = new int[0];
    int[] f_yPos = new int[0];
    boolean f_doesCollide = false;
    /**
     * Per-part hit flags; the ship counts as destroyed once the first f_type entries are all true.
     */
    boolean[] f_hit = new boolean[0];
    bb_list_List2 f_explosion = null;
    /**
     * Millisecs() value of the last particle batch, keeping batches at least 250 ms apart.
     */
    int f_lastExpParticleAdded = 0;
    bb_list_List f_aiLastHit = null;
    /**
     * When true, cells are computed into the arrays but not written into any map by g_new or
     * m_addShipPart.
     */
    boolean f_isTemp = false;
    boolean f_isDestroyed = false;
    boolean f_isSetOnMap = false;
    /**
     * Millisecs() value when m_hitShip found the last part hit; m_paint measures every sinking
     * phase from it.
     */
    int f_destroyAnimationStartTime = 0;

    /**
     * Zeroes the owner's map cell of each part, so it must run while the coordinates still hold
     * the cells being vacated, before any m_setNewPosition.
     */
    public void m_removeFromMap() {
        if (this.f_isPlayer) {
            for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
                bb_globals.bb_globals_gPlayerMap[this.f_xPos[t_i]][this.f_yPos[t_i]] = 0;
            }
        } else {
            for (int t_i2 = 0; t_i2 < this.f_type; t_i2 = t_i2 + 1) {
                bb_globals.bb_globals_gComputerMap[this.f_xPos[t_i2]][this.f_yPos[t_i2]] = 0;
            }
        }
    }

    /**
     * Stores at slot t_offset the neighbour of (t_x, t_y) in direction t_dir and, for a
     * non-temporary ship, writes f_type into that cell of the owner's map. Odd rows sit half a
     * tile to the right, so diagonal neighbours depend on row parity. No bounds check is made, so
     * callers must keep every resulting cell inside the maps; a t_dir outside 0..5 leaves the slot
     * untouched.
     */
    public void m_addShipPart(int t_x, int t_y, int t_dir, int t_offset) {
        // Even-row neighbours: 0 east, 1 and 2 the row above at x and x-1, 3 west, 4 and 5 the row
        // below at x-1 and x.
        if (t_y % 2 == 0) {
            if (t_dir == 0) {
                this.f_xPos[t_offset] = t_x + 1;
                this.f_yPos[t_offset] = t_y;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x + 1][t_y] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x + 1][t_y] = this.f_type;
                    }
                }
            } else if (t_dir == 1) {
                this.f_xPos[t_offset] = t_x;
                this.f_yPos[t_offset] = t_y - 1;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x][t_y - 1] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x][t_y - 1] = this.f_type;
                    }
                }
            } else if (t_dir == 2) {
                this.f_xPos[t_offset] = t_x - 1;
                this.f_yPos[t_offset] = t_y - 1;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x - 1][t_y - 1] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x - 1][t_y - 1] = this.f_type;
                    }
                }
            } else if (t_dir == 3) {
                this.f_xPos[t_offset] = t_x - 1;
                this.f_yPos[t_offset] = t_y;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x - 1][t_y] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x - 1][t_y] = this.f_type;
                    }
                }
            } else if (t_dir == 4) {
                this.f_xPos[t_offset] = t_x - 1;
                this.f_yPos[t_offset] = t_y + 1;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x - 1][t_y + 1] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x - 1][t_y + 1] = this.f_type;
                    }
                }
            } else if (t_dir == 5) {
                this.f_xPos[t_offset] = t_x;
                this.f_yPos[t_offset] = t_y + 1;
                if (!this.f_isTemp) {
                    if (this.f_isPlayer) {
                        bb_globals.bb_globals_gPlayerMap[t_x][t_y + 1] = this.f_type;
                    } else {
                        bb_globals.bb_globals_gComputerMap[t_x][t_y + 1] = this.f_type;
                    }
                }
            }
        } else if (t_dir == 0) {
            this.f_xPos[t_offset] = t_x + 1;
            this.f_yPos[t_offset] = t_y;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x + 1][t_y] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x + 1][t_y] = this.f_type;
                }
            }
        } else if (t_dir == 1) {
            this.f_xPos[t_offset] = t_x + 1;
            this.f_yPos[t_offset] = t_y - 1;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x + 1][t_y - 1] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x + 1][t_y - 1] = this.f_type;
                }
            }
        } else if (t_dir == 2) {
            this.f_xPos[t_offset] = t_x;
            this.f_yPos[t_offset] = t_y - 1;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x][t_y - 1] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x][t_y - 1] = this.f_type;
                }
            }
        } else if (t_dir == 3) {
            this.f_xPos[t_offset] = t_x - 1;
            this.f_yPos[t_offset] = t_y;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x - 1][t_y] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x - 1][t_y] = this.f_type;
                }
            }
        } else if (t_dir == 4) {
            this.f_xPos[t_offset] = t_x;
            this.f_yPos[t_offset] = t_y + 1;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x][t_y + 1] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x][t_y + 1] = this.f_type;
                }
            }
        } else if (t_dir == 5) {
            this.f_xPos[t_offset] = t_x + 1;
            this.f_yPos[t_offset] = t_y + 1;
            if (!this.f_isTemp) {
                if (this.f_isPlayer) {
                    bb_globals.bb_globals_gPlayerMap[t_x + 1][t_y + 1] = this.f_type;
                } else {
                    bb_globals.bb_globals_gComputerMap[t_x + 1][t_y + 1] = this.f_type;
                }
            }
        }
    }

    /**
     * Builds the ship from its head: slot 0 is the head and each further part is the neighbour of
     * the previous part in t_direction, so parts are chained, not offset from the head. Example:
     * type 3 at (2,2) facing 1 gives (2,2), then (2,1) from the even row, then (3,0) from the odd
     * row.
     */
    public bb_ship_Ship g_new(int t_type, int t_x, int t_y, int t_direction, boolean t_player, boolean t_temp) {
        this.f_xPos = new int[5];
        this.f_yPos = new int[5];
        this.f_xPos[0] = t_x;
        this.f_yPos[0] = t_y;
        // All five slots are allocated whatever the type; only the first t_type are used.
        this.f_hit = new boolean[5];
        this.f_explosion = new bb_list_List2().g_new();
        this.f_lastExpParticleAdded = 0;
        this.f_aiLastHit = new bb_list_List().g_new();
        for (int t_i = 0; t_i <= 4; t_i = t_i + 1) {
            this.f_hit[t_i] = false;
        }
        this.f_direction = t_direction;
        this.f_isPlayer = t_player;
        this.f_isTemp = t_temp;
        this.f_isDestroyed = false;
        this.f_doesCollide = false;
        this.f_isSetOnMap = false;
        // Temporary ships skip the head's map write, as m_addShipPart does for the other parts.
        if (!t_temp) {
            if (t_player) {
                bb_globals.bb_globals_gPlayerMap[t_x][t_y] = t_type;
            } else {
                bb_globals.bb_globals_gComputerMap[t_x][t_y] = t_type;
            }
        }
        // Must be set before m_addShipPart runs, since that method writes f_type into the map.
        this.f_type = t_type;
        // Type 1 adds no parts; any type outside 1..5 also adds none.
        if (t_type == 2) {
            m_addShipPart(t_x, t_y, t_direction, 1);
        } else if (t_type == 3) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
        } else if (t_type == 4) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
            m_addShipPart(this.f_xPos[2], this.f_yPos[2], t_direction, 3);
        } else if (t_type == 5) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
            m_addShipPart(this.f_xPos[2], this.f_yPos[2], t_direction, 3);
            m_addShipPart(this.f_xPos[3], this.f_yPos[3], t_direction, 4);
        }
        return this;
    }

    /**
     * Leaves every field at its default, so f_type is 0 and every per-part loop runs zero times.
     */
    public bb_ship_Ship g_new2() {
        return this;
    }

    /**
     * Re-chains the parts from a new head and direction using the current f_type. Old cells are
     * not cleared here, so m_removeFromMap must run first. The head cell is written to the map
     * even when f_isTemp is true, while tail cells follow the f_isTemp check in m_addShipPart.
     */
    public void m_setNewPosition(int t_x, int t_y, int t_direction) {
        this.f_xPos[0] = t_x;
        this.f_yPos[0] = t_y;
        this.f_direction = t_direction;
        if (this.f_isPlayer) {
            bb_globals.bb_globals_gPlayerMap[t_x][t_y] = this.f_type;
        } else {
            bb_globals.bb_globals_gComputerMap[t_x][t_y] = this.f_type;
        }
        if (this.f_type == 2) {
            m_addShipPart(t_x, t_y, t_direction, 1);
        } else if (this.f_type == 3) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
        } else if (this.f_type == 4) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
            m_addShipPart(this.f_xPos[2], this.f_yPos[2], t_direction, 3);
        } else if (this.f_type == 5) {
            m_addShipPart(t_x, t_y, t_direction, 1);
            m_addShipPart(this.f_xPos[1], this.f_yPos[1], t_direction, 2);
            m_addShipPart(this.f_xPos[2], this.f_yPos[2], t_direction, 3);
            m_addShipPart(this.f_xPos[3], this.f_yPos[3], t_direction, 4);
        }
    }

    /**
     * Scans all f_type parts without stopping early; true if any part sits on (t_x, t_y).
     */
    public boolean m_isAt(int t_x, int t_y) {
        boolean t_res = false;
        for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
            if (this.f_xPos[t_i] == t_x && this.f_yPos[t_i] == t_y) {
                t_res = true;
            }
        }
        return t_res;
    }

    /**
     * Marks part t_num hit and recomputes f_isDestroyed from scratch, so it is true only when
     * parts 0..f_type-1 are all hit. Each call that finds the ship complete restarts the
     * destruction clock.
     */
    public void m_hitShip(int t_num) {
        this.f_hit[t_num] = true;
        this.f_isDestroyed = true;
        for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
            if (!this.f_hit[t_i]) {
                this.f_isDestroyed = false;
            }
        }
        if (this.f_isDestroyed) {
            this.f_destroyAnimationStartTime = bb_app.bb_app_Millisecs();
            // When a player ship sinks, the shared AI hit list is cleared; at AI level 3 every
            // part cell is also passed with each of the six directions to
            // bb_utils_RemoveFieldInDirection.
            if (this.f_isPlayer) {
                bb_globals.bb_globals_gAILastHit.m_Clear();
                if (bb_globals.bb_globals_gAILevel == 3) {
                    for (int t_i2 = 0; t_i2 < this.f_type; t_i2 = t_i2 + 1) {
                        bb_tuple_Tuple t_tuple = new bb_tuple_Tuple().g_new(this.f_xPos[t_i2], this.f_yPos[t_i2]);
                        for (int t_i3 = 0; t_i3 <= 5; t_i3 = t_i3 + 1) {
                            bb_utils.bb_utils_RemoveFieldInDirection(t_tuple, t_i3);
                        }
                    }
                }
            }
        }
    }

    public void m_update() {
    }

    /**
     * Draws active particles and drops inactive ones, then, at most once every 250 ms, adds one
     * new particle centred on each part.
     */
    public void m_paintExplosions(int t_timeSinceDestroyed) {
        bb_particle_Particle t_particle = null;
        bb_list_Enumerator4 t_particles=this.f_explosion.m_ObjectEnumerator();
        while (t_particles.m_HasNext()) {
            t_particle = t_particles.m_NextObject();
            if (!t_particle.f_isActive) {
                this.f_explosion.m_Remove4(t_particle);
            } else {
                t_particle.m_paint2();
            }
        }
        if (bb_app.bb_app_Millisecs() - this.f_lastExpParticleAdded > 250) {
            for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
                int t_offset = 0;
                if (this.f_yPos[t_i] % 2 == 1) {
                    t_offset = 20;
                }
                // Same cell-to-pixel mapping as m_paint: 40 px per column, 30 px per row, 20 px to
                // the cell centre, plus 20 px on odd rows; part (3,1) lands at 160 + gMapOffsetX,
                // 50 + gMapOffsetY.
                int t_screenPosX = (this.f_xPos[t_i] * 40) + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
                int t_screenPosY = (this.f_yPos[t_i] * 30) + 20 + bb_globals.bb_globals_gMapOffsetY;
                this.f_explosion.m_AddLast2(new bb_particle_Particle().g_new(t_screenPosX, t_screenPosY, (int) bb_random.bb_random_Rnd2(-15.0f, 16.0f), bb_random.bb_random_Rnd2(0.0f, 0.8f), (int) bb_random.bb_random_Rnd2(0.0f, 300.0f), 400, 100, bb_random.bb_random_Rnd2(0.3f, 0.8f), 3, 28));
                // The 250 ms gap was checked before the loop, so updating the time inside it does
                // not cut the batch short.
                this.f_lastExpParticleAdded = bb_app.bb_app_Millisecs();
            }
        }
    }

    /**
     * Draws the hull rotated to f_direction, then runs the sinking sequence on one timeline t:
     * hull fade-in or full hull, explosions, fade to a wreck, wreck marks, and fire on hit parts.
     */
    public void m_paint(float t_alpha) {
        float t_alphaNew = 0.0f;
        int t_offset = 0;
        // odd rows of the hex grid are shifted by half a tile
        if (this.f_yPos[0] % 2 == 1) {
            t_offset = 20;
        }
        bb_graphics.bb_graphics_SetAlpha(t_alpha);
        int t_screenPosX = (this.f_xPos[0] * 40) + 20 + t_offset + bb_globals.bb_globals_gMapOffsetX;
        int t_screenPosY = (this.f_yPos[0] * 30) + 20 + bb_globals.bb_globals_gMapOffsetY;
        bb_graphics.bb_graphics_PushMatrix();
        float t_rot = 0.0f;
        int t_dir = this.f_direction;
        if (t_dir == 1) {
            t_rot = 56.0f;
        } else if (t_dir == 2) {
            t_rot = 124.0f;
        } else if (t_dir == 3) {
            t_rot = 180.0f;
        } else if (t_dir == 4) {
            t_rot = 236.0f;
        } else if (t_dir == 5) {
            t_rot = 304.0f;
        }
        // Translating to the head's centre and then rotating makes the hull image turn about the
        // head.
        bb_graphics.bb_graphics_Translate(t_screenPosX, t_screenPosY);
        bb_graphics.bb_graphics_Rotate(t_rot);
        // Phase clock t: computer ships reach 0 at 1500 ms after sinking, player ships at 1000 ms
        // (500 ms added below). Negative means the visible phases have not started; for a ship
        // never sunk the stored start is 0.
        int t_timeSinceDestroyed = (bb_app.bb_app_Millisecs() - this.f_destroyAnimationStartTime) - 1500;
        if (this.f_isPlayer) {
            t_timeSinceDestroyed += 500;
        }
        // Player hulls are always drawn; a computer hull appears only once sunk and past the
        // delay.
        if (this.f_isPlayer || (this.f_isDestroyed && t_timeSinceDestroyed > 0)) {
            if (!this.f_isDestroyed || t_timeSinceDestroyed <= 0) {
                t_alphaNew = t_alpha;
            } else if (t_timeSinceDestroyed < 1000) {
                if (this.f_isPlayer) {
                    t_alphaNew = t_alpha;
                } else {
                    t_alphaNew = t_timeSinceDestroyed / 1000.0f;
                }
            } else if (t_timeSinceDestroyed <= 1000 || t_timeSinceDestroyed >= 2000) {
                t_alphaNew = 1.0f - ((t_timeSinceDestroyed - 2000) / 500.0f);
                if ((!bb_globals.bb_globals_gExpertMode || (bb_globals.bb_globals_gExpertMode && this.f_type > 1)) && t_alphaNew < 0.35f) {
                    t_alphaNew = 0.35f;
                }
                if (t_alphaNew < 0.0f) {
                    t_alphaNew = 0.0f;
                }
            } else {
                t_alphaNew = t_alpha;
            }
            bb_graphics.bb_graphics_SetAlpha(t_alphaNew);
            // Drawn at the origin, which the matrix has moved to the head and turned by t_rot; the
            // image index equals the ship type.
            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(this.f_type), 0.0f, 0.0f, 0);
        }
        bb_graphics.bb_graphics_PopMatrix();
        bb_graphics.bb_graphics_SetAlpha(t_alpha);
        // Explosion particles run during 0 < t < 2000, while the hull fades in or holds.
        if (this.f_isDestroyed && t_timeSinceDestroyed > 0 && t_timeSinceDestroyed < 2000) {
            m_paintExplosions(t_timeSinceDestroyed);
        }
        // Wreck marks (image 10) go on each part after t = 2000 under the same expert-mode rule as
        // the 0.35 floor. Their alpha ramps as (t - 2000)/500 and switches to t_alpha once above 1
        // or whenever gAlpha is below 1.
        if ((!bb_globals.bb_globals_gExpertMode || (bb_globals.bb_globals_gExpertMode && this.f_type > 1)) && this.f_isDestroyed && t_timeSinceDestroyed > 2000) {
            for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
                int t_offset2 = 0;
                if (this.f_yPos[t_i] % 2 == 1) {
                    t_offset2 = 20;
                }
                int t_screenPosX2 = (this.f_xPos[t_i] * 40) + 20 + t_offset2 + bb_globals.bb_globals_gMapOffsetX;
                int t_screenPosY2 = (this.f_yPos[t_i] * 30) + 20 + bb_globals.bb_globals_gMapOffsetY;
                float t_markAlpha = (t_timeSinceDestroyed - 2000) / 500.0f;
                if (t_markAlpha > 1.0f) {
                    t_markAlpha = t_alpha;
                }
                if (bb_globals.bb_globals_gAlpha < 1.0f) {
                    t_markAlpha = t_alpha;
                }
                bb_graphics.bb_graphics_SetAlpha(t_markAlpha);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(10), t_screenPosX2, t_screenPosY2, 0);
            }
        }
        bb_graphics.bb_graphics_SetAlpha(t_alpha);
        if (!this.f_isDestroyed || t_timeSinceDestroyed < 2500) {
            for (int t_i2 = 0; t_i2 < this.f_type; t_i2 = t_i2 + 1) {
                if (this.f_hit[t_i2]) {
                    // Fire is hidden on a part that is a bomber target or the current tap
                    // position, unless gEnableTempBurning forces it.
                    boolean t_paintFireImage = true;
                    bb_list_Enumerator2 t_targets=bb_globals.bb_globals_gBomberTargetField.m_ObjectEnumerator();
                    while (t_targets.m_HasNext()) {
                        bb_tuple_Tuple t_currEntry = t_targets.m_NextObject();
                        if (t_currEntry.f_x == this.f_xPos[t_i2] && t_currEntry.f_y == this.f_yPos[t_i2]) {
                            t_paintFireImage = false;
                        }
                    }
                    if (bb_globals.bb_globals_gCurrentTapPosition.f_x == this.f_xPos[t_i2] && bb_globals.bb_globals_gCurrentTapPosition.f_y == this.f_yPos[t_i2]) {
                        t_paintFireImage = false;
                    }
                    if (t_paintFireImage || bb_globals.bb_globals_gEnableTempBurning) {
                        int t_offset3 = 0;
                        if (this.f_yPos[t_i2] % 2 == 1) {
                            t_offset3 = 20;
                        }
                        int t_screenPosX3 = (this.f_xPos[t_i2] * 40) + 20 + t_offset3 + bb_globals.bb_globals_gMapOffsetX;
                        int t_screenPosY3 = (this.f_yPos[t_i2] * 30) + 20 + bb_globals.bb_globals_gMapOffsetY;
                        // Cycles five animation frames, each shown for 200 ms.
                        int t_frame = (bb_app.bb_app_Millisecs() / 200) % 5;
                        float alpha = t_alpha;
                        // For example, t = 2100 gives fire alpha 1 - 100/500 = 0.8, clamped at 0.
                        if (t_timeSinceDestroyed > 2000 && t_timeSinceDestroyed < 2500) {
                            alpha = 1.0f - ((t_timeSinceDestroyed - 2000) / 500.0f);
                            if (alpha < 0.0f) {
                                alpha = 0.0f;
                            }
                        }
                        bb_graphics.bb_graphics_SetAlpha(alpha);
                        // Sunk ships keep burning until 2500 ms, fading out from 2000 ms.
                        if (!this.f_isDestroyed || t_timeSinceDestroyed < 2500) {
                            bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(9), t_screenPosX3, t_screenPosY3, t_frame);
                        }
                    }
                }
            }
        }
        bb_graphics.bb_graphics_SetAlpha(0.5f);
        // Leaves the shared alpha at gAlpha for whatever is drawn next.
        bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
    }

    /**
     * Marks every part hit and writes 2 into the hit map. True writes gComputerHitMap and removes
     * each cell from the free list; false writes gPlayerHitMap. Unlike m_hitShip, this does
     * not set the animation start time.
     */
    public void m_sink(boolean t_checkForPlayer) {
        // Unlike m_hitShip, sets every part directly and does not clear the AI hit list.
        for (int t_i = 0; t_i < this.f_type; t_i = t_i + 1) {
            this.f_hit[t_i] = true;
            if (t_checkForPlayer) {
                bb_globals.bb_globals_gComputerHitMap[this.f_xPos[t_i]][this.f_yPos[t_i]] = 2;
                bb_utils.bb_utils_RemoveFieldFromFreeList(new bb_tuple_Tuple().g_new(this.f_xPos[t_i], this.f_yPos[t_i]));
            } else {
                bb_globals.bb_globals_gPlayerHitMap[this.f_xPos[t_i]][this.f_yPos[t_i]] = 2;
            }
        }
        // At AI level 3, as in m_hitShip, every part cell is passed with all six directions to
        // bb_utils_RemoveFieldInDirection.
        if (t_checkForPlayer && bb_globals.bb_globals_gAILevel == 3) {
            for (int t_i2 = 0; t_i2 < this.f_type; t_i2 = t_i2 + 1) {
                bb_tuple_Tuple t_tuple = new bb_tuple_Tuple().g_new(this.f_xPos[t_i2], this.f_yPos[t_i2]);
                for (int t_i3 = 0; t_i3 <= 5; t_i3 = t_i3 + 1) {
                    bb_utils.bb_utils_RemoveFieldInDirection(t_tuple, t_i3);
                }
            }
        }
        // Set after the loops with the clock untouched, so m_paint times this ship from whatever
        // f_destroyAnimationStartTime already holds.
        this.f_isDestroyed = true;
    }
}
