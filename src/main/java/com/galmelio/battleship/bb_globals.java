/*
 * Holds the program's shared mutable state as static fields of one package-private class, so any
 * class in this package reads and writes them directly by class name, with no instance and no
 * accessors. Nothing here assigns a value, so until other code sets them every object field is
 * null, every int is 0, every float is 0.0f and every boolean is false. No field is final,
 * volatile or guarded by a lock, so a value written on one thread has no guaranteed visibility on
 * another.
 */
package com.galmelio.battleship;

/**
 * With only static members and the implicit constructor, an instance carries no state of its own,
 * so all access goes through the class itself.
 */
class bb_globals {
	/**
	 * Starts as null, so calling any method on it before it is assigned throws a
	 * NullPointerException.
	 */
	static bb_map_IntMap3 bb_globals_gImages; // will be used to store all images
	static bb_map_IntMap3 bb_globals_gGuiImages; // will be used to store all GUI images
	static bb_map_IntMap2 bb_globals_gSounds; // will be used to store all sounds
	/**
	 * Java leaves all three of these flags false until some code sets them, so none of them begins
	 * true on its own.
	 */
	static boolean bb_globals_gFirstCall, bb_globals_gFirstCallOfPlayerInit, bb_globals_gIsLoadingInitialized;
	static boolean bb_globals_gIsMousePressed, bb_globals_gNewShipSelected;
	static bb_ship_Ship bb_globals_gHitShip, bb_globals_gSelectedShip;
	/**
	 * Each of these ints starts at 0, so code that compares one of them with a named constant sees
	 * 0 before the first assignment.
	 */
	static int bb_globals_gCurrentPlayer, bb_globals_gGameState, bb_globals_gRequestedGameState, bb_globals_gCurrentMaxShots, bb_globals_gMaxShots, bb_globals_gSelectedPositioningSP, bb_globals_gPositioningState,
	bb_globals_gCurrentShipTypeToAdd, bb_globals_gSelectedSizeSP, bb_globals_gSelectedShipLastX, bb_globals_gSelectedShipLastY, bb_globals_gCurrentMenuPos, bb_globals_gPlayerState, bb_globals_gPlayerStateChangeStart;
	static bb_list_List bb_globals_gDebugList, bb_globals_gListOfShots, bb_globals_gListOfFreeFields, bb_globals_gListOfTargetFields, bb_globals_gBomberTargetField;
	static bb_list_List3 bb_globals_gListOfPlayerShips, bb_globals_gListOfComputerShips;
	static bb_stack_IntStack bb_globals_gShipTypesToAdd;
	/**
	 * This grid and the three below it are four separate references, each null until an array is
	 * assigned, and a Java int[][] may be jagged, so row lengths are whatever the assigning code
	 * creates.
	 */
	static int[][] bb_globals_gComputerMap;
	static int[][] bb_globals_gPlayerMap;
	static int[][] bb_globals_gComputerHitMap;
	static int[][] bb_globals_gPlayerHitMap;
	static boolean bb_globals_gSelectedMusicOptionChanged, bb_globals_gSelectedSoundOptionChanged, bb_globals_gSoundEnabled, bb_globals_gMusicEnabled, bb_globals_gTitleMusicStarted,
	bb_globals_gSwooshSoundPlayed, bb_globals_gButtonSoundPlayed;
	static int bb_globals_gMapOffsetX, bb_globals_gMapOffsetY, bb_globals_gRenderTimeAll, bb_globals_gLoopTimeAll, bb_globals_gLoopTimeStart, bb_globals_gLoopTimeEnd, bb_globals_gGameMenuStartTime,
	bb_globals_gPlayer1Score, bb_globals_gPlayer2Score, bb_globals_gCurrentMouseX, bb_globals_gCurrentMouseY, bb_globals_gCurrentBonusFactor, bb_globals_gPlayer1Mood, bb_globals_gPlayer2Mood, bb_globals_gScrollTime,
	bb_globals_gGameStartTime, bb_globals_gCurrentPlayerStartTime, bb_globals_gFPSLastUpdate, bb_globals_gFPSCounter;
	/**
	 * The scale ratios start at 0.0f, so a coordinate multiplied by either before assignment comes
	 * out as 0.
	 */
	static float bb_globals_gTranslateX, bb_globals_gTranslateY, bb_globals_gScaleRatioX, bb_globals_gScaleRatioY, bb_globals_gRenderTime, bb_globals_gFPS;
	static boolean bb_globals_gShowRound, bb_globals_gCannonSoundPlayed, bb_globals_gBlockInput, bb_globals_gTwoPlayerMode, bb_globals_gSwitchPlayer,
	bb_globals_gIncomingSoundPlayed, bb_globals_gWaterHitSoundPlayed, bb_globals_gSinkSoundPlayed,
	bb_globals_gWonJingleStarted, bb_globals_gLostJingleStarted, bb_globals_gExpertMode, bb_globals_gSelectedExpertModeChanged, bb_globals_gCurrentPlayerStatusChanged,
	bb_globals_gExplosionSoundPlayed, bb_globals_gFinalExplosionSoundPlayed, bb_globals_gAnimationFinished,
	bb_globals_gEnableTempBurning, bb_globals_gSelectedLevelChanged,
	bb_globals_gSelectedPositioningSPChanged, bb_globals_gSelectedSizeSPChanged, bb_globals_gSelectedLanguageOptionChanged, bb_globals_gGameStateChangeTriggered;
	/**
	 * Starts at 0.0f, and float division by it before assignment gives infinity or NaN instead of
	 * throwing.
	 */
	static float bb_globals_gAspectRatio;
	static int bb_globals_gPlayedGamesEasy, bb_globals_gPlayedGamesMedium, bb_globals_gPlayedGamesHard, bb_globals_gWonGamesEasy, bb_globals_gWonGamesMedium, bb_globals_gWonGamesHard,
	bb_globals_gSelectedLevel, bb_globals_gGameRound, bb_globals_gCurrentTextToDisplay, bb_globals_gShowRoundCounter, bb_globals_gFinalWinnerScore, bb_globals_gLastCloudAdded, bb_globals_gCurrentTapStartTime, bb_globals_gMouseSweepStart,
	bb_globals_gSweepValue, bb_globals_gCurrentMaxBomberAttacks;
	static float bb_globals_gAlpha, bb_globals_gBomberAngle, bb_globals_gShakeX, bb_globals_gShakeY, bb_globals_gShakeAngle, bb_globals_gBomberIdleVolume, bb_globals_gBomberStartScreenX, bb_globals_gBomberStartScreenY, bb_globals_gBomberTargetScreenX, bb_globals_gBomberTargetScreenY;
	static boolean bb_globals_gBombDropped;
	static int bb_globals_gBomberScore;
	static int bb_globals_gBomberTargetX, bb_globals_gBomberTargetY, bb_globals_gBombDroppedStartTime, bb_globals_gBomberStartedTime, bb_globals_gBomberModeActivationTime, bb_globals_gShowMineHitStartTime, bb_globals_gLastHitWas;
	/**
	 * Three distinct stack references that start as null; any class holding one of them sees
	 * changes made through that same reference elsewhere.
	 */
	static bb_stack_IntStack bb_globals_gHighscoreEasy, bb_globals_gHighscoreMedium, bb_globals_gHighscoreHard;
	static boolean bb_globals_gShowMineHit, bb_globals_gBomberStarted, bb_globals_gSweepBackToCurrentPage, bb_globals_gSweepBackToPreviousPage, bb_globals_gBomberModeActive, bb_globals_gBomberHitAtLeastOneShip;
	static bb_list_List4 bb_globals_gCloudList;
	static bb_gui_GUI bb_globals_gOptionsGUI, bb_globals_gMenuGUI, bb_globals_gSPGUI, bb_globals_gGameGUI, bb_globals_gActiveGUI;
	static bb_list_List3 bb_globals_gAIListOfDamagedShips;
	static boolean bb_globals_gAIActive;
	static int bb_globals_gAISearchDirection, bb_globals_gAISalvoTapTime, bb_globals_gAICurrentMaxBomberAttacks, bb_globals_gAILevel;
	static bb_list_List bb_globals_gAILastHit;
	static bb_map_IntMap bb_globals_gLanguage;
	/**
	 * Both strings start as null rather than empty, and Java string concatenation with a null
	 * operand inserts the text "null".
	 */
	static String bb_globals_LANGUAGE, bb_globals_gStatusMessage;
	static String bb_globals_gResolutionPrefix;
	static bb_bitmapfont_BitmapFont bb_globals_gFontSmall, bb_globals_gFontMain, bb_globals_gFontMaing, bb_globals_gFontMicro, bb_globals_gFontTiny, bb_globals_gFontTiny2;
	static bb_tuple_Tuple bb_globals_gCurrentTapPosition;
	static bb_graphics_Image bb_globals_gSplashScreen;
	/**
	 * One declaration covers this whole run of int fields, so each of them starts at 0 and stays
	 * so until some code assigns it.
	 */
	static int bb_globals_gResMenuSPStartX,
	bb_globals_gResMenuSPStartY,
	bb_globals_gResMenuSPButtonDefaultX1,
	bb_globals_gResMenuSPButtonDefaultY1,
	bb_globals_gResMenuSPButtonDefaultX2,
	bb_globals_gResMenuSPButtonDefaultY2,
	bb_globals_gResMenuSPButtonLevelX1,
	bb_globals_gResMenuSPButtonLevelY1,
	bb_globals_gResMenuSPButtonLevelX2,
	bb_globals_gResMenuSPButtonLevelY2,
	bb_globals_gResMenuSPButtonLevelX3,
	bb_globals_gResMenuSPButtonLevelY3,
	bb_globals_gResCrossAnimWidth,
	bb_globals_gResCrossAnimHeight,
	bb_globals_gResMenuSPButtonSizeX1,
	bb_globals_gResMenuSPButtonSizeY1,
	bb_globals_gResMenuSPButtonSizeX2,
	bb_globals_gResMenuSPButtonSizeY2,
	bb_globals_gResMenuSPButtonSizeX3,
	bb_globals_gResMenuSPButtonSizeY3,
	bb_globals_gResMenuSPButtonExpertX,
	bb_globals_gResMenuSPButtonExpertY,
	bb_globals_gResMenuOptionsButtonMusicOnX,
	bb_globals_gResMenuOptionsButtonMusicOnY,
	bb_globals_gResMenuOptionsButtonMusicOffX,bb_globals_gResMenuOptionsButtonMusicOffY,bb_globals_gResMenuOptionsButtonSoundOnX,bb_globals_gResMenuOptionsButtonSoundOnY,bb_globals_gResMenuOptionsButtonSoundOffX,bb_globals_gResMenuOptionsButtonSoundOffY,bb_globals_gResMenuOptionsButtonLangEnX,bb_globals_gResMenuOptionsButtonLangEnY
		,bb_globals_gResMenuOptionsButtonLangDeX,bb_globals_gResMenuOptionsButtonLangDeY;
/**
 * Declared apart from the block above but with the same default of 0, so integer division by
 * either before assignment throws an ArithmeticException.
 */
static int bb_globals_gResX, bb_globals_gResY;

}
