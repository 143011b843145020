/*
 * Runs the main menu once per frame. It paints the menu page, starts the title music once, and
 * animates horizontal scrolling between the main page and its neighbours: options to the left,
 * single player to the right, and further pages shown with the statistics and credits text.
 * MainMenu is the per-frame entry point. It first calls CheckForSweepAction, which turns a drag
 * released on the previous frame into a requested game state and scroll position. It then either
 * plays a running transition or, when idle, tracks a drag or updates and paints the menu GUI.
 * Decisions carry from frame to frame through bb_globals fields such as gRequestedGameState,
 * gGameStateChangeTriggered, gCurrentMenuPos, gSweepValue and the two sweep-back flags.
 */
package com.galmelio.battleship;

class bb_mainmenu {
	
	
	/**
	 * Draws the six main-menu text lines at fixed y rows from 10 to 260. Each line is centred on x
	 * = resX/2 + t_offset by subtracting half its measured width. A nonzero t_offset slides the
	 * whole column sideways so it moves with the background image during scrolls and drags.
	 * Example: with resX 800, offset 0 and a string 200 wide, the text starts at x 300.
	 */
	public static void bb_mainmenu_DrawMenuText(int t_offset) {
		// Alpha is set before any text is drawn so every line takes the global gAlpha fade.
		bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(25), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(25))/2.0f), 10.0f);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(1), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(1))/2.0f), 60.0f);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(2), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(2))/2.0f), 100.0f);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(3), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(3))/2.0f), 140.0f);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(4), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(4))/2.0f), 180.0f);
		bb_globals.bb_globals_gFontMain.m_DrawText2(bb_globals.bb_globals_gLanguage.m_Get(93), (bb_globals.bb_globals_gResX/2)+t_offset-(bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(bb_globals.bb_globals_gLanguage.m_Get(93))/2.0f), 260.0f);
	}


	/**
	 * Consumes the flags set when a drag was released on the previous frame and turns them into a
	 * scroll transition. It restarts the timer with a 400 ms duration and clears gSweepValue so
	 * the same drag is not handled again. The starting gCurrentMenuPos is chosen so the first
	 * transition frame lines up with where the dragged pages were last drawn.
	 */
	public static void bb_mainmenu_CheckForSweepAction() {
		if (bb_globals.bb_globals_gSweepBackToPreviousPage == true) {
			bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
			bb_globals.bb_globals_gGameStateChangeTriggered = true;
			// A positive sweep means the page was dragged right, exposing the options page on the
			// left.
			if (bb_globals.bb_globals_gSweepValue > 0) {
				bb_globals.bb_globals_gRequestedGameState = 5;		// options screen
				// The options branch of MainMenu draws the main page at resX - pos, so pos = resX
				// - sweep keeps it at x = sweep. Example: resX 800 and sweep 300 give pos 500, and
				// the main page stays at 300.
				bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX-bb_globals.bb_globals_gSweepValue;
			} else {
				bb_globals.bb_globals_gRequestedGameState = 4;		// single player screen
				// Here sweep is zero or negative. The single player branch draws the main page at
				// -resX + pos, so pos = resX + sweep puts it at x = sweep. Example: resX 800 and
				// sweep -300 give pos 500.
				bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue;
			}
			bb_globals.bb_globals_gSweepBackToPreviousPage = false;
			bb_globals.bb_globals_gSweepValue = 0;
			bb_globals.bb_globals_gScrollTime = 400;
		}
		if (bb_globals.bb_globals_gSweepBackToCurrentPage == true) {
			bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
			// Snapping back keeps the signed sweep as pos. The main-menu branch then shrinks pos
			// toward 0 and uses its sign to draw options (positive) or single player (zero or
			// negative) beside the returning page.
			bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gSweepValue;
			bb_globals.bb_globals_gGameStateChangeTriggered = true;
			bb_globals.bb_globals_gRequestedGameState = 3;			// main menu
			bb_globals.bb_globals_gSweepBackToCurrentPage = false;
			bb_globals.bb_globals_gSweepBackToPreviousPage = false;
			bb_globals.bb_globals_gSweepValue = 0;
			bb_globals.bb_globals_gScrollTime = 400;			
		}
	}
	
	
	/**
	 * Per-frame handler for the main menu state. The steps run in this order: clear the screen,
	 * consume released-sweep flags, start music, start a transition for a newly requested state,
	 * draw any running transition, and only then, if no transition is running, handle drags or the
	 * idle GUI. The GUI is updated only in the idle case, so it gets no input during scrolls or
	 * drags.
	 */
	public static void bb_mainmenu_MainMenu() {
		
		///////////////////////////////////////////////////////////		
		// menu background & rendering
		///////////////////////////////////////////////////////////
	

		bb_globals.bb_globals_gActiveGUI = bb_globals.bb_globals_gMenuGUI;
		bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
		// This call must come before the check below. When it starts a transition it sets
		// gGameStateChangeTriggered, so that check does not overwrite the sweep-derived
		// gCurrentMenuPos with resX.
		bb_mainmenu_CheckForSweepAction();
		// gTitleMusicStarted keeps the music from restarting every frame.
		if (bb_globals.bb_globals_gMusicEnabled && bb_globals.bb_globals_gTitleMusicStarted == false) {
			bb_audio.bb_audio_SetMusicVolume(1.0f);
			bb_audio.bb_audio_PlayMusic("media/music/title.ogg", 1);
			bb_globals.bb_globals_gTitleMusicStarted = true;
		}
		// A requested state other than the main menu, with no transition yet running, starts a
		// transition with the target page one full screen width away. gScrollTime is used as it
		// stands here and is not reset.
		if (bb_globals.bb_globals_gRequestedGameState != 3 && bb_globals.bb_globals_gGameStateChangeTriggered == false) {		// initialize game state change
			bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
			bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
			bb_globals.bb_globals_gGameStateChangeTriggered = true;
		}
		
		///////////////////////////////////////////////////////////
		// scroll between menu screens while the game state changes
		///////////////////////////////////////////////////////////		
		if (bb_globals.bb_globals_gGameStateChangeTriggered == true) {			// render menu for game state changing
			// Returning to the main menu: pos keeps the sign it got from the sweep, so the sign
			// picks which neighbour is drawn.
			if (bb_globals.bb_globals_gRequestedGameState == 3) {
				// Each transition ends by time, not by position. Once gScrollTime ms have passed
				// since the start, the state is committed, the final page is drawn at 0, and the
				// frame returns before the drag section.
				if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
					bb_globals.bb_globals_gGameStateChangeTriggered = false;
					bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
					bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
					bb_mainmenu_DrawMenuText(0);
					return;
				}
				// Each frame pos shrinks by 30% and is truncated toward zero, which works for both
				// signs. For example, 800 goes 560, 392, 274, 191 and so on, reaching 0 after
				// about 18 frames. The slide eases out and may settle before the time limit.
				bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos*0.7f);
				// Positive pos: the main page is right of centre, with options to its left at
				// -resX + pos.
				if (bb_globals.bb_globals_gCurrentMenuPos > 0) {
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
					bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gCurrentMenuPos);
					bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
					bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
				} else {
					// Zero or negative pos: the single player page sits to the right at resX +
					// pos.
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), (bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos), 0.0f, 0);
					bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gCurrentMenuPos);
					bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
					bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
				}
			} else if (bb_globals.bb_globals_gRequestedGameState == 4) {
				// Going to single player (state 4): the main page slides left to -resX + pos while
				// the single player page arrives at pos.
				if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
					bb_globals.bb_globals_gGameStateChangeTriggered = false;
					bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
					bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), 0.0f, 0.0f, 0);
					bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(0);
					bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, 0);
					// The swoosh flag is cleared only when the transition completes, so the next
					// transition plays the sound again.
					bb_globals.bb_globals_gSwooshSoundPlayed = false;
					return;
				}
				// Plays the swoosh on the first animated frame only. The flag stays true until
				// this transition is committed.
				if (bb_globals.bb_globals_gSoundEnabled && bb_globals.bb_globals_gSwooshSoundPlayed == false) {		// play swoosh sound for screen transitions
					bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
					bb_globals.bb_globals_gSwooshSoundPlayed = true;
				}
				bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos*0.7f);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
				bb_mainmenu_DrawMenuText(-bb_globals.bb_globals_gResX + bb_globals.bb_globals_gCurrentMenuPos);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gCurrentMenuPos);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gCurrentMenuPos);			
			} else if (bb_globals.bb_globals_gRequestedGameState == 5) {
				// Going to options (state 5) mirrors state 4. The main page moves right to resX -
				// pos while options arrives from the left at -pos.
				if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
					bb_globals.bb_globals_gGameStateChangeTriggered = false;
					bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
					bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), 0.0f, 0.0f, 0);
					bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(0);
					bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, 0);
					bb_globals.bb_globals_gSwooshSoundPlayed = false;
					return;
				}
				if (bb_globals.bb_globals_gSoundEnabled && bb_globals.bb_globals_gSwooshSoundPlayed == false) {		// play swoosh sound for screen transitions
					bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
					bb_globals.bb_globals_gSwooshSoundPlayed = true;
				}
				bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos*0.7f);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gResX-bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gResX-bb_globals.bb_globals_gCurrentMenuPos);
				bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
				bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gCurrentMenuPos);
			} else if (bb_globals.bb_globals_gRequestedGameState == 6) {
                // State 6 lays out three pages in a row: main at -2*resX + pos, single player at
                // -resX + pos, and image 14 with the statistics text at pos. With pos = resX at
                // the start, the single player page is centred and the strip slides left as pos
                // decays.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    // Unlike states 3 to 5, the start time is zeroed on completion rather than set
                    // to the current time, and the swoosh flag is left as it is.
                    bb_globals.bb_globals_gGameMenuStartTime = 0;				
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), 0.0f, 0.0f, 0);
                    bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(0);
                    return;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos*0.7f);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), (bb_globals.bb_globals_gResX*(-2))+bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_mainmenu_DrawMenuText((bb_globals.bb_globals_gResX*(-2))+bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(-bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(14), bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menustatistics.bb_menustatistics_DrawStatisticsMenuText(bb_globals.bb_globals_gCurrentMenuPos);
            } else if (bb_globals.bb_globals_gRequestedGameState == 7) {
                // State 7 uses the reverse layout: image 15 with the credits text at -pos, options
                // at resX - pos, and main at 2*resX - pos. The strip slides right until the
                // credits page reaches 0.
                if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gGameMenuStartTime >= bb_globals.bb_globals_gScrollTime) {
                    bb_globals.bb_globals_gGameStateChangeTriggered = false;
                    bb_globals.bb_globals_gGameState = bb_globals.bb_globals_gRequestedGameState;
                    bb_globals.bb_globals_gGameMenuStartTime = 0;				
                    bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), 0.0f, 0.0f, 0);
                    bb_menucredits.bb_menucredits_DrawCreditsMenuText(0);
                    return;
                }
                bb_globals.bb_globals_gCurrentMenuPos = (int) (bb_globals.bb_globals_gCurrentMenuPos*0.7f);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), (bb_globals.bb_globals_gResX*(2))-bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), bb_globals.bb_globals_gResX-bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_mainmenu_DrawMenuText((bb_globals.bb_globals_gResX*(2))-bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(bb_globals.bb_globals_gResX-bb_globals.bb_globals_gCurrentMenuPos);
                bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, bb_globals.bb_globals_gResX-bb_globals.bb_globals_gCurrentMenuPos);
                bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(15), -bb_globals.bb_globals_gCurrentMenuPos, 0.0f, 0);
                bb_menucredits.bb_menucredits_DrawCreditsMenuText(-bb_globals.bb_globals_gCurrentMenuPos);
            }
		} 
		
		
		///////////////////////////////////////////////////////////
		// detect sweep for previous screen
		///////////////////////////////////////////////////////////
		if (bb_globals.bb_globals_gGameStateChangeTriggered == false) {
			// Drag handling runs only when no transition is in progress. gSweepValue is read as a
			// signed horizontal drag distance. Values from -5 to 5 fall through to the idle GUI,
			// so small jitter never moves the page. While pressed and dragged right, options
			// follows at -resX + sweep and the main page at sweep.
			if (bb_globals.bb_globals_gIsMousePressed == true && bb_globals.bb_globals_gSweepValue > 5) {							// sweep right
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else if (bb_globals.bb_globals_gIsMousePressed == true && bb_globals.bb_globals_gSweepValue < -5) {				// sweep left
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else if (bb_globals.bb_globals_gIsMousePressed == false && bb_globals.bb_globals_gSweepValue >= (bb_globals.bb_globals_gResX/5)) {	// sweep right back
				bb_globals.bb_globals_gSweepBackToPreviousPage = true;
				bb_globals.bb_globals_gSweepBackToCurrentPage = false;
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else if (bb_globals.bb_globals_gIsMousePressed == false && (-bb_globals.bb_globals_gSweepValue) >= (bb_globals.bb_globals_gResX/5)) {	// sweep left back
				bb_globals.bb_globals_gSweepBackToPreviousPage = true;
				bb_globals.bb_globals_gSweepBackToCurrentPage = false;
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else if (bb_globals.bb_globals_gIsMousePressed == false && bb_globals.bb_globals_gSweepValue > 5 && bb_globals.bb_globals_gSweepValue < (bb_globals.bb_globals_gResX/5)) {	// cancel sweep right
					bb_globals.bb_globals_gSweepBackToPreviousPage = false;
					bb_globals.bb_globals_gSweepBackToCurrentPage = true;
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
					bb_menuoptions.bb_menuoptions_DrawOptionsMenuText(-bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
					bb_menuoptions.bb_menuoptions_DrawOptionsCrosses(1000, -bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
					bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else if (bb_globals.bb_globals_gIsMousePressed == false && bb_globals.bb_globals_gSweepValue < -5 && (-bb_globals.bb_globals_gSweepValue) < (bb_globals.bb_globals_gResX/5)) {	// cancel sweep left
				bb_globals.bb_globals_gSweepBackToPreviousPage = false;
				bb_globals.bb_globals_gSweepBackToCurrentPage = true;
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000, bb_globals.bb_globals_gResX+bb_globals.bb_globals_gSweepValue);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), bb_globals.bb_globals_gSweepValue, 0.0f, 0);
				bb_mainmenu_DrawMenuText(bb_globals.bb_globals_gSweepValue);
			} else {
				///////////////////////////////////////////////////////////
				// GUI rendering
				///////////////////////////////////////////////////////////				
				if (bb_globals.bb_globals_gAspectRatio > 1.6f) {							// on wide screens also draw the neighbouring menu screens
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13), -bb_globals.bb_globals_gResX , 0.0f, 0);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12), bb_globals.bb_globals_gResX, 0.0f, 0);
				}
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11), 0.0f, 0.0f, 0);
				// gActiveGUI was set to gMenuGUI at the top of this method, so these fields apply
				// to the same GUI that is updated and painted below.
				bb_globals.bb_globals_gActiveGUI.f_alpha = 1.0f;
				bb_globals.bb_globals_gActiveGUI.f_canHandleEvents = true;
				bb_globals.bb_globals_gMenuGUI.m_update();
				bb_globals.bb_globals_gMenuGUI.m_paint2();
				bb_mainmenu_DrawMenuText(0);					// draw main menu text on top of GUI
			}
		}
	
	}
	
	
}
