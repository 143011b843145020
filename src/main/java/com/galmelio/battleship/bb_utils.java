/*
 * Static helpers for a hex-grid naval game, most of them working through the shared static fields
 * of bb_globals: scaling a 320x480 design layout to the device, saving and restoring a
 * comma-separated statistics record through the app's state store, and the board geometry behind
 * ship placement, collision, tap picking and shooting. The board has 10 rows of 8 cells, with 7
 * cells on odd rows, and odd rows are drawn 20 pixels further right; cell centres are 40 pixels
 * apart within a row and rows are 30 apart. Placement runs from CreateShipsOnBoard or the
 * CreateShip methods into IsPositionPossible, which chains CheckForValidCoordinates and
 * DoesShipCollide before appending a ship to the side's list. A screen point becomes a cell
 * through PointToHex, and Tap then applies it to the hit maps, shot list, free-field list or
 * bomber state. LoadStatistics calls CheckFileConsistency before it parses the stored record
 * itself.
 */
package com.galmelio.battleship;

class bb_utils {
	/**
	 * Writes the fixed layout of the 320x480 design set into the globals: menu button anchors, the
	 * cross animation's frame size and the design resolution itself. CheckForResolution calls it
	 * each time it runs and then scales this layout to the device.
	 */
	static public void bb_utils_SetRes320x480() {
		bb_globals.bb_globals_gResolutionPrefix="320x480";
		bb_globals.bb_globals_gResX=320;
		bb_globals.bb_globals_gResY=480;
		bb_globals.bb_globals_gResMenuSPButtonExpertX=64;
		bb_globals.bb_globals_gResMenuSPButtonExpertY=42;
		bb_globals.bb_globals_gResMenuSPButtonLevelX1=63;
		bb_globals.bb_globals_gResMenuSPButtonLevelY1=107;
		bb_globals.bb_globals_gResMenuSPButtonLevelX2=64;
		bb_globals.bb_globals_gResMenuSPButtonLevelY2=142;
		bb_globals.bb_globals_gResMenuSPButtonLevelX3=64;
		bb_globals.bb_globals_gResMenuSPButtonLevelY3=179;
		bb_globals.bb_globals_gResMenuSPButtonSizeX1=45;
		bb_globals.bb_globals_gResMenuSPButtonSizeY1=252;
		bb_globals.bb_globals_gResMenuSPButtonSizeX2=46;
		bb_globals.bb_globals_gResMenuSPButtonSizeY2=288;
		bb_globals.bb_globals_gResMenuSPButtonSizeX3=46;
		bb_globals.bb_globals_gResMenuSPButtonSizeY3=325;
		bb_globals.bb_globals_gResMenuSPButtonDefaultX1=149;
		bb_globals.bb_globals_gResMenuSPButtonDefaultY1=398;
		bb_globals.bb_globals_gResMenuSPButtonDefaultX2=150;
		bb_globals.bb_globals_gResMenuSPButtonDefaultY2=437;
		bb_globals.bb_globals_gResCrossAnimWidth=32;
		bb_globals.bb_globals_gResCrossAnimHeight=27;
		bb_globals.bb_globals_gResMenuSPStartX=10;
		bb_globals.bb_globals_gResMenuSPStartY=437;
		bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY=137;
		bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY=172;
		bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY=252;
		bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY=288;
		bb_globals.bb_globals_gResMenuOptionsButtonLangEnX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonLangEnY=367;
		bb_globals.bb_globals_gResMenuOptionsButtonLangDeX=40;
		bb_globals.bb_globals_gResMenuOptionsButtonLangDeY=402;
	}
	/**
	 * Fits the 320x480 design set onto the device with one uniform scale and a centring offset,
	 * and stores the scale and translation in the globals.
	 */
	static public void bb_utils_CheckForResolution() {
		// Reset to identity first, so each branch only sets the values it changes and the axis
		// that is not letterboxed keeps a translation of zero.
		bb_globals.bb_globals_gScaleRatioX=1.0f;
		bb_globals.bb_globals_gScaleRatioY=1.0f;
		bb_globals.bb_globals_gTranslateX=.0f;
		bb_globals.bb_globals_gTranslateY=.0f;
		float t_dWidth = bb_graphics.bb_graphics_DeviceWidth();
		float t_dHeight = bb_graphics.bb_graphics_DeviceHeight();
		// The next call overwrites these device sizes with 320 and 480, so after this method gResX
		// and gResY hold the design size, not the device size.
		bb_globals.bb_globals_gResX=bb_graphics.bb_graphics_DeviceWidth();
		bb_globals.bb_globals_gResY=bb_graphics.bb_graphics_DeviceHeight();
		bb_utils.bb_utils_SetRes320x480();
		float t_imgSetHeight = 480.0f;
		float t_imgSetWidth = 320.0f;
		// Height over width. The design set's own ratio is 480/320 = 1.5, which is the split point
		// below.
		bb_globals.bb_globals_gAspectRatio=t_dHeight/t_dWidth;
		// Taller than the design set: scale by width and centre vertically. For a 480x854 device
		// the ratio is about 1.78, the scale is 480/320 = 1.5 and the vertical offset is (854 -
		// 1.5*480)/2 = 67.
		if(bb_globals.bb_globals_gAspectRatio>1.5f) {
			bb_globals.bb_globals_gScaleRatioX=t_dWidth/t_imgSetWidth;
			bb_globals.bb_globals_gScaleRatioY=t_dWidth/t_imgSetWidth;
			bb_globals.bb_globals_gTranslateY=(t_dHeight-(bb_globals.bb_globals_gScaleRatioY*t_imgSetHeight))/2.0f;
		} else {
			// As wide as or wider than the design set: scale by height and centre horizontally.
			// For 768x1024 the ratio is about 1.33, the scale is 1024/480 ≈ 2.133 and the
			// horizontal offset is (768 - 2.133*320)/2 ≈ 42.7.
			if(bb_globals.bb_globals_gAspectRatio<=1.5f) {
				bb_globals.bb_globals_gScaleRatioX=t_dHeight/t_imgSetHeight;
				bb_globals.bb_globals_gScaleRatioY=t_dHeight/t_imgSetHeight;
				bb_globals.bb_globals_gTranslateX=(t_dWidth-(bb_globals.bb_globals_gScaleRatioX*t_imgSetWidth))/2.0f;
			} else {
				// Reached only when the ratio is NaN, as when both device sizes are zero, because
				// any other float is either above 1.5 or at most 1.5. In that case the axes are
				// scaled independently.
				bb_globals.bb_globals_gScaleRatioX=t_dWidth/t_imgSetWidth;
				bb_globals.bb_globals_gScaleRatioY=t_dHeight/t_imgSetHeight;
			}
		}
	}
	/**
	 * Serialises the statistics into one comma-separated string of 27 fields and hands it to
	 * bb_app_SaveState. Indices 0-4, 5-9 and 10-14 hold the first five highscores for easy, medium
	 * and hard, 15-17 the games played, 18-20 the games won, then 21 level, 22 size, 23
	 * positioning, 24 sound, 25 music and 26 language. The index reads in CheckFileConsistency and
	 * LoadStatistics depend on this order.
	 */
	static public void bb_utils_SaveStatistics() {
		String t_stats = "";
		for(int t_i = 0;t_i<=4;t_i=t_i+1) {
			t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gHighscoreEasy.m_Get(t_i))+",";
		}
		for(int t_i2 = 0;t_i2<=4;t_i2=t_i2+1) {
			t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gHighscoreMedium.m_Get(t_i2))+",";
		}
		for(int t_i3 = 0;t_i3<=4;t_i3=t_i3+1) {
			t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gHighscoreHard.m_Get(t_i3))+",";
		}
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gPlayedGamesEasy)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gPlayedGamesMedium)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gPlayedGamesHard)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gWonGamesEasy)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gWonGamesMedium)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gWonGamesHard)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gSelectedLevel)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gSelectedSizeSP)+",";
		t_stats=t_stats+String.valueOf(bb_globals.bb_globals_gSelectedPositioningSP)+",";
		// Booleans are stored as 1 or 0. On load, only the exact string "1" counts as enabled.
		if(bb_globals.bb_globals_gSoundEnabled) {
			t_stats=t_stats+"1,";
		} else {
			t_stats=t_stats+"0,";
		}
		if(bb_globals.bb_globals_gMusicEnabled) {
			t_stats=t_stats+"1,";
		} else {
			t_stats=t_stats+"0,";
		}
		// The last field has no trailing comma. It is 1 for "en" and 2 for any other language, and
		// LoadStatistics maps any value other than 1 back to "de".
		if(bb_globals.bb_globals_LANGUAGE.compareTo("en")==0) {
			t_stats=t_stats+"1";
		} else {
			t_stats=t_stats+"2";
		}
		bb_app.bb_app_SaveState(t_stats);
	}
	/**
	 * Makes sure the stored record is one LoadStatistics can parse, writing defaults when the
	 * record is empty or has too few fields.
	 */
	static public void bb_utils_CheckFileConsistency() {
		String t_stats = bb_app.bb_app_LoadState();
		// Empty state: five zero highscores are pushed onto each list, the counters are zeroed,
		// level, size and positioning are set to 1, sound and music are enabled, and the result is
		// saved. LANGUAGE is not touched, so the saved language field reflects whatever value it
		// already has.
		if(t_stats.length()==0) {
			for(int t_i = 0;t_i<=4;t_i=t_i+1) {
				bb_globals.bb_globals_gHighscoreEasy.m_Push(0);
				bb_globals.bb_globals_gHighscoreMedium.m_Push(0);
				bb_globals.bb_globals_gHighscoreHard.m_Push(0);
			}
			bb_globals.bb_globals_gPlayedGamesEasy=0;
			bb_globals.bb_globals_gPlayedGamesMedium=0;
			bb_globals.bb_globals_gPlayedGamesHard=0;
			bb_globals.bb_globals_gWonGamesEasy=0;
			bb_globals.bb_globals_gWonGamesMedium=0;
			bb_globals.bb_globals_gWonGamesHard=0;
			bb_globals.bb_globals_gSelectedLevel=1;
			bb_globals.bb_globals_gSelectedSizeSP=1;
			bb_globals.bb_globals_gSelectedPositioningSP=1;
			bb_globals.bb_globals_gSoundEnabled=true;
			bb_globals.bb_globals_gMusicEnabled=true;
			bb_utils.bb_utils_SaveStatistics();
		} else {
			// A record with exactly 26 fields is parsed into the globals and then saved again.
			// That save writes SaveStatistics' full 27 fields, including language.
			String[] t_values = bb_std_lang.split(t_stats,",");
			if(bb_std_lang.arrayLength(t_values)==26) {
				for(int t_i2 = 0;t_i2<=4;t_i2=t_i2+1) {
					// Integer.parseInt throws NumberFormatException on a non-numeric field. trim
					// only strips surrounding whitespace, so a field such as " 7" still parses.
					bb_globals.bb_globals_gHighscoreEasy.m_Push(Integer.parseInt(t_values[t_i2].trim()));
				}
				for(int t_i3 = 5;t_i3<=9;t_i3=t_i3+1) {
					bb_globals.bb_globals_gHighscoreMedium.m_Push(Integer.parseInt(t_values[t_i3].trim()));
				}
				for(int t_i4 = 10;t_i4<=14;t_i4=t_i4+1) {
					bb_globals.bb_globals_gHighscoreHard.m_Push(Integer.parseInt(t_values[t_i4].trim()));
				}
				bb_globals.bb_globals_gPlayedGamesEasy=Integer.parseInt(t_values[15].trim());
				bb_globals.bb_globals_gPlayedGamesMedium=Integer.parseInt(t_values[16].trim());
				bb_globals.bb_globals_gPlayedGamesHard=Integer.parseInt(t_values[17].trim());
				bb_globals.bb_globals_gWonGamesEasy=Integer.parseInt(t_values[18].trim());
				bb_globals.bb_globals_gWonGamesMedium=Integer.parseInt(t_values[19].trim());
				bb_globals.bb_globals_gWonGamesHard=Integer.parseInt(t_values[20].trim());
				bb_globals.bb_globals_gSelectedLevel=Integer.parseInt(t_values[21].trim());
				// The AI difficulty is reset to the stored level whenever the record is parsed.
				bb_globals.bb_globals_gAILevel=bb_globals.bb_globals_gSelectedLevel;
				bb_globals.bb_globals_gSelectedSizeSP=Integer.parseInt(t_values[22].trim());
				bb_globals.bb_globals_gSelectedPositioningSP=Integer.parseInt(t_values[23].trim());
				// These comparisons are made without trimming, so a field of " 1" reads as
				// disabled.
				if(t_values[24].compareTo("1")==0) {
					bb_globals.bb_globals_gSoundEnabled=true;
				} else {
					bb_globals.bb_globals_gSoundEnabled=false;
				}
				if(t_values[25].compareTo("1")==0) {
					bb_globals.bb_globals_gMusicEnabled=true;
				} else {
					bb_globals.bb_globals_gMusicEnabled=false;
				}
				bb_utils.bb_utils_SaveStatistics();
			} else {
				// A record with fewer than 26 fields gets the same defaults as an empty one. A
				// record with more than 26 fields matches neither test, so the globals and the
				// stored record are left unchanged.
				if(bb_std_lang.arrayLength(t_values)<26) {
					for(int t_i5 = 0;t_i5<=4;t_i5=t_i5+1) {
						bb_globals.bb_globals_gHighscoreEasy.m_Push(0);
						bb_globals.bb_globals_gHighscoreMedium.m_Push(0);
						bb_globals.bb_globals_gHighscoreHard.m_Push(0);
					}
					bb_globals.bb_globals_gPlayedGamesEasy=0;
					bb_globals.bb_globals_gPlayedGamesMedium=0;
					bb_globals.bb_globals_gPlayedGamesHard=0;
					bb_globals.bb_globals_gWonGamesEasy=0;
					bb_globals.bb_globals_gWonGamesMedium=0;
					bb_globals.bb_globals_gWonGamesHard=0;
					bb_globals.bb_globals_gSelectedLevel=1;
					bb_globals.bb_globals_gSelectedSizeSP=1;
					bb_globals.bb_globals_gSelectedPositioningSP=1;
					bb_globals.bb_globals_gSoundEnabled=true;
					bb_globals.bb_globals_gMusicEnabled=true;
					bb_utils.bb_utils_SaveStatistics();
				}
			}
		}
	}
	/**
	 * Parses the stored record into the globals once CheckFileConsistency has had the chance to
	 * replace an empty or short record. Highscores are appended with m_Push, after any entries
	 * CheckFileConsistency pushed during the same call.
	 */
	static public void bb_utils_LoadStatistics() {
		bb_utils.bb_utils_CheckFileConsistency();
		// The state is read again rather than reused, so a record that CheckFileConsistency just
		// rewrote with defaults is what gets parsed here. Index 26 is read below, so the split
		// must yield at least 27 fields, or an ArrayIndexOutOfBoundsException follows.
		String[] t_values = bb_std_lang.split(bb_app.bb_app_LoadState(),",");
		for(int t_i = 0;t_i<=4;t_i=t_i+1) {
			bb_globals.bb_globals_gHighscoreEasy.m_Push(Integer.parseInt(t_values[t_i].trim()));
		}
		for(int t_i2 = 5;t_i2<=9;t_i2=t_i2+1) {
			bb_globals.bb_globals_gHighscoreMedium.m_Push(Integer.parseInt(t_values[t_i2].trim()));
		}
		for(int t_i3 = 10;t_i3<=14;t_i3=t_i3+1) {
			bb_globals.bb_globals_gHighscoreHard.m_Push(Integer.parseInt(t_values[t_i3].trim()));
		}
		bb_globals.bb_globals_gPlayedGamesEasy=Integer.parseInt(t_values[15].trim());
		bb_globals.bb_globals_gPlayedGamesMedium=Integer.parseInt(t_values[16].trim());
		bb_globals.bb_globals_gPlayedGamesHard=Integer.parseInt(t_values[17].trim());
		bb_globals.bb_globals_gWonGamesEasy=Integer.parseInt(t_values[18].trim());
		bb_globals.bb_globals_gWonGamesMedium=Integer.parseInt(t_values[19].trim());
		bb_globals.bb_globals_gWonGamesHard=Integer.parseInt(t_values[20].trim());
		bb_globals.bb_globals_gSelectedLevel=Integer.parseInt(t_values[21].trim());
		bb_globals.bb_globals_gAILevel=bb_globals.bb_globals_gSelectedLevel;
		bb_globals.bb_globals_gSelectedSizeSP=Integer.parseInt(t_values[22].trim());
		bb_globals.bb_globals_gSelectedPositioningSP=Integer.parseInt(t_values[23].trim());
		if(t_values[24].compareTo("1")==0) {
			bb_globals.bb_globals_gSoundEnabled=true;
		} else {
			bb_globals.bb_globals_gSoundEnabled=false;
		}
		if(t_values[25].compareTo("1")==0) {
			bb_globals.bb_globals_gMusicEnabled=true;
		} else {
			bb_globals.bb_globals_gMusicEnabled=false;
		}
		// "1" maps to "en"; any other value, including the "2" that SaveStatistics writes, maps to
		// "de".
		if(t_values[26].compareTo("1")==0) {
			bb_globals.bb_globals_LANGUAGE="en";
		} else {
			bb_globals.bb_globals_LANGUAGE="de";
		}
	}
	/**
	 * Walks t_type cells from (t_x, t_y) one step at a time in t_direction and reports whether
	 * every cell lies on the board. Directions 0 to 5 are east, up-right, up-left, west, down-left
	 * and down-right, where up means a smaller row. Because odd rows sit half a cell to the right,
	 * the column change of a diagonal step depends on the row's parity.
	 */
	static public boolean bb_utils_CheckForValidCoordinates(int t_x,int t_y,int t_type,int t_direction) {
		int t_xS = t_x;
		int t_yS = t_y;
		boolean t_isValid = true;
		// The loop does not stop at the first bad cell. If gSelectedShip is set, each walked cell,
		// valid or not, is written into its position arrays at the same index, even when the
		// result is false.
		for(int t_i = 0;t_i<t_type;t_i=t_i+1) {
			int t_maxX = 8;
			// Odd rows hold only 7 cells. Going east from (6,0) with type 3 visits (6,0), (7,0)
			// and (8,0), and only the last cell fails; from (6,1), the second cell (7,1) already
			// fails.
			if((t_yS % 2)!=0) {
				t_maxX=t_maxX-1;
			}
			if(t_xS<0 || t_xS>=t_maxX || t_yS<0 || t_yS>=10) {
				t_isValid=false;
			}
			if(bb_globals.bb_globals_gSelectedShip!=null) {
				bb_globals.bb_globals_gSelectedShip.f_xPos[t_i]=t_xS;
				bb_globals.bb_globals_gSelectedShip.f_yPos[t_i]=t_yS;
			}
			// On an even row, the diagonal steps reach columns x-1 and x. For example, direction 2
			// from (3,4) steps to (2,3) and direction 1 steps to (3,3).
			if((t_yS % 2)==0) {
				if(t_direction==0) {
					t_xS=t_xS+1;
				} else {
					if(t_direction==1) {
						t_yS=t_yS-1;
					} else {
						if(t_direction==2) {
							t_xS=t_xS-1;
							t_yS=t_yS-1;
						} else {
							if(t_direction==3) {
								t_xS=t_xS-1;
							} else {
								if(t_direction==4) {
									t_xS=t_xS-1;
									t_yS=t_yS+1;
								} else {
									if(t_direction==5) {
										t_yS=t_yS+1;
									}
								}
							}
						}
					}
				}
			} else {
				// On an odd row, the diagonal steps reach columns x and x+1, so direction 1 from
				// (3,5) steps to (4,4) and direction 2 to (3,4). A direction outside 0 to 5 moves
				// nowhere, so every cell stays on the start.
				if(t_direction==0) {
					t_xS=t_xS+1;
				} else {
					if(t_direction==1) {
						t_xS=t_xS+1;
						t_yS=t_yS-1;
					} else {
						if(t_direction==2) {
							t_yS=t_yS-1;
						} else {
							if(t_direction==3) {
								t_xS=t_xS-1;
							} else {
								if(t_direction==4) {
									t_yS=t_yS+1;
								} else {
									if(t_direction==5) {
										t_xS=t_xS+1;
										t_yS=t_yS+1;
									}
								}
							}
						}
					}
				}
			}
		}
		return t_isValid;
	}
	/**
	 * Reports whether any cell of the ship, or any of its six neighbours, is already marked above
	 * zero on that side's map, so ships may neither overlap nor touch. The ship's cells are used
	 * as map indices without their own bounds check, so they must already be on the board;
	 * IsPositionPossible ensures this by calling CheckForValidCoordinates first.
	 */
	static public boolean bb_utils_DoesShipCollide(bb_ship_Ship t_ship) {
		boolean t_collision = false;
		int t_x = 0;
		int t_y = 0;
		for(int t_i = 0;t_i<t_ship.f_type;t_i=t_i+1) {
			// f_isPlayer chooses between gPlayerMap and gComputerMap; the two branches run the
			// same check.
			if(t_ship.f_isPlayer) {
				t_x=t_ship.f_xPos[t_i];
				t_y=t_ship.f_yPos[t_i];
				if(bb_globals.bb_globals_gPlayerMap[t_x][t_y]>0) {
					t_collision=true;
				}
				// Even-row neighbours are (x-1,y-1), (x,y-1), (x+1,y), (x,y+1), (x-1,y+1) and
				// (x-1,y), the same six cells the direction steps reach. Each lookup is guarded at
				// column 0 or 7 and at row 0 or 9.
				if((t_y % 2)==0) {
					if(t_x>0 && t_y>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x-1][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_y>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7) {
						if(bb_globals.bb_globals_gPlayerMap[t_x+1][t_y]>0) {
							t_collision=true;
						}
					}
					if(t_y<9) {
						if(bb_globals.bb_globals_gPlayerMap[t_x][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0 && t_y<9) {
						if(bb_globals.bb_globals_gPlayerMap[t_x-1][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x-1][t_y]>0) {
							t_collision=true;
						}
					}
				} else {
					// Odd-row neighbours move the diagonals one column right: (x,y-1), (x+1,y-1),
					// (x+1,y), (x+1,y+1), (x,y+1) and (x-1,y).
					if(t_y>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7 && t_y>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x+1][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7) {
						if(bb_globals.bb_globals_gPlayerMap[t_x+1][t_y]>0) {
							t_collision=true;
						}
					}
					if(t_x<7 && t_y<9) {
						if(bb_globals.bb_globals_gPlayerMap[t_x+1][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_y<9) {
						if(bb_globals.bb_globals_gPlayerMap[t_x][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0) {
						if(bb_globals.bb_globals_gPlayerMap[t_x-1][t_y]>0) {
							t_collision=true;
						}
					}
				}
			} else {
				t_x=t_ship.f_xPos[t_i];
				t_y=t_ship.f_yPos[t_i];
				if(bb_globals.bb_globals_gComputerMap[t_x][t_y]>0) {
					t_collision=true;
				}
				// The computer map uses the same even-row and odd-row neighbour sets as the player
				// branch.
				if((t_y % 2)==0) {
					if(t_x>0 && t_y>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x-1][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_y>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7) {
						if(bb_globals.bb_globals_gComputerMap[t_x+1][t_y]>0) {
							t_collision=true;
						}
					}
					if(t_y<9) {
						if(bb_globals.bb_globals_gComputerMap[t_x][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0 && t_y<9) {
						if(bb_globals.bb_globals_gComputerMap[t_x-1][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x-1][t_y]>0) {
							t_collision=true;
						}
					}
				} else {
					if(t_y>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7 && t_y>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x+1][t_y-1]>0) {
							t_collision=true;
						}
					}
					if(t_x<7) {
						if(bb_globals.bb_globals_gComputerMap[t_x+1][t_y]>0) {
							t_collision=true;
						}
					}
					if(t_x<7 && t_y<9) {
						if(bb_globals.bb_globals_gComputerMap[t_x+1][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_y<9) {
						if(bb_globals.bb_globals_gComputerMap[t_x][t_y+1]>0) {
							t_collision=true;
						}
					}
					if(t_x>0) {
						if(bb_globals.bb_globals_gComputerMap[t_x-1][t_y]>0) {
							t_collision=true;
						}
					}
				}
			}
		}
		// Every cell is scanned even after a collision is found; stopping early would not change
		// the result.
		return t_collision;
	}
	/**
	 * Euclidean distance between two tuples. The squared differences are summed in integer
	 * arithmetic before the square root, so (0,0) to (3,4) gives 5.0.
	 */
	static public float bb_utils_GetDist(bb_tuple_Tuple t_p1,bb_tuple_Tuple t_p2) {
		return (float)Math.sqrt((float)((t_p1.f_x-t_p2.f_x)*(t_p1.f_x-t_p2.f_x)+(t_p1.f_y-t_p2.f_y)*(t_p1.f_y-t_p2.f_y)));
	}
	/**
	 * The same distance, computed from four plain coordinates.
	 */
	static public float bb_utils_GetDist2(int t_x1,int t_y1,int t_x2,int t_y2) {
		return (float)Math.sqrt((float)((t_x1-t_x2)*(t_x1-t_x2)+(t_y1-t_y2)*(t_y1-t_y2)));
	}
	// Returns the hex cell whose centre is nearest to the given screen point, or (-1,-1) if none.
	static public bb_tuple_Tuple bb_utils_PointToHex(int t_xp,int t_yp) {
		bb_tuple_Tuple t_tuple = new bb_tuple_Tuple().g_new3();
		// Works in board-local pixels once the map offset is removed.
		t_xp=t_xp-bb_globals.bb_globals_gMapOffsetX;
		t_yp=t_yp-bb_globals.bb_globals_gMapOffsetY;
		t_tuple.f_x=-1;
		t_tuple.f_y=-1;
		// First guess: the row from the 30-pixel row pitch, and the column from the 40-pixel pitch
		// adjusted for odd rows. The guess can be one cell off, so the loop below settles the
		// answer by distance.
		int t_y = (int)Math.floor(t_yp/30.0f);
		int t_x = 0;
		if((t_y % 2)==0) {
			t_x=(int)Math.floor(t_xp/40.0f);
		} else {
			t_x=(int)Math.floor((t_xp+20)/40.0f);
		}
		int t_minDist = 1000000;
		bb_tuple_Tuple t_p1 = new bb_tuple_Tuple().g_new3();
		bb_tuple_Tuple t_p2 = new bb_tuple_Tuple().g_new3();
		int t_yc = 0;
		// Checks the 3x3 block of cells around the guess, skipping any outside the 8x10 array, and
		// keeps the cell whose centre (x*40+20, plus 20 on odd rows, and y*30+20) is nearest. For
		// the local point (65,50) the guess is row 1, column floor(85/40) = 2. Cell (1,1), with
		// centre (80,50), is 15 away while (1,0) and (1,2) are 30 away, so (1,1) wins.
		for(int t_xc = t_x-1;t_xc<=t_x+1;t_xc=t_xc+1) {
			for(t_yc=t_y-1;t_yc<=t_y+1;t_yc=t_yc+1) {
				// On odd rows, column 7 passes this test too. Tap later refuses it through its
				// 7-cell row limit.
				if(t_xc>=0 && t_xc<8 && t_yc>=0 && t_yc<10) {
					int t_offset = 0;
					if((t_yc % 2)==1) {
						t_offset=20;
					}
					t_p1.f_x=t_xc*40+20+t_offset;
					t_p1.f_y=t_yc*30+20;
					t_p2.f_x=t_xp;
					t_p2.f_y=t_yp;
					// Distances are truncated to int, and only a strictly smaller one replaces the
					// best. On a tie, the first candidate found is kept: lowest column first, then
					// lowest row.
					int t_dist = (int)bb_utils.bb_utils_GetDist(t_p1,t_p2);
					if(t_dist<t_minDist) {
						t_minDist=t_dist;
						t_tuple.f_x=t_xc;
						t_tuple.f_y=t_yc;
					}
				}
			}
		}
		return t_tuple;
	}
	/**
	 * Returns the index of the ship part on (t_x, t_y), or -1 if there is none. The loop has no
	 * break, so if several parts share the cell, the last index wins.
	 */
	static public int bb_utils_CheckForShipHit(bb_ship_Ship t_ship,int t_x,int t_y) {
		int t_part = -1;
		for(int t_i = 0;t_i<t_ship.f_type;t_i=t_i+1) {
			if(t_ship.f_xPos[t_i]==t_x && t_ship.f_yPos[t_i]==t_y) {
				t_part=t_i;
			}
		}
		return t_part;
	}
	/**
	 * Removes from gListOfFreeFields every entry whose coordinates match the given field. Because
	 * matching is by coordinates, callers may pass a fresh tuple or one taken from another list; a
	 * field not in the list changes nothing.
	 */
	static public void bb_utils_RemoveFieldFromFreeList(bb_tuple_Tuple t_field) {
		bb_list_Enumerator2 freeFieldEnum=bb_globals.bb_globals_gListOfFreeFields.m_ObjectEnumerator();
		while(freeFieldEnum.m_HasNext()) {
			bb_tuple_Tuple t_free = freeFieldEnum.m_NextObject();
			if(t_free.f_x==t_field.f_x && t_free.f_y==t_field.f_y) {
				bb_globals.bb_globals_gListOfFreeFields.m_Remove(t_free);
			}
		}
	}
	/**
	 * Removes from the free list the neighbour of t_pos in direction 0 to 5, using the same
	 * parity-dependent steps as CheckForValidCoordinates. A neighbour off the board, or a
	 * direction outside 0 to 5, removes nothing.
	 */
	static public void bb_utils_RemoveFieldInDirection(bb_tuple_Tuple t_pos,int t_direction) {
		int t_x = t_pos.f_x;
		int t_y = t_pos.f_y;
		// One scratch tuple is enough, because RemoveFieldFromFreeList only compares its
		// coordinates and removes the list's own entry.
		bb_tuple_Tuple t_neighbour = new bb_tuple_Tuple().g_new3();
		if((t_y % 2)==0) {
			if(t_direction==0) {
				if(t_x<7) {
					t_neighbour.f_x=t_x+1;
					t_neighbour.f_y=t_y;
					bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
				}
			} else {
				if(t_direction==1) {
					if(t_y>0) {
						t_neighbour.f_x=t_x;
						t_neighbour.f_y=t_y-1;
						bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
					}
				} else {
					if(t_direction==2) {
						if(t_x>0 && t_y>0) {
							t_neighbour.f_x=t_x-1;
							t_neighbour.f_y=t_y-1;
							bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
						}
					} else {
						if(t_direction==3) {
							if(t_x>0) {
								t_neighbour.f_x=t_x-1;
								t_neighbour.f_y=t_y;
								bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
							}
						} else {
							if(t_direction==4) {
								if(t_x>0 && t_y<9) {
									t_neighbour.f_x=t_x-1;
									t_neighbour.f_y=t_y+1;
									bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
								}
							} else {
								if(t_direction==5) {
									if(t_y<9) {
										t_neighbour.f_x=t_x;
										t_neighbour.f_y=t_y+1;
										bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
									}
								}
							}
						}
					}
				}
			}
		} else {
			if(t_direction==0) {
				if(t_x<7) {
					t_neighbour.f_x=t_x+1;
					t_neighbour.f_y=t_y;
					bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
				}
			} else {
				if(t_direction==1) {
					if(t_x<7 && t_y>0) {
						t_neighbour.f_x=t_x+1;
						t_neighbour.f_y=t_y-1;
						bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
					}
				} else {
					if(t_direction==2) {
						if(t_y>0) {
							t_neighbour.f_x=t_x;
							t_neighbour.f_y=t_y-1;
							bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
						}
					} else {
						if(t_direction==3) {
							if(t_x>0) {
								t_neighbour.f_x=t_x-1;
								t_neighbour.f_y=t_y;
								bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
							}
						} else {
							if(t_direction==4) {
								if(t_y<9) {
									t_neighbour.f_x=t_x;
									t_neighbour.f_y=t_y+1;
									bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
								}
							} else {
								if(t_direction==5) {
									if(t_x<7 && t_y<9) {
										t_neighbour.f_x=t_x+1;
										t_neighbour.f_y=t_y+1;
										bb_utils.bb_utils_RemoveFieldFromFreeList(t_neighbour);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Applies a tap on cell t_tuple and returns whether it was accepted. t_player 1 fires at the
	 * computer's ships and records on gPlayerHitMap; any other value fires at the player's ships,
	 * records on gComputerHitMap and keeps the free-field list up to date. Hit-map values are 0
	 * for untouched, 1 for a miss and 2 for a hit, and only untouched cells are accepted.
	 */
	static public boolean bb_utils_Tap(bb_tuple_Tuple t_tuple,int t_player,boolean t_tempCall) {
		boolean t_tapOK = false;
		int t_offset = 0;
		bb_tuple_Tuple t_field = null;
		// Cleared up front, so a refused tap leaves the time at 0 and the position at (-1,-1).
		// They are set again only on the path that gets past the bomber checks, before the shot
		// itself is decided.
		bb_globals.bb_globals_gCurrentTapStartTime=0;
		bb_globals.bb_globals_gCurrentTapPosition=new bb_tuple_Tuple().g_new(-1,-1);
		// Row widths match the rest of the board: 8 cells on even rows, 7 on odd rows.
		int t_xMax = 8;
		if((t_tuple.f_y % 2)==1) {
			t_xMax=t_xMax-1;
		}
		if(t_tuple.f_x>=0 && t_tuple.f_x<t_xMax && t_tuple.f_y>=0 && t_tuple.f_y<10) {
			if(t_player==1) {
				if(bb_globals.bb_globals_gPlayerHitMap[t_tuple.f_x][t_tuple.f_y]==0) {
					// A bomber launch takes the place of the shot. It needs bomber mode, no bomber
					// already in flight and at least one bomber attack left, and it leaves the hit
					// map untouched.
					if(bb_globals.bb_globals_gBomberModeActive && bb_globals.bb_globals_gBomberStarted==false && bb_globals.bb_globals_gCurrentMaxBomberAttacks>0) {
						bb_globals.bb_globals_gBomberTargetX=t_tuple.f_x;
						bb_globals.bb_globals_gBomberTargetY=t_tuple.f_y;
						t_offset=0;
						if((t_tuple.f_y % 2)==1) {
							t_offset=20;
						}
						// Screen centre of the target cell: the same centre formula PointToHex
						// uses, plus the map offset.
						bb_globals.bb_globals_gBomberTargetScreenX=t_tuple.f_x*40+20+t_offset+bb_globals.bb_globals_gMapOffsetX;
						bb_globals.bb_globals_gBomberTargetScreenY=t_tuple.f_y*30+20+bb_globals.bb_globals_gMapOffsetY;
						bb_globals.bb_globals_gBomberStarted=true;
						bb_globals.bb_globals_gBomberStartedTime=bb_app.bb_app_Millisecs();
						bb_globals.bb_globals_gCurrentMaxBomberAttacks=bb_globals.bb_globals_gCurrentMaxBomberAttacks-1;
						if(bb_globals.bb_globals_gSoundEnabled) {
							bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(16),7,0);
						}
						t_tapOK=true;
						// The start point depends on the target's quadrant. Columns 0 to 4 start
						// at x 340 and other columns at -20; rows 0 to 5 start at y 100 and other
						// rows at 360.
						if(t_tuple.f_x<=4) {
							bb_globals.bb_globals_gBomberStartScreenX=340.0f;
						} else {
							bb_globals.bb_globals_gBomberStartScreenX=-20.0f;
						}
						if(t_tuple.f_y<=5) {
							bb_globals.bb_globals_gBomberStartScreenY=100.0f;
						} else {
							bb_globals.bb_globals_gBomberStartScreenY=360.0f;
						}
						float t_dx = bb_globals.bb_globals_gBomberStartScreenX-bb_globals.bb_globals_gBomberTargetScreenX;
						float t_dy = bb_globals.bb_globals_gBomberStartScreenY-bb_globals.bb_globals_gBomberTargetScreenY;
						// atan2 receives (dx, dy), not (dy, dx), and the result is shifted by 90
						// degrees. For cell (0,0) with a zero map offset, the target is (20,20)
						// and the start is (340,100), so atan2(320,80) ≈ 75.96 and the angle is ≈
						// 165.96.
						bb_globals.bb_globals_gBomberAngle=(float)(Math.atan2(t_dx,t_dy)*bb_std_lang.R2D)+90.0f;
					} else {
						// No shot is taken while a bomber is in flight.
						if(bb_globals.bb_globals_gBomberStarted==false) {
							bb_globals.bb_globals_gCurrentTapStartTime=bb_app.bb_app_Millisecs();
							// The caller's tuple object itself is stored here.
							bb_globals.bb_globals_gCurrentTapPosition=t_tuple;
							// Normal mode resolves the shot at once: the first computer ship with
							// a part on the cell takes the hit. A miss sets gSwitchPlayer; a hit
							// does not.
							if(bb_globals.bb_globals_gExpertMode==false) {
								int t_shipPartHit = -1;
								bb_list_Enumerator computerShipEnum = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
								while(computerShipEnum.m_HasNext()) {
									bb_ship_Ship t_ship = computerShipEnum.m_NextObject();
									t_shipPartHit=bb_utils.bb_utils_CheckForShipHit(t_ship,t_tuple.f_x,t_tuple.f_y);
									if(t_shipPartHit>-1) {
										t_ship.m_hitShip(t_shipPartHit);
										bb_globals.bb_globals_gPlayerHitMap[t_tuple.f_x][t_tuple.f_y]=2;
										bb_globals.bb_globals_gLastHitWas=2;
										bb_globals.bb_globals_gHitShip=t_ship;
										t_tapOK=true;
										break;
									}
								}
								if(t_shipPartHit==-1) {
									bb_globals.bb_globals_gPlayerHitMap[t_tuple.f_x][t_tuple.f_y]=1;
									bb_globals.bb_globals_gLastHitWas=1;
									bb_globals.bb_globals_gHitShip=null;
									bb_globals.bb_globals_gSwitchPlayer=true;
									t_tapOK=true;
								}
							} else {
								// Expert mode only queues the cell in gListOfShots and refuses a
								// cell that is already queued. Each accepted cell uses up one of
								// gCurrentMaxShots; the counter is decremented before the test, so
								// once it is 0 a further tap drops it to -1 and is refused.
								boolean t_alreadyInUse = false;
								bb_list_Enumerator2 shotEnum=bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
								while(shotEnum.m_HasNext()) {
									t_field=shotEnum.m_NextObject();
									if(t_field.f_x==t_tuple.f_x && t_field.f_y==t_tuple.f_y) {
										t_alreadyInUse=true;
									}
								}
								if(t_alreadyInUse==false) {
									bb_globals.bb_globals_gCurrentMaxShots=bb_globals.bb_globals_gCurrentMaxShots-1;
									if(bb_globals.bb_globals_gCurrentMaxShots>=0) {
										bb_globals.bb_globals_gListOfShots.m_AddLast(new bb_tuple_Tuple().g_new2(t_tuple));
										t_tapOK=true;
									}
								}
							}
						}
					}
				}
			} else {
				if(bb_globals.bb_globals_gComputerHitMap[t_tuple.f_x][t_tuple.f_y]==0) {
					// On the computer side, the bomber test comes before t_tempCall is checked. A
					// probe call that meets the bomber conditions therefore launches a real bomber
					// and uses up an AI bomber attack.
					if(bb_globals.bb_globals_gBomberModeActive && bb_globals.bb_globals_gBomberStarted==false && bb_globals.bb_globals_gAICurrentMaxBomberAttacks>0) {
						bb_globals.bb_globals_gBomberTargetX=t_tuple.f_x;
						bb_globals.bb_globals_gBomberTargetY=t_tuple.f_y;
						t_offset=0;
						if((t_tuple.f_y % 2)==1) {
							t_offset=20;
						}
						bb_globals.bb_globals_gBomberTargetScreenX=t_tuple.f_x*40+20+t_offset+bb_globals.bb_globals_gMapOffsetX;
						bb_globals.bb_globals_gBomberTargetScreenY=t_tuple.f_y*30+20+bb_globals.bb_globals_gMapOffsetY;
						bb_globals.bb_globals_gBomberStarted=true;
						bb_globals.bb_globals_gBomberStartedTime=bb_app.bb_app_Millisecs();
						bb_globals.bb_globals_gAICurrentMaxBomberAttacks=bb_globals.bb_globals_gAICurrentMaxBomberAttacks-1;
						if(bb_globals.bb_globals_gSoundEnabled) {
							bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(16),7,0);
						}
						t_tapOK=true;
						if(t_tuple.f_x<=4) {
							bb_globals.bb_globals_gBomberStartScreenX=340.0f;
						} else {
							bb_globals.bb_globals_gBomberStartScreenX=-20.0f;
						}
						if(t_tuple.f_y<=5) {
							bb_globals.bb_globals_gBomberStartScreenY=100.0f;
						} else {
							bb_globals.bb_globals_gBomberStartScreenY=360.0f;
						}
						float t_dx2 = bb_globals.bb_globals_gBomberStartScreenX-bb_globals.bb_globals_gBomberTargetScreenX;
						float t_dy2 = bb_globals.bb_globals_gBomberStartScreenY-bb_globals.bb_globals_gBomberTargetScreenY;
						bb_globals.bb_globals_gBomberAngle=(float)(Math.atan2(t_dx2,t_dy2)*bb_std_lang.R2D)+90.0f;
					} else {
						if(bb_globals.bb_globals_gBomberStarted==false) {
							// Probe call: returns true when the cell is not in gListOfTargetFields
							// and false when it is, without touching the hit map or the tap state.
							// It still removes the cell from the free list first.
							if(t_tempCall) {
								boolean t_foundField = false;
								bb_utils.bb_utils_RemoveFieldFromFreeList(t_tuple);
								bb_list_Enumerator2 targetFieldEnum = bb_globals.bb_globals_gListOfTargetFields.m_ObjectEnumerator();
								while(targetFieldEnum.m_HasNext()) {
									t_field=targetFieldEnum.m_NextObject();
									if(t_field.f_x==t_tuple.f_x && t_field.f_y==t_tuple.f_y) {
										t_foundField=true;
										break;
									}
								}
								if(t_foundField==false) {
									t_tapOK=true;
								} else {
									t_tapOK=false;
								}
								return t_tapOK;
							}
							bb_globals.bb_globals_gCurrentTapStartTime=bb_app.bb_app_Millisecs();
							bb_globals.bb_globals_gCurrentTapPosition=t_tuple;
							if(bb_globals.bb_globals_gExpertMode==false) {
								int t_shipPartHit2 = -1;
								// The cell leaves the free list whether this shot hits or misses.
								bb_utils.bb_utils_RemoveFieldFromFreeList(t_tuple);
								bb_list_Enumerator playerShipEnum = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
								while(playerShipEnum.m_HasNext()) {
									bb_ship_Ship t_ship2 = playerShipEnum.m_NextObject();
									t_shipPartHit2=bb_utils.bb_utils_CheckForShipHit(t_ship2,t_tuple.f_x,t_tuple.f_y);
									if(t_shipPartHit2>-1) {
										t_ship2.m_hitShip(t_shipPartHit2);
										bb_globals.bb_globals_gComputerHitMap[t_tuple.f_x][t_tuple.f_y]=2;
										// Only hits on ships still afloat after the hit are added
										// to gAILastHit; the hit that sinks a ship is not.
										if(t_ship2.f_isDestroyed==false) {
											bb_globals.bb_globals_gAILastHit.m_AddLast(new bb_tuple_Tuple().g_new(t_tuple.f_x,t_tuple.f_y));
										}
										bb_globals.bb_globals_gLastHitWas=2;
										bb_globals.bb_globals_gHitShip=t_ship2;
										t_tapOK=true;
										break;
									}
								}
								if(t_shipPartHit2==-1) {
									bb_globals.bb_globals_gComputerHitMap[t_tuple.f_x][t_tuple.f_y]=1;
									bb_globals.bb_globals_gLastHitWas=1;
									bb_globals.bb_globals_gHitShip=null;
									bb_globals.bb_globals_gSwitchPlayer=true;
									// Besides switching players, a computer miss also clears
									// gAIActive and gAnimationFinished.
									bb_globals.bb_globals_gAIActive=false;
									bb_globals.bb_globals_gAnimationFinished=false;
									t_tapOK=true;
								}
							} else {
								// Unlike the player branch, queued shots are not scanned for this
								// cell. The cell leaves the free list only when the shot is
								// accepted.
								bb_globals.bb_globals_gCurrentMaxShots=bb_globals.bb_globals_gCurrentMaxShots-1;
								if(bb_globals.bb_globals_gCurrentMaxShots>=0) {
									bb_globals.bb_globals_gListOfShots.m_AddLast(new bb_tuple_Tuple().g_new2(t_tuple));
									t_tapOK=true;
									bb_utils.bb_utils_RemoveFieldFromFreeList(t_tuple);
								}
							}
						}
					}
				}
			}
		}
		return t_tapOK;
	}
	/**
	 * Allocates a jagged array with inclusive bounds, so CreateArray(8,10) gives indices 0 to 8 by
	 * 0 to 10, which is 9 by 11 ints, all zero.
	 */
	static public int[][] bb_utils_CreateArray(int t_x,int t_y) {
		int[][] t_n=new int[t_x+1][];
		for(int t_i = 0;t_i<=t_x;t_i=t_i+1) {
			t_n[t_i]=new int[t_y+1];
		}
		return t_n;
	}
	/**
	 * Fills indices 0 to t_xSize-1 by 0 to t_ySize-1 with t_val. Unlike CreateArray, the sizes
	 * here are exclusive, so the array must be at least that large.
	 */
	static public void bb_utils_ClearArray(int[][] t_arr,int t_xSize,int t_ySize,int t_val) {
		for(int t_x = 0;t_x<t_xSize;t_x=t_x+1) {
			for(int t_y = 0;t_y<t_ySize;t_y=t_y+1) {
				t_arr[t_x][t_y]=t_val;
			}
		}
	}
	/**
	 * Checks a candidate placement and, if it fits, appends a new ship to that side's list, so a
	 * true return means the ship is already placed. The bounds walk runs first because
	 * DoesShipCollide indexes the maps with the ship's cells unchecked.
	 */
	static public boolean bb_utils_IsPositionPossible(int t_x,int t_y,int t_type,int t_direction,boolean t_isPlayer) {
		boolean t_positionOK = bb_utils.bb_utils_CheckForValidCoordinates(t_x,t_y,t_type,t_direction);
		if(t_positionOK==false) {
			t_positionOK=false;
		} else {
			// A throwaway ship carries the candidate cells for the collision test. A second ship
			// is built only when that test passes.
			bb_ship_Ship t_s = new bb_ship_Ship().g_new(t_type,t_x,t_y,t_direction,t_isPlayer,true);
			if(bb_utils.bb_utils_DoesShipCollide(t_s)) {
				t_positionOK=false;
			} else {
				if(t_positionOK) {
					bb_ship_Ship t_ship = new bb_ship_Ship().g_new(t_type,t_x,t_y,t_direction,t_isPlayer,false);
					if(t_isPlayer) {
						bb_globals.bb_globals_gListOfPlayerShips.m_AddLast3(t_ship);
					} else {
						bb_globals.bb_globals_gListOfComputerShips.m_AddLast3(t_ship);
					}
				}
			}
		}
		return t_positionOK;
	}
	/**
	 * Tries the directions 0..5 at the given cell and places the ship in the first that fits. A
	 * cell where none fits places no ship.
	 */
	static public void bb_utils_CreateShip(int t_type,boolean t_isPlayer,int t_x,int t_y) {
		int t_dir = -1;
		do {
			// The t_dir<5 test runs after each attempt, so direction 5 is the last one tried.
			t_dir=t_dir+1;
		} while(!(bb_utils.bb_utils_IsPositionPossible(t_x,t_y,t_type,t_dir,t_isPlayer)) && t_dir<5);
	}
	/**
	 * Places a ship of t_type at a random spot. Each attempt draws a direction, a row and a
	 * column, truncated by the int casts, and the loop ends only once IsPositionPossible has
	 * placed the ship.
	 */
	static public void bb_utils_CreateShip2(int t_type,boolean t_isPlayer) {
		int t_dir = 0;
		int t_x = 0;
		int t_y = 0;
		do {
			t_dir=(int)bb_random.bb_random_Rnd2(0.0f,6.0f);
			int t_xMax = 8;
			t_y=(int)bb_random.bb_random_Rnd2(0.0f,10.0f);
			// The column draw uses the row's width, which is 7 on odd rows.
			if((t_y % 2)==1) {
				t_xMax=t_xMax-1;
			}
			t_x=(int)bb_random.bb_random_Rnd2(0.0f,t_xMax);
		} while(!(bb_utils.bb_utils_IsPositionPossible(t_x,t_y,t_type,t_dir,t_isPlayer)));
	}
	/**
	 * Places a new ship built from the given ship's first cell, type, direction and side, and
	 * returns whether it fit. The passed object itself is not added to any list.
	 */
	static public boolean bb_utils_CreateShip3(bb_ship_Ship t_ship) {
		return bb_utils.bb_utils_IsPositionPossible(t_ship.f_xPos[0],t_ship.f_yPos[0],t_ship.f_type,t_ship.f_direction,t_ship.f_isPlayer);
	}
	/**
	 * The fleet depends on gSelectedSizeSP. Size 1 places ships of length 3, 3, 2, 2; size 2
	 * places 4, 3, 3, 2, 2; size 3 places 5, 4, 3, 3, 2, 2; expert mode adds a 1-cell ship to
	 * each. Ships go on largest first, and any other size places nothing.
	 */
	static public void bb_utils_CreateShipsOnBoard(boolean t_isPlayer) {
		int t_size = bb_globals.bb_globals_gSelectedSizeSP;
		if(t_size==1) {
			bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
			bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
			bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
			bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
			if(bb_globals.bb_globals_gExpertMode) {
				bb_utils.bb_utils_CreateShip2(1,t_isPlayer);
			}
		} else {
			if(t_size==2) {
				bb_utils.bb_utils_CreateShip2(4,t_isPlayer);
				bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
				bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
				bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
				bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
				if(bb_globals.bb_globals_gExpertMode) {
					bb_utils.bb_utils_CreateShip2(1,t_isPlayer);
				}
			} else {
				if(t_size==3) {
					bb_utils.bb_utils_CreateShip2(5,t_isPlayer);
					bb_utils.bb_utils_CreateShip2(4,t_isPlayer);
					bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
					bb_utils.bb_utils_CreateShip2(3,t_isPlayer);
					bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
					bb_utils.bb_utils_CreateShip2(2,t_isPlayer);
					if(bb_globals.bb_globals_gExpertMode) {
						bb_utils.bb_utils_CreateShip2(1,t_isPlayer);
					}
				}
			}
		}
	}
	/**
	 * Sets gCurrentMaxShots to the length of the longest ship still afloat, or 0 if none is. For
	 * example, ships of length 4 (sunk), 3 and 2 give 3 shots.
	 */
	static public void bb_utils_CountMaximumShots(bb_list_List3 t_listOfShips) {
		bb_globals.bb_globals_gCurrentMaxShots=0;
		bb_list_Enumerator shipEnum=t_listOfShips.m_ObjectEnumerator();
		while(shipEnum.m_HasNext()) {
			bb_ship_Ship t_ship = shipEnum.m_NextObject();
			int t_maxShots = t_ship.f_type;
			if(t_ship.f_isDestroyed==false && t_maxShots>bb_globals.bb_globals_gCurrentMaxShots) {
				bb_globals.bb_globals_gCurrentMaxShots=t_maxShots;
			}
		}
	}
	/**
	 * Expects gLoopTimeStart and gLoopTimeEnd to hold the current frame's bounds. It accumulates
	 * frame times and, once more than 500 ms have passed since the last update, derives the
	 * average frame time and the FPS, then starts a new window.
	 */
	static public void bb_utils_UpdateFPS() {
		bb_globals.bb_globals_gLoopTimeAll=bb_globals.bb_globals_gLoopTimeEnd-bb_globals.bb_globals_gLoopTimeStart;
		bb_globals.bb_globals_gRenderTimeAll=bb_globals.bb_globals_gRenderTimeAll+bb_globals.bb_globals_gLoopTimeAll;
		bb_globals.bb_globals_gFPSCounter=bb_globals.bb_globals_gFPSCounter+1;
		if(bb_globals.bb_globals_gLoopTimeStart-bb_globals.bb_globals_gFPSLastUpdate>500) {
			// Average time per frame: 30 frames totalling 450 ms give 15 ms, and 1000/15 ≈ 66.7
			// FPS. The counter was just incremented, so the division is never by zero.
			bb_globals.bb_globals_gRenderTime=(float)(bb_globals.bb_globals_gRenderTimeAll)/bb_globals.bb_globals_gFPSCounter;
			// A floor of 1 ms keeps the FPS division finite when frames measure 0 ms, which caps
			// the reading at 1000.
			if(bb_globals.bb_globals_gRenderTime<1.0f) {
				bb_globals.bb_globals_gRenderTime=1.0f;
			}
			bb_globals.bb_globals_gRenderTimeAll=0;
			bb_globals.bb_globals_gFPSLastUpdate=bb_globals.bb_globals_gLoopTimeStart;
			bb_globals.bb_globals_gFPS=1000.0f/bb_globals.bb_globals_gRenderTime;
			bb_globals.bb_globals_gFPSCounter=0;
		}
	}
}
