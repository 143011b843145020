/*
 * Starts the game and puts the shared globals back to their starting values. main calls bbInit,
 * then bbMain, then runs the device. bbInit sets bb_app.bb_app_device to null, and bbMain creates
 * the app whose constructor stores a fresh device there, so this order is what lets Run find a
 * device. bbInit writes only static fields of other classes and keeps no state of its own. The
 * values it sets are what every other class sees until the app's callbacks change them.
 */
package com.galmelio.battleship;

public class BattleshipBootstrap {
    /**
     * The start: resets the globals, builds the app with its device, then runs the device's
     * window loop.
     */
    public static void main(String[] args) {
        // This call must come first. It sets bb_app_device to null, so running it after bbMain
        // would drop the device that Run is called on and cause a NullPointerException.
        bbInit();
        // Creating the app stores a new device in bb_app.bb_app_device through bb_app_App.g_new.
        // The returned code is ignored.
        bbMain();
        // This reads the static field rather than a local, so it uses whatever device bbMain left
        // there.
        bb_app.bb_app_device.Run();
    }

    /**
     * Builds the game app and keeps no reference to it. What matters is the side effect of the
     * constructor chain, which installs the device. The method always returns 0.
     */
    public static int bbMain() {
        (new bb__Battleships()).g_new();
        return 0;
    }

