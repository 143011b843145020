/*
 * Builds and resets the game's shared state, all of it held in static fields of bb_globals.
 * Initialize allocates the image and sound maps, the four 8-by-10 grids and the lists, then calls
 * InitializeGame. InitializeGame loads every image and sound into integer-keyed maps, draws each
 * image once off-screen, resets match state through InitMap and builds the four GUIs. The order
 * matters: InitMap only clears lists and arrays that already exist, and CreateGUIs reads image 16,
 * so both hit null references unless Initialize's allocations and LoadResources ran first.
 * InitLoadScreen is separate and needs only gResolutionPrefix; it fills the splash image, the
 * fonts, the high-score stacks and the language map.
 */
package com.galmelio.battleship;

class bb_init
{
	/**
	 * Loads what the start screen needs and allocates the high-score and language containers; it
	 * reads no other bb_globals field but gResolutionPrefix, so it can run before Initialize.
	 */
	public static void bb_init_InitLoadScreen()
	{
		// Every path is built from gResolutionPrefix, so that field must be set before this runs
		// or the files are looked up under the wrong folder.
		bb_globals.bb_globals_gSplashScreen = bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/startscreen.png", 1, bb_graphics_Image.g_DefaultFlags);
		bb_globals.bb_globals_gFontMain = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_24.txt");
		bb_globals.bb_globals_gFontMaing = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_24g.txt");
		bb_globals.bb_globals_gFontSmall = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_20.txt");
		bb_globals.bb_globals_gFontTiny = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_18.txt");
		bb_globals.bb_globals_gFontTiny2 = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_18-2.txt");
		bb_globals.bb_globals_gFontMicro = new bb_bitmapfont_BitmapFont().g_new2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/font/font_12.txt");
		// Each call replaces the three high-score stacks and the language map with new ones, so
		// calling this method twice drops whatever they held.
		bb_globals.bb_globals_gHighscoreEasy = new bb_stack_IntStack().g_new();
		bb_globals.bb_globals_gHighscoreMedium = new bb_stack_IntStack().g_new();
		bb_globals.bb_globals_gHighscoreHard = new bb_stack_IntStack().g_new();
		// The map is created just before InitLanguages is called, so it exists when that call
		// runs.
		bb_globals.bb_globals_gLanguage = new bb_map_IntMap().g_new();
		bb_language.bb_language_InitLanguages();
	}
	/**
	 * Fills gImages with keys 1 to 33, each used once, and gSounds with keys 1 to 12 and 14 to 16.
	 * The numbers are the only link to these resources: AddMenuGUI fetches image 16 and
	 * InitializeGame fetches sound 15 by number, so renumbering here must be matched wherever a
	 * key is read.
	 */
	public static void bb_init_LoadResources()
	{
		bb_globals.bb_globals_gImages.m_Set3(11, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/mainmenu.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(12, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/oneplayer.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(13, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/options.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(14, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/statistics.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(15, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/credits.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(16, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/button_p.png", 1, bb_graphics_Image.g_DefaultFlags));
		// The frame size comes from gResCrossAnimWidth and gResCrossAnimHeight with a count of 4,
		// so those globals must fit the cross.png sheet of the current resolution.
		bb_globals.bb_globals_gImages.m_Set3(19, bb_graphics.bb_graphics_LoadImage2("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/menu/cross.png", bb_globals.bb_globals_gResCrossAnimWidth, bb_globals.bb_globals_gResCrossAnimHeight, 4, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(6, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/background_game.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(17, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/background_positioning.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(18, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/positioning_closed.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Set3(1, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/mine.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(2, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/submarine.png", 1, bb_graphics_Image.g_DefaultFlags));
		// The handle is set by reading the image back from the key just stored. Ship images 2 to 5
		// each get (20, 20), so they are positioned from that point rather than from their
		// top-left corner.
		bb_globals.bb_globals_gImages.m_Get(2).m_SetHandle(20.0f, 20.0f);
		bb_globals.bb_globals_gImages.m_Set3(3, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/destroyer.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Get(3).m_SetHandle(20.0f, 20.0f);
		bb_globals.bb_globals_gImages.m_Set3(4, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/cruiser.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Get(4).m_SetHandle(20.0f, 20.0f);
		bb_globals.bb_globals_gImages.m_Set3(5, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/battleship.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_globals.bb_globals_gImages.m_Get(5).m_SetHandle(20.0f, 20.0f);
		bb_globals.bb_globals_gImages.m_Set3(10, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/sunk.png", 1, 1));
		// From here the number after the path differs per sheet and is passed to the loader as the
		// frame count: 7 for splash, 5 for torpedo, burning and marker, 4 for explosion_small and
		// target_marker, 3 for ted, james, hans, jack and clouds.
		bb_globals.bb_globals_gImages.m_Set3(7, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/splash.png", 7, 1));
		bb_globals.bb_globals_gImages.m_Set3(8, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/torpedo.png", 5, 1));
		bb_globals.bb_globals_gImages.m_Set3(9, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/burning.png", 5, 1));
		bb_globals.bb_globals_gImages.m_Set3(28, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/explosion_small.png", 4, 1));
		bb_globals.bb_globals_gImages.m_Set3(24, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/ted.png", 3, 1));
		bb_globals.bb_globals_gImages.m_Set3(25, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/james.png", 3, 1));
		bb_globals.bb_globals_gImages.m_Set3(26, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/hans.png", 3, 1));
		bb_globals.bb_globals_gImages.m_Set3(27, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/jack.png", 3, 1));
		bb_globals.bb_globals_gImages.m_Set3(22, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/marker.png", 5, 1));
		bb_globals.bb_globals_gImages.m_Set3(23, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/target_marker.png", 4, 1));
		bb_globals.bb_globals_gImages.m_Set3(29, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/button_airattack.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(30, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/bomber.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(31, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/salvo.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(32, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/clouds.png", 3, 1));
		bb_globals.bb_globals_gImages.m_Set3(33, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/cross.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(20, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/victory.png", 1, 1));
		bb_globals.bb_globals_gImages.m_Set3(21, bb_graphics.bb_graphics_LoadImage("media/gfx/" + bb_globals.bb_globals_gResolutionPrefix + "/game/defeated.png", 1, 1));
		// Sound paths have no resolution prefix, so every resolution shares the same audio files.
		bb_globals.bb_globals_gSounds.m_Set2(1, bb_audio.bb_audio_LoadSound("media/sfx/swoosh.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(2, bb_audio.bb_audio_LoadSound("media/sfx/cross.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(3, bb_audio.bb_audio_LoadSound("media/sfx/click.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(4, bb_audio.bb_audio_LoadSound("media/sfx/waterhit.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(5, bb_audio.bb_audio_LoadSound("media/sfx/incoming.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(6, bb_audio.bb_audio_LoadSound("media/sfx/explosion.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(7, bb_audio.bb_audio_LoadSound("media/sfx/explosion_final.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(8, bb_audio.bb_audio_LoadSound("media/sfx/sink.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(9, bb_audio.bb_audio_LoadSound("media/sfx/ambient.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(10, bb_audio.bb_audio_LoadSound("media/sfx/cannon.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(11, bb_audio.bb_audio_LoadSound("media/sfx/lost.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(12, bb_audio.bb_audio_LoadSound("media/sfx/won.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(14, bb_audio.bb_audio_LoadSound("media/sfx/bomber_start.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(15, bb_audio.bb_audio_LoadSound("media/sfx/bomber_idle.wav"));
		bb_globals.bb_globals_gSounds.m_Set2(16, bb_audio.bb_audio_LoadSound("media/sfx/bomber_flight.wav"));
	}
	/**
	 * Only images are pre-drawn, and only those in gImages at call time. It must follow
	 * LoadResources, and any image added later is drawn for the first time on real use.
	 */
	public static void bb_init_CacheResources()
	{
		// draw every loaded image once off-screen so it is ready before first real use
		bb_map_ValueEnumerator t_images = bb_globals.bb_globals_gImages.m_Values().m_ObjectEnumerator();
		while(t_images.m_HasNext()){
			bb_graphics_Image img = t_images.m_NextObject();
			// (-2000, -2000) lies far outside the visible area, and only frame 0 of each image is
			// drawn.
			bb_graphics.bb_graphics_DrawImage(img, -2000.0f, -2000.0f, 0);
		}
	}
	/**
	 * Resets all per-match state to its starting values. It clears the existing arrays and lists
	 * instead of allocating new ones, so it can start a fresh match any number of times, but only
	 * after Initialize has created them.
	 */
	public static void bb_init_InitMap()
	{
		// ClearArray gets the same 8 by 10 size that Initialize passes to CreateArray; both places
		// must change together if the grid size changes.
		bb_utils.bb_utils_ClearArray(bb_globals.bb_globals_gPlayerMap, 8, 10, 0);
		bb_utils.bb_utils_ClearArray(bb_globals.bb_globals_gComputerMap, 8, 10, 0);
		bb_utils.bb_utils_ClearArray(bb_globals.bb_globals_gPlayerHitMap, 8, 10, 0);
		bb_utils.bb_utils_ClearArray(bb_globals.bb_globals_gComputerHitMap, 8, 10, 0);
		bb_globals.bb_globals_gFirstCallOfPlayerInit = true;
		bb_globals.bb_globals_gGameRound = 1;
		bb_globals.bb_globals_gSwitchPlayer = false;
		// Each match starts in round 1 with player 1 to move and no player switch pending.
		bb_globals.bb_globals_gCurrentPlayer = 1;
		bb_globals.bb_globals_gAnimationFinished = true;
		bb_globals.bb_globals_gAIActive = false;
		bb_globals.bb_globals_gAILastHit.m_Clear();
		bb_globals.bb_globals_gBlockInput = false;
		bb_globals.bb_globals_gShowRound = true;
		bb_globals.bb_globals_gShowRoundCounter = 0;
		bb_globals.bb_globals_gCannonSoundPlayed = false;
		bb_globals.bb_globals_gExplosionSoundPlayed = false;
		bb_globals.bb_globals_gFinalExplosionSoundPlayed = false;
		bb_globals.bb_globals_gSinkSoundPlayed = false;
		bb_globals.bb_globals_gWaterHitSoundPlayed = false;
		bb_globals.bb_globals_gIncomingSoundPlayed = false;
		bb_globals.bb_globals_gEnableTempBurning = false;
		bb_globals.bb_globals_gPlayer1Score = 0;
		bb_globals.bb_globals_gPlayer2Score = 0;
		bb_globals.bb_globals_gPlayer1Mood = 0;
		bb_globals.bb_globals_gPlayer2Mood = 0;
		bb_globals.bb_globals_gHitShip = null;
		bb_globals.bb_globals_gCurrentBonusFactor = 1;
		bb_globals.bb_globals_gLastHitWas = 0;
		bb_globals.bb_globals_gBomberModeActive = false;
		// Both the player and the AI start each match with 2 bomber attacks.
		bb_globals.bb_globals_gCurrentMaxBomberAttacks = 2;
		bb_globals.bb_globals_gAICurrentMaxBomberAttacks = 2;
		bb_globals.bb_globals_gBomberStarted = false;
		// The cloud list is emptied and refilled with exactly two new clouds, so repeated calls
		// never pile up clouds.
		bb_globals.bb_globals_gCloudList.m_Clear();
		// x is a truncated random value from 30 to 300 and y from 100 to 360. The fourth argument
		// is random between 0.25 and 0.3. The fifth, truncated from Rnd2(0, 3), is a whole number
		// in that range, which matches the 3 frames loaded for clouds.png.
		bb_globals.bb_globals_gCloudList.m_AddLast4(new bb_cloud_Cloud().g_new((int)bb_random.bb_random_Rnd2(30.0f, 300.0f), (int)bb_random.bb_random_Rnd2(100.0f, 360.0f), 0.0f, bb_random.bb_random_Rnd2(0.25f, 0.3f), (int)bb_random.bb_random_Rnd2(0.0f, 3.0f)));
		bb_globals.bb_globals_gCloudList.m_AddLast4(new bb_cloud_Cloud().g_new((int)bb_random.bb_random_Rnd2(30.0f, 300.0f), (int)bb_random.bb_random_Rnd2(100.0f, 360.0f), 0.0f, bb_random.bb_random_Rnd2(0.25f, 0.3f), (int)bb_random.bb_random_Rnd2(0.0f, 3.0f)));
		bb_globals.bb_globals_gLastCloudAdded = 0;
		bb_globals.bb_globals_gWonJingleStarted = false;
		bb_globals.bb_globals_gLostJingleStarted = false;
		bb_globals.bb_globals_gListOfShots.m_Clear();
		bb_globals.bb_globals_gAIListOfDamagedShips.m_Clear();
		bb_globals.bb_globals_gBomberTargetField.m_Clear();
		bb_globals.bb_globals_gListOfTargetFields.m_Clear();
	}
	/**
	 * Adds five buttons to gMenuGUI. Only the pressed image is set, from image key 16, so this
	 * needs both LoadResources and CreateGUIs' assignment of gMenuGUI to have run.
	 */
	public static void bb_init_AddMenuGUI()
	{
		bb_graphics_Image t_buttonImage = null;
		bb_graphics_Image t_buttonImageP = bb_globals.bb_globals_gImages.m_Get(16);
		bb_graphics_Image t_buttonImageD = null;
		// Each menu entry gets its own newly created Button instance.
		bb_gui_Button t_button = new bb_gui_Button().g_new();
		// Buttons sit at x 75 and step down by 40 pixels from y 60 to y 180.
		bb_globals.bb_globals_gMenuGUI.m_addButton(t_button, 1, "One Player", t_buttonImage, t_buttonImageP, t_buttonImageD, 75, 60, true, false);
		t_buttonImage = null;
		t_buttonImageP = bb_globals.bb_globals_gImages.m_Get(16);
		t_buttonImageD = null;
		t_button = new bb_gui_Button().g_new();
		bb_globals.bb_globals_gMenuGUI.m_addButton(t_button, 1, "Options", t_buttonImage, t_buttonImageP, t_buttonImageD, 75, 100, true, false);
		t_buttonImage = null;
		t_buttonImageP = bb_globals.bb_globals_gImages.m_Get(16);
		t_buttonImageD = null;
		t_button = new bb_gui_Button().g_new();
		bb_globals.bb_globals_gMenuGUI.m_addButton(t_button, 1, "Statistics", t_buttonImage, t_buttonImageP, t_buttonImageD, 75, 140, true, false);
		t_buttonImage = null;
		t_buttonImageP = bb_globals.bb_globals_gImages.m_Get(16);
		t_buttonImageD = null;
		t_button = new bb_gui_Button().g_new();
		bb_globals.bb_globals_gMenuGUI.m_addButton(t_button, 1, "Credits", t_buttonImage, t_buttonImageP, t_buttonImageD, 75, 180, true, false);
		t_buttonImage = null;
		t_buttonImageP = bb_globals.bb_globals_gImages.m_Get(16);
		t_buttonImageD = null;
		t_button = new bb_gui_Button().g_new();
		// "Other" jumps from 180 to 260, leaving an 80-pixel gap above it instead of 40.
		bb_globals.bb_globals_gMenuGUI.m_addButton(t_button, 1, "Other", t_buttonImage, t_buttonImageP, t_buttonImageD, 75, 260, true, false);
	}
	/**
	 * Creates four GUIs that share the 0.8f argument and differ only in their int argument, 1 to
	 * 4. The menu GUI is made active. AddMenuGUI is called last because it adds to the gMenuGUI
	 * field assigned here. Calling this again replaces all four GUIs and adds the menu buttons
	 * anew.
	 */
	public static void bb_init_CreateGUIs()
	{
		bb_globals.bb_globals_gMenuGUI = new bb_gui_GUI().g_new(0.8f, 1);
		bb_globals.bb_globals_gGameGUI = new bb_gui_GUI().g_new(0.8f, 4);
		bb_globals.bb_globals_gSPGUI = new bb_gui_GUI().g_new(0.8f, 2);
		bb_globals.bb_globals_gOptionsGUI = new bb_gui_GUI().g_new(0.8f, 3);
		bb_globals.bb_globals_gActiveGUI = bb_globals.bb_globals_gMenuGUI;
		bb_init_AddMenuGUI();
	}
	/**
	 * Runs after Initialize's allocations. Resources are loaded and pre-drawn first, then the
	 * match state is reset, then the GUIs that read image 16 are built.
	 */
	public static void bb_init_InitializeGame()
	{
		bb_init_LoadResources();
		bb_init_CacheResources();
		bb_init_InitMap();
		bb_globals.bb_globals_gMapOffsetX = 0;
		// The map offset starts at (0, 74).
		bb_globals.bb_globals_gMapOffsetY = 74;
		bb_globals.bb_globals_gAIActive = false;
		bb_init_CreateGUIs();
		bb_globals.bb_globals_gCurrentPlayerStartTime = 0;
		bb_globals.bb_globals_gCurrentPlayerStatusChanged = true;
		// The tap position starts at (-1, -1), which is not a valid index into the 8 by 10 arrays.
		bb_globals.bb_globals_gCurrentTapPosition = new bb_tuple_Tuple().g_new(-1, -1);
		bb_globals.bb_globals_gCurrentPlayer = 1;
		bb_globals.bb_globals_gSwitchPlayer = false;
		// Sound 15, bomber_idle.wav, is started on channel 8, and channel 8 is then set to volume
		// 0. It stays silent until something raises that channel's volume.
		bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(15), 8, 1);
		bb_audio.bb_audio_SetChannelVolume(8, 0.0f);
	}
	/**
	 * Entry point for setup. It creates every container the other methods clear or fill, then
	 * hands over to InitializeGame. Calling it again replaces all maps, grids and lists, which
	 * discards all loaded resources and match state.
	 */
	public static void bb_init_Initialize()
	{
		bb_globals.bb_globals_gMouseSweepStart = 0;
		bb_globals.bb_globals_gSweepValue = 0;
		bb_globals.bb_globals_gSweepBackToCurrentPage = false;
		bb_globals.bb_globals_gSweepBackToCurrentPage = false;
		bb_globals.bb_globals_gGameStateChangeTriggered = false;
		// gImages and gGuiImages use the same map type, so both hold images keyed by int; gSounds
		// uses a separate map type for sounds.
		bb_globals.bb_globals_gImages = new bb_map_IntMap3().g_new();
		bb_globals.bb_globals_gSounds = new bb_map_IntMap2().g_new();
		bb_globals.bb_globals_gGuiImages = new bb_map_IntMap3().g_new();
		// All four grids are 8 by 10, the same size InitMap clears.
		bb_globals.bb_globals_gPlayerMap = bb_utils.bb_utils_CreateArray(8, 10);
		bb_globals.bb_globals_gComputerMap = bb_utils.bb_utils_CreateArray(8, 10);
		bb_globals.bb_globals_gPlayerHitMap = bb_utils.bb_utils_CreateArray(8, 10);
		bb_globals.bb_globals_gComputerHitMap = bb_utils.bb_utils_CreateArray(8, 10);
		bb_globals.bb_globals_gListOfPlayerShips = new bb_list_List3().g_new();
		bb_globals.bb_globals_gListOfComputerShips = new bb_list_List3().g_new();
		bb_globals.bb_globals_gListOfFreeFields = new bb_list_List().g_new();
		bb_globals.bb_globals_gShipTypesToAdd = new bb_stack_IntStack().g_new();
		bb_globals.bb_globals_gAILastHit = new bb_list_List().g_new();
		bb_globals.bb_globals_gCloudList = new bb_list_List4().g_new();
		bb_globals.bb_globals_gListOfShots = new bb_list_List().g_new();
		bb_globals.bb_globals_gAIListOfDamagedShips = new bb_list_List3().g_new();
		bb_globals.bb_globals_gBomberTargetField = new bb_list_List().g_new();
		bb_globals.bb_globals_gListOfTargetFields = new bb_list_List().g_new();
		// This call comes last because LoadResources, InitMap and CreateGUIs all use the
		// containers allocated above.
		bb_init_InitializeGame();
	}
}
