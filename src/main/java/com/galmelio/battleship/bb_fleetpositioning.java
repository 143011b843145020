/*
 * Draws the fleet-positioning screen each frame, together with its fade-in from the menu and its
 * fade-outs to the main menu or into the game. The three fade routines share one timer in
 * gGameMenuStartTime, where zero means not yet started and the first call records the clock. From
 * that time, alpha fades the old screen out over 0–500 ms, leaves the screen black from 500 to 700
 * ms, fades the new screen in from 700 to 1200 ms, and then sets gGameState and
 * gRequestedGameState. The fade-in leaves positioning in state 1 with an empty queue of ship
 * types. FleetPositioning fills that queue in state 1 and, in state 2, draws placed ships and the
 * ship being dragged or waiting at the bottom.
 */
package com.galmelio.battleship;

class bb_fleetpositioning {
	// Purpose: Handle the fade in for the game position screen
	public static void bb_fleetpositioning_FleetPositioningFadeIn() {
		// The screen is cleared on every frame, so the 500–700 ms gap is shown as black and each
		// fade starts from black.
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		// The first frame of a fade records the clock, and every later frame measures elapsed time
		// from it; the last branch sets it back to 0 so the next fade starts timing afresh.
		if((bb_globals.bb_globals_gGameMenuStartTime)==0){
			bb_globals.bb_globals_gGameMenuStartTime=bb_app.bb_app_Millisecs();
		}
		if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<500){
			// Alpha falls linearly from 1 to 0 over 500 ms; for example, 250 ms elapsed gives 1 -
			// 250/500 = 0.5.
			bb_globals.bb_globals_gAlpha=1.0f-(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)/500.0f;
			bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
			// The menu being left is redrawn at the falling alpha: image 12 with the single-player
			// text and crosses, or image 13 in two-player mode.
			if(!(bb_globals.bb_globals_gTwoPlayerMode)){
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(12),0.0f,0.0f,0);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPMenuText(0);
				bb_menuoneplayer.bb_menuoneplayer_DrawSPCrosses(1000,0);
			}else{
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(13),0.0f,0.0f,0);
			}
			// The menu GUI takes the same alpha, so its widgets fade together with the background;
			// it is updated before it is painted.
			bb_globals.bb_globals_gActiveGUI.f_alpha=bb_globals.bb_globals_gAlpha;
			bb_globals.bb_globals_gMenuGUI.m_update();
			bb_globals.bb_globals_gMenuGUI.m_paint2();
		}else{
			// Between 500 and 699 ms nothing but the cleared screen is drawn.
			if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)>=700){
				if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<1200){
					// Alpha rises from 0 at 700 ms to 1 at 1200 ms; for example, 950 ms gives (950
					// - 700)/500 = 0.5.
					bb_globals.bb_globals_gAlpha=(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime-700)/500.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
					String t_header=bb_globals.bb_globals_gLanguage.m_Get(25);
					bb_globals.bb_globals_gFontMain.m_DrawText2(t_header,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header)/2.0f,10.0f);
				}else{
					// Once 1200 ms have passed, both state fields move to 13 and positioning
					// restarts in state 1 with no selection, no pending ship type and an empty
					// queue, so FleetPositioning rebuilds the queue on its next call.
					bb_globals.bb_globals_gGameState=13;
					bb_globals.bb_globals_gRequestedGameState=13;
					bb_globals.bb_globals_gPositioningState=1;
					bb_init.bb_init_InitMap();
					bb_globals.bb_globals_gSelectedShip=null;
					bb_globals.bb_globals_gCurrentShipTypeToAdd=0;
					bb_globals.bb_globals_gShipTypesToAdd.m_Clear();
					// The final frame is drawn at full alpha, so the first frame of the new state
					// does not flash.
					bb_globals.bb_globals_gAlpha=1.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
					String t_header2=bb_globals.bb_globals_gLanguage.m_Get(25);
					bb_globals.bb_globals_gFontMain.m_DrawText2(t_header2,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header2)/2.0f,10.0f);
					bb_globals.bb_globals_gGameMenuStartTime=0;
				}
			}
		}
	}
	// Purpose: Control of the warships in the game position screen before a game has begun
	public static void bb_fleetpositioning_FleetPositioning() {
		// State 1 picks the next ship to place and shows it at the bottom, state 2 draws the map
		// interaction, and any other value draws nothing.
		int t_positioningState=bb_globals.bb_globals_gPositioningState;
		if(t_positioningState==1){
			bb_globals.bb_globals_gSelectedShip=null;
			// The queue is refilled only when it is empty. Board size 1 pushes types 2,2,3,3, size
			// 2 adds a 4, and size 3 adds a 4 and a 5. Expert mode pushes a type 1 first for every
			// size, and any other size leaves the queue empty.
			if(bb_globals.bb_globals_gShipTypesToAdd.m_IsEmpty()){
				int t_size=bb_globals.bb_globals_gSelectedSizeSP;
				if(t_size==1){
					if(bb_globals.bb_globals_gExpertMode){
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(1);
					}
					bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
					bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
					bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
					bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
				}else{
					if(t_size==2){
						if(bb_globals.bb_globals_gExpertMode){
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(1);
						}
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
						bb_globals.bb_globals_gShipTypesToAdd.m_Push(4);
					}else{
						if(t_size==3){
							if(bb_globals.bb_globals_gExpertMode){
								bb_globals.bb_globals_gShipTypesToAdd.m_Push(1);
							}
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(2);
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(3);
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(4);
							bb_globals.bb_globals_gShipTypesToAdd.m_Push(5);
						}
					}
				}
			}
			bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
			bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
			String t_header=bb_globals.bb_globals_gLanguage.m_Get(25);
			bb_globals.bb_globals_gFontMain.m_DrawText2(t_header,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header)/2.0f,10.0f);
			bb_globals.bb_globals_gFontMain.m_DrawText(bb_globals.bb_globals_gLanguage.m_Get(18),bb_globals.bb_globals_gResX/2,80.0f,2);
			// A new type is popped only when none is pending (0); if the queue is empty, the
			// pending type stays 0.
			if(bb_globals.bb_globals_gCurrentShipTypeToAdd==0 && !(bb_globals.bb_globals_gShipTypesToAdd.m_IsEmpty())){
				bb_globals.bb_globals_gCurrentShipTypeToAdd=bb_globals.bb_globals_gShipTypesToAdd.m_Pop();
			}
			// The ship type doubles as its index into gImages, and the image is centred on x = 180
			// at y = 438; for example, a 100-pixel-wide image is drawn at x = 130.
			bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gCurrentShipTypeToAdd),180-bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gCurrentShipTypeToAdd).m_Width()/2,438.0f,0);
		}else{
			if(t_positioningState==2){
				bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
				bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
				String t_header2=bb_globals.bb_globals_gLanguage.m_Get(25);
				bb_globals.bb_globals_gFontMain.m_DrawText2(t_header2,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header2)/2.0f,10.0f);
				// Ship types 1 to 5 map to language strings 20 to 24; any other type leaves the
				// message empty.
				if(bb_globals.bb_globals_gSelectedShip!=null){
					String t_msg="";
					int t_type=bb_globals.bb_globals_gSelectedShip.f_type;
					if(t_type==1){
						t_msg=bb_globals.bb_globals_gLanguage.m_Get(20);
					}else{
						if(t_type==2){
							t_msg=bb_globals.bb_globals_gLanguage.m_Get(21);
						}else{
							if(t_type==3){
								t_msg=bb_globals.bb_globals_gLanguage.m_Get(22);
							}else{
								if(t_type==4){
									t_msg=bb_globals.bb_globals_gLanguage.m_Get(23);
								}else{
									if(t_type==5){
										t_msg=bb_globals.bb_globals_gLanguage.m_Get(24);
									}
								}
							}
						}
					}
					bb_globals.bb_globals_gFontSmall.m_DrawText2(t_msg,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontSmall.m_GetTxtWidth2(t_msg)/2.0f,40.0f);
				}
				// Each placed ship is painted white, or green if it is the selected one; the
				// colour is reset on every pass so the green does not carry over to later ships.
				bb_list_Enumerator t_playerShips=bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
				while(t_playerShips.m_HasNext()){
					bb_ship_Ship t_ship=t_playerShips.m_NextObject();
					bb_graphics.bb_graphics_SetColor(255,255,255);
					if(t_ship==bb_globals.bb_globals_gSelectedShip){
						bb_graphics.bb_graphics_SetColor(0,255,0);
					}
					if(t_ship.f_isSetOnMap){
						t_ship.m_paint(1);
					}
				}
				// While the pointer is pressed on a selected ship, that ship's image is drawn;
				// otherwise the image of the pending type is drawn.
				boolean t_drawShipAtBottom=true;
				bb_graphics_Image t_img=null;
				if(bb_globals.bb_globals_gSelectedShip!=null && bb_globals.bb_globals_gIsMousePressed){
					t_img=bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gSelectedShip.f_type);
				}else{
					t_img=bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gCurrentShipTypeToAdd);
				}
				if(t_img!=null){
					// The position starts at -1000,-1000, so an image that is given no position is
					// drawn far outside the screen.
					int t_x=-1000;
					int t_y=-1000;
					bb_graphics.bb_graphics_SetColor(255,255,255);
					int t_colR=0;
					int t_colG=255;
					float t_rot=0.0f;
					// PushMatrix and PopMatrix enclose the translate and rotate, so these
					// transforms do not affect any later drawing.
					bb_graphics.bb_graphics_PushMatrix();
					if(bb_globals.bb_globals_gSelectedShip!=null){
						// Ship dragged outside the bottom button area follows the pointer
						if(!(bb_globals.bb_globals_gSelectedShip.f_isSetOnMap) && bb_globals.bb_globals_gSelectedShip.f_type>0 && (bb_globals.bb_globals_gCurrentMouseX<266 || bb_globals.bb_globals_gCurrentMouseX>302 || bb_globals.bb_globals_gCurrentMouseY<418 || bb_globals.bb_globals_gCurrentMouseY>458)){
							t_x=bb_globals.bb_globals_gCurrentMouseX;
							t_y=bb_globals.bb_globals_gCurrentMouseY;
							t_drawShipAtBottom=false;
							// While the ship follows the pointer, it is tinted red if it collides
							// and green otherwise.
							if(bb_globals.bb_globals_gSelectedShip.f_doesCollide){
								t_colR=255;
								t_colG=0;
							}
							bb_graphics.bb_graphics_SetColor(t_colR,t_colG,0.0f);
						}
						// Directions 1 to 5 give rotations of 56, 124, 180, 236 and 304 degrees;
						// any other direction keeps 0.
						int t_direction=bb_globals.bb_globals_gSelectedShip.f_direction;
						if(t_direction==1){
							t_rot=56.0f;
						}else{
							if(t_direction==2){
								t_rot=124.0f;
							}else{
								if(t_direction==3){
									t_rot=180.0f;
								}else{
									if(t_direction==4){
										t_rot=236.0f;
									}else{
										if(t_direction==5){
											t_rot=304.0f;
										}
									}
								}
							}
						}
					}
					// When the ship stays at the bottom and a type is still pending, the earlier
					// image and rotation are replaced by the pending type, drawn unrotated at the
					// same spot used in state 1.
					if(t_drawShipAtBottom && bb_globals.bb_globals_gCurrentShipTypeToAdd>0){
						t_rot=0.0f;
						t_img=bb_globals.bb_globals_gImages.m_Get(bb_globals.bb_globals_gCurrentShipTypeToAdd);
						t_x=180-t_img.m_Width()/2;
						t_y=438;
					}
					bb_graphics.bb_graphics_Translate(t_x,t_y);
					bb_graphics.bb_graphics_Rotate(t_rot);
					bb_graphics.bb_graphics_DrawImage(t_img,0.0f,0.0f,0);
					bb_graphics.bb_graphics_PopMatrix();
				}
				// The colour is reset to white, so a tint from the dragged ship does not reach the
				// button or its text.
				bb_graphics.bb_graphics_SetColor(255,255,255);
				// With no type pending, image 18 is drawn at 61,418 with text 19 centred below it
				// at y = 423.
				if(bb_globals.bb_globals_gCurrentShipTypeToAdd==0){
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(18),61.0f,418.0f,0);
					String t_txt=bb_globals.bb_globals_gLanguage.m_Get(19);
					bb_globals.bb_globals_gFontMain.m_DrawText2(t_txt,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_txt)/2.0f,423.0f);
				}
			}
		}
	}
	// Purpose: Handle the fade out for the game position screen to return to the main menu
	public static void bb_fleetpositioning_FleetPositioningFadeOutToMenu() {
		// This fade uses the same 0–500, 700–1200 ms timing as the fade-in; it fades out the
		// positioning background and header, then fades in main menu image 11 with its text.
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		if((bb_globals.bb_globals_gGameMenuStartTime)==0){
			bb_globals.bb_globals_gGameMenuStartTime=bb_app.bb_app_Millisecs();
		}
		if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<500){
			bb_globals.bb_globals_gAlpha=1.0f-(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)/500.0f;
			bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
			bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
			String t_header=bb_globals.bb_globals_gLanguage.m_Get(25);
			bb_globals.bb_globals_gFontMain.m_DrawText2(t_header,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header)/2.0f,10.0f);
		}else{
			if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)>=700){
				if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<1200){
					bb_globals.bb_globals_gAlpha=(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime-700)/500.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),0.0f,0.0f,0);
					bb_mainmenu.bb_mainmenu_DrawMenuText(0);
				}else{
					// After 1200 ms the game moves to state 3, and the menu is drawn once at full
					// alpha.
					bb_globals.bb_globals_gGameState=3;
					bb_globals.bb_globals_gRequestedGameState=3;
					bb_globals.bb_globals_gAlpha=1.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(11),0.0f,0.0f,0);
					bb_mainmenu.bb_mainmenu_DrawMenuText(0);
				}
			}
		}
	}
	// Purpose: Handle fade out for the game position screen to return to the game
	public static void bb_fleetpositioning_FleetPositioningFadeOutToGame() {
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		if((bb_globals.bb_globals_gGameMenuStartTime)==0){
			bb_globals.bb_globals_gGameMenuStartTime=bb_app.bb_app_Millisecs();
		}
		if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<500){
			bb_globals.bb_globals_gAlpha=1.0f-(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)/500.0f;
			// Alpha is clamped so that it never goes below 0 during the fade-out.
			if(bb_globals.bb_globals_gAlpha<0.0f){
				bb_globals.bb_globals_gAlpha=0.0f;
			}
			bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
			// Music fades over 800 ms rather than 500 ms, so for example at 250 ms the volume is 1
			// - 250/800 = 0.6875; the volume is set only when music is enabled.
			float t_volume=1.0f-(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)/800.0f;
			if(t_volume<0.2f){
				t_volume=0.2f;
			}
			if(bb_globals.bb_globals_gMusicEnabled){
				bb_audio.bb_audio_SetMusicVolume(t_volume);
			}
			bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(17),0.0f,0.0f,0);
			String t_header=bb_globals.bb_globals_gLanguage.m_Get(25);
			bb_globals.bb_globals_gFontMain.m_DrawText2(t_header,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header)/2.0f,10.0f);
			// The button, its text and every player ship stay visible while fading, and the ships
			// are painted at the current alpha.
			bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(18),61.0f,418.0f,0);
			String t_txt=bb_globals.bb_globals_gLanguage.m_Get(19);
			bb_globals.bb_globals_gFontMain.m_DrawText2(t_txt,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_txt)/2.0f,423.0f);
			bb_list_Enumerator t_playerShips=bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
			while(t_playerShips.m_HasNext()){
				bb_ship_Ship t_ship=t_playerShips.m_NextObject();
				t_ship.m_paint(bb_globals.bb_globals_gAlpha);
			}
		}else{
			if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)>=700){
				if((bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime)<1200){
					bb_globals.bb_globals_gAlpha=(bb_app.bb_app_Millisecs()-bb_globals.bb_globals_gGameMenuStartTime-700)/500.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					// The game board, image 6, fades in together with the faces and the player
					// ships, all at the rising alpha.
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6),0.0f,0.0f,0);
					bb_gamemain.bb_gamemain_DrawFaces();
					bb_list_Enumerator t_playerShips=bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
					while(t_playerShips.m_HasNext()){
						bb_ship_Ship t_ship2=t_playerShips.m_NextObject();
						t_ship2.m_paint(bb_globals.bb_globals_gAlpha);
					}
					String t_header2=bb_globals.bb_globals_gLanguage.m_Get(25);
					bb_globals.bb_globals_gFontMain.m_DrawText2(t_header2,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header2)/2.0f,10.0f);
				}else{
					// After 1200 ms the game moves to state 10, and gPlayerStateChangeStart
					// records the time at which that state begins.
					bb_globals.bb_globals_gGameState=10;
					bb_globals.bb_globals_gRequestedGameState=10;
					bb_globals.bb_globals_gPlayerStateChangeStart=bb_app.bb_app_Millisecs();
					bb_globals.bb_globals_gAlpha=1.0f;
					bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gAlpha);
					bb_graphics.bb_graphics_DrawImage(bb_globals.bb_globals_gImages.m_Get(6),0.0f,0.0f,0);
					bb_gamemain.bb_gamemain_DrawFaces();
					bb_list_Enumerator t_playerShips=bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
					while(t_playerShips.m_HasNext()){
						bb_ship_Ship t_ship3=t_playerShips.m_NextObject();
						t_ship3.m_paint(bb_globals.bb_globals_gAlpha);
					}
					String t_header3=bb_globals.bb_globals_gLanguage.m_Get(25);
					bb_globals.bb_globals_gFontMain.m_DrawText2(t_header3,(bb_globals.bb_globals_gResX/2)-bb_globals.bb_globals_gFontMain.m_GetTxtWidth2(t_header3)/2.0f,10.0f);
				}
			}
		}
	}
}