    // Resets all module globals to their initial values.
    public static int bbInit() {
        // Subsystem handles start null. bb_audio_device is set later through
        // bb_audio_SetAudioDevice, and bb_app_device is set by bbMain.
        bb_graphics.bb_graphics_context = null;
        bb_input.bb_input_device = null;
        bb_audio.bb_audio_device = null;
        bb_app.bb_app_device = null;
        // These are the default flags passed when images are loaded, for example by
        // BitMapChar.m_LoadCharImage.
        bb_graphics_Image.g_DefaultFlags = 256;
        bb_graphics.bb_graphics_renderDevice = null;
        // The debug list stays null until m_OnCreate builds it. m_OnUpdate clears it on every
        // update, so an update before OnCreate would fail on it.
        bb_globals.bb_globals_gDebugList = null;
        bb_globals.bb_globals_gIsLoadingInitialized = false;
        // A scale of 1 and a translation of 0 give m_OnRender an identity transform until these
        // fields are changed.
        bb_globals.bb_globals_gScaleRatioX = 1.0f;
        bb_globals.bb_globals_gScaleRatioY = 1.0f;
        bb_globals.bb_globals_gTranslateX = 0.0f;
        bb_globals.bb_globals_gTranslateY = 0.0f;
        // With a resolution of 0 by 0, the scissor rectangle that m_OnRender sets has zero width
        // and height until gResX and gResY are assigned.
        bb_globals.bb_globals_gResX = 0;
        bb_globals.bb_globals_gResY = 0;
        bb_globals.bb_globals_gResolutionPrefix = "";
        // All menu button positions and sizes start at zero, so they hold no layout until values
        // for a resolution are assigned.
        bb_globals.bb_globals_gResMenuSPButtonExpertX = 0;
        bb_globals.bb_globals_gResMenuSPButtonExpertY = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelX1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelY1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelX2 = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelY2 = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelX3 = 0;
        bb_globals.bb_globals_gResMenuSPButtonLevelY3 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeX1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeY1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeX2 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeY2 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeX3 = 0;
        bb_globals.bb_globals_gResMenuSPButtonSizeY3 = 0;
        bb_globals.bb_globals_gResMenuSPButtonDefaultX1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonDefaultY1 = 0;
        bb_globals.bb_globals_gResMenuSPButtonDefaultX2 = 0;
        bb_globals.bb_globals_gResMenuSPButtonDefaultY2 = 0;
        bb_globals.bb_globals_gResCrossAnimWidth = 0;
        bb_globals.bb_globals_gResCrossAnimHeight = 0;
        bb_globals.bb_globals_gResMenuSPStartX = 0;
        bb_globals.bb_globals_gResMenuSPStartY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonMusicOnX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonMusicOnY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonMusicOffX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonMusicOffY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonSoundOnX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonSoundOnY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonSoundOffX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonSoundOffY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonLangEnX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonLangEnY = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonLangDeX = 0;
        bb_globals.bb_globals_gResMenuOptionsButtonLangDeY = 0;
        bb_globals.bb_globals_gAspectRatio = 1.67f;
        // Fonts, the splash image and the highscore objects start null, and nothing in this method
        // loads them.
        bb_globals.bb_globals_gSplashScreen = null;
        bb_globals.bb_globals_gFontMain = null;
        bb_globals.bb_globals_gFontMaing = null;
        bb_globals.bb_globals_gFontSmall = null;
        bb_globals.bb_globals_gFontTiny = null;
        bb_globals.bb_globals_gFontTiny2 = null;
        bb_globals.bb_globals_gFontMicro = null;
        bb_globals.bb_globals_gHighscoreEasy = null;
        bb_globals.bb_globals_gHighscoreMedium = null;
        bb_globals.bb_globals_gHighscoreHard = null;
        bb_globals.bb_globals_gLanguage = null;
        // The language code defaults to "en" while the gLanguage object stays null. m_OnCreate
        // calls bb_language_InitLanguages after this reset.
        bb_globals.bb_globals_LANGUAGE = "en";
        // Played and won counters start at zero. m_OnCreate later calls bb_utils_LoadStatistics,
        // and m_OnSuspend calls bb_utils_SaveStatistics.
        bb_globals.bb_globals_gPlayedGamesEasy = 0;
        bb_globals.bb_globals_gPlayedGamesMedium = 0;
        bb_globals.bb_globals_gPlayedGamesHard = 0;
        bb_globals.bb_globals_gWonGamesEasy = 0;
        bb_globals.bb_globals_gWonGamesMedium = 0;
        bb_globals.bb_globals_gWonGamesHard = 0;
        bb_globals.bb_globals_gSelectedLevel = 1;
        bb_globals.bb_globals_gSelectedSizeSP = 1;
        bb_globals.bb_globals_gSelectedPositioningSP = 1;
        // Sound and music start enabled, and so does expert mode further down.
        bb_globals.bb_globals_gSoundEnabled = true;
        bb_globals.bb_globals_gMusicEnabled = true;
        bb_globals.bb_globals_gAILevel = 1;
        bb_globals.bb_globals_gCurrentMouseX = 0;
        bb_globals.bb_globals_gCurrentMouseY = 0;
        bb_globals.bb_globals_gGameStateChangeTriggered = false;
        // The current and requested states both start at 1. In m_OnRender, state 1 draws
        // bb_loadscreen_LoadScreen, so the first frame rendered after init shows the load screen.
        bb_globals.bb_globals_gGameState = 1;
        bb_globals.bb_globals_gIsMousePressed = false;
        bb_globals.bb_globals_gMouseSweepStart = 0;
        bb_globals.bb_globals_gSweepValue = 0;
        bb_globals.bb_globals_gRequestedGameState = 1;
        bb_globals.bb_globals_gCurrentMenuPos = 0;
        bb_globals.bb_globals_gGameMenuStartTime = 0;
        bb_globals.bb_globals_gScrollTime = 800;
        bb_globals.bb_globals_gSounds = null;
        bb_globals.bb_globals_gPositioningState = 1;
        bb_globals.bb_globals_gCurrentShipTypeToAdd = 0;
        bb_globals.bb_globals_gSelectedShip = null;
        // The maps are empty arrays rather than null, so their length reads as zero until a board
        // is built.
        bb_globals.bb_globals_gPlayerMap = new int[0][];
        bb_globals.bb_globals_gComputerMap = new int[0][];
        bb_globals.bb_globals_gNewShipSelected = false;
        bb_globals.bb_globals_gMapOffsetX = 0;
        bb_globals.bb_globals_gMapOffsetY = 0;
        // Ship, shot and field lists start null, so each one has to be created before it is used.
        bb_globals.bb_globals_gListOfPlayerShips = null;
        bb_globals.bb_globals_gSelectedShipLastX = 0;
        bb_globals.bb_globals_gSelectedShipLastY = 0;
        bb_globals.bb_globals_gImages = null;
        bb_globals.bb_globals_gShipTypesToAdd = null;
        bb_globals.bb_globals_gPlayerState = 1;
        bb_globals.bb_globals_gBlockInput = false;
        bb_globals.bb_globals_gExpertMode = true;
        bb_globals.bb_globals_gCurrentMaxBomberAttacks = 0;
        bb_globals.bb_globals_gBomberModeActive = false;
        bb_globals.bb_globals_gBomberModeActivationTime = 0;
        bb_globals.bb_globals_gBomberIdleVolume = 0.0f;
        bb_globals.bb_globals_gCurrentTapStartTime = 0;
        bb_globals.bb_globals_gCurrentTapPosition = null;
        bb_globals.bb_globals_gPlayerHitMap = new int[0][];
        bb_globals.bb_globals_gBomberStarted = false;
        bb_globals.bb_globals_gBomberTargetX = 0;
        bb_globals.bb_globals_gBomberTargetY = 0;
        bb_globals.bb_globals_gBomberTargetScreenX = 0.0f;
        bb_globals.bb_globals_gBomberTargetScreenY = 0.0f;
        bb_globals.bb_globals_gBomberStartedTime = 0;
        bb_globals.bb_globals_gBomberStartScreenX = 0.0f;
        bb_globals.bb_globals_gBomberStartScreenY = 0.0f;
        bb_globals.bb_globals_gBomberAngle = 0.0f;
        bb_globals.bb_globals_gListOfShots = null;
        bb_globals.bb_globals_gCurrentMaxShots = 0;
        bb_globals.bb_globals_gListOfComputerShips = null;
        bb_globals.bb_globals_gAILastHit = null;
        bb_globals.bb_globals_gListOfFreeFields = null;
        bb_globals.bb_globals_gLastHitWas = 0;
        bb_globals.bb_globals_gHitShip = null;
        bb_globals.bb_globals_gSwitchPlayer = false;
        bb_globals.bb_globals_gComputerHitMap = new int[0][];
        bb_globals.bb_globals_gAICurrentMaxBomberAttacks = 0;
        bb_globals.bb_globals_gListOfTargetFields = null;
        bb_globals.bb_globals_gAIActive = false;
        bb_globals.bb_globals_gAnimationFinished = false;
        bb_globals.bb_globals_gLoopTimeStart = 0;
        // Shake offsets start at zero. m_OnRender adds them to the translation, so any nonzero
        // value shifts the whole scene.
        bb_globals.bb_globals_gShakeX = 0.0f;
        bb_globals.bb_globals_gShakeY = 0.0f;
        // Both first-call flags start true again after every reset, including
        // gFirstCallOfPlayerInit further down.
        bb_globals.bb_globals_gFirstCall = true;
        bb_globals.bb_globals_gGameStartTime = 0;
        bb_globals.bb_globals_gAlpha = 1.0f;
        bb_globals.bb_globals_gSweepBackToCurrentPage = false;
        bb_globals.bb_globals_gGuiImages = null;
        bb_globals.bb_globals_gCloudList = null;
        bb_globals.bb_globals_gAIListOfDamagedShips = null;
        bb_globals.bb_globals_gBomberTargetField = null;
        bb_globals.bb_globals_gFirstCallOfPlayerInit = true;
        bb_globals.bb_globals_gGameRound = 1;
        bb_globals.bb_globals_gCurrentPlayer = 0;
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
        bb_globals.bb_globals_gCurrentBonusFactor = 1;
        // The random seed is reset to the same fixed value on every init, partway through the
        // globals reset.
        bb_random.bb_random_Seed = 1234;
        bb_globals.bb_globals_gLastCloudAdded = 0;
        bb_globals.bb_globals_gWonJingleStarted = false;
        bb_globals.bb_globals_gLostJingleStarted = false;
        bb_globals.bb_globals_gMenuGUI = null;
        bb_globals.bb_globals_gGameGUI = null;
        bb_globals.bb_globals_gSPGUI = null;
        bb_globals.bb_globals_gOptionsGUI = null;
        bb_globals.bb_globals_gActiveGUI = null;
        bb_globals.bb_globals_gCurrentPlayerStartTime = 0;
        bb_globals.bb_globals_gCurrentPlayerStatusChanged = false;
        bb_globals.bb_globals_gSweepBackToPreviousPage = false;
        bb_globals.bb_globals_gTitleMusicStarted = false;
        bb_globals.bb_globals_gSelectedMusicOptionChanged = false;
        bb_globals.bb_globals_gSelectedSoundOptionChanged = false;
        bb_globals.bb_globals_gSelectedLanguageOptionChanged = false;
        bb_globals.bb_globals_gSelectedExpertModeChanged = false;
        bb_globals.bb_globals_gSelectedLevelChanged = false;
        bb_globals.bb_globals_gSelectedSizeSPChanged = false;
        bb_globals.bb_globals_gSelectedPositioningSPChanged = false;
        bb_globals.bb_globals_gSwooshSoundPlayed = false;
        bb_globals.bb_globals_gTwoPlayerMode = false;
        bb_globals.bb_globals_gBombDropped = false;
        bb_globals.bb_globals_gBombDroppedStartTime = 0;
        bb_globals.bb_globals_gPlayerStateChangeStart = 0;
        bb_globals.bb_globals_gCurrentTextToDisplay = 0;
        bb_globals.bb_globals_gBomberHitAtLeastOneShip = false;
        bb_globals.bb_globals_gBomberScore = 0;
        bb_globals.bb_globals_gAISearchDirection = 0;
        // Text fields are reset to empty strings, not null, so they can be read or compared
        // without a null check.
        bb_globals.bb_globals_gStatusMessage = "";
        bb_globals.bb_globals_gFinalWinnerScore = 0;
        bb_globals.bb_globals_gShakeAngle = 0.0f;
        bb_globals.bb_globals_gShowMineHit = false;
        bb_globals.bb_globals_gShowMineHitStartTime = 0;
        bb_globals.bb_globals_gMaxShots = 0;
        bb_globals.bb_globals_gAISalvoTapTime = 0;
        // Loop timing and FPS values start at zero. m_OnRender writes gLoopTimeStart and
        // gLoopTimeEnd on each frame and then calls bb_utils_UpdateFPS.
        bb_globals.bb_globals_gLoopTimeEnd = 0;
        bb_globals.bb_globals_gLoopTimeAll = 0;
        bb_globals.bb_globals_gRenderTimeAll = 0;
        bb_globals.bb_globals_gFPSCounter = 0;
        bb_globals.bb_globals_gFPSLastUpdate = 0;
        bb_globals.bb_globals_gRenderTime = 0.0f;
        bb_globals.bb_globals_gFPS = 0.0f;
        bb_globals.bb_globals_gButtonSoundPlayed = false;
        return 0;
    }
}
