/*
 * Plays the game end to end: it feeds mouse and key events into gxtkInput, steps the device, and
 * then checks the globals in bb_globals. Game time is simulated rather than waited for. frames
 * moves f_startNanos back by the frame length before each Step, so timers advance at once. The
 * helpers build on each other: press, release, tap and drag rest on frames, and toMainMenu,
 * toSetup, toOptions and toMatch rest on those. For each test, user.home points at a new temporary
 * folder and is restored afterwards.
 */
package com.galmelio.battleship;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the game, through the program as it is joined: bbInit, bbMain, the app's
 * OnCreate, then the device's per-frame step with input fed through gxtkInput.
 */
class JobsTest {
    /**
     * JUnit creates a new folder for every test and deletes it afterwards.
     */
    @TempDir
    Path home;
    String oldHome;
    bb_app_AppDevice device;

    @BeforeEach
    void start() {
        // Saves the real home so restoreHome can put it back; the property applies to the whole
        // JVM, so it would otherwise leak into later tests.
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
    }

    @AfterEach
    void restoreHome() {
        System.setProperty("user.home", oldHome);
    }

    void launch() {
        // bbInit runs before bbMain, and bb_app_device is read only after both have run.
        BattleshipBootstrap.bbInit();
        BattleshipBootstrap.bbMain();
        device = bb_app.bb_app_device;
        // OnCreate is called directly, before the first Step.
        device.f_app.m_OnCreate();
    }

    /** Runs frames, each ms milliseconds of game time after the one before. */
    void frames(int count, int ms) {
        for (int i = 0; i < count; i++) {
            // Moving the start time back by ms makes the next Step see that much more elapsed
            // time; frames(60, 100), for example, advances six seconds.
            device.f_startNanos -= ms * 1000000L;
            device.Step();
        }
    }

    void toMainMenu() {
        launch();
        // Six seconds of game time from launch; the load-screen test sees state 1 at 1.51 s and
        // state 3 by 5.51 s.
        frames(60, 100);
        assertEquals(3, bb_globals.bb_globals_gGameState);
    }

    void press(int x, int y) {
        device.f_input.OnMouseMove(x, y);
        // Key 384 is touch 0; two 33 ms frames give the game a chance to see the press before
        // anything else happens.
        device.f_input.OnKeyDown(384);
        frames(2, 33);
    }

    void release() {
        // Two more frames after the button goes up, so the release is seen on its own.
        device.f_input.OnKeyUp(384);
        frames(2, 33);
    }

    void tap(int x, int y) {
        press(x, y);
        release();
    }

    void drag(int x0, int y0, int x1, int y1) {
        press(x0, y0);
        // The move happens while 384 is still down, so the game sees a drag across frames rather
        // than a second tap.
        device.f_input.OnMouseMove(x1, y1);
        frames(2, 33);
        release();
    }

    void key(int code) {
        // Down for one frame, then up, then 1.5 s of frames so that any slide the key started can
        // finish.
        device.f_input.OnKeyDown(code);
        frames(1, 33);
        device.f_input.OnKeyUp(code);
        frames(30, 50);
    }

    /** Lets a slide or fade settle. */
    void settle() {
        // 1.5 seconds of game time in 50 ms frames.
        frames(30, 50);
    }

    @Test
    void startShowsTheLoadScreenLoadsTheMediaAndOpensTheMainMenu() {
        launch();
        // After 10 ms the load screen, state 1, is showing and no images are loaded yet.
        frames(1, 10);
        assertEquals(1, bb_globals.bb_globals_gGameState);
        assertNull(bb_globals.bb_globals_gImages);
        // By about 1.5 s the images and sounds are loaded, but the state is still 1.
        frames(15, 100);
        assertNotNull(bb_globals.bb_globals_gImages.m_Get(11));
        assertNotNull(bb_globals.bb_globals_gSounds.m_Get(16));
        assertEquals(1, bb_globals.bb_globals_gGameState);
        // Another four seconds reaches state 3, the menu the other tests start from.
        frames(40, 100);
        assertEquals(3, bb_globals.bb_globals_gGameState);
    }

    @Test
    void mainMenuButtonsSlideToTheirPagesAndEscapeComesBack() {
        toMainMenu();
        // Each pair holds a y position and the page state that a tap there should lead to; the tap
        // lands 10 px below the listed y.
        int[][] buttons = {{60, 4}, {100, 5}, {140, 6}, {180, 7}};
        for (int[] b : buttons) {
            tap(100, b[0] + 10);
            settle();
            assertEquals(b[1], bb_globals.bb_globals_gGameState, "button at y " + b[0]);
            // Escape, code 27, must bring back state 3 before the next button is tried.
            key(27);
            assertEquals(3, bb_globals.bb_globals_gGameState);
        }
    }

    @Test
    void draggingSlidesToTheNeighbouringPage() {
        toMainMenu();
        // A 70 px drag to the left from the menu moves to page 4. Each 70 px drag to the right
        // then moves from 4 to 3, and from 3 on to 5.
        drag(250, 300, 180, 300);
        settle();
        assertEquals(4, bb_globals.bb_globals_gGameState);
        drag(100, 300, 170, 300);
        settle();
        assertEquals(3, bb_globals.bb_globals_gGameState);
        drag(100, 300, 170, 300);
        settle();
        assertEquals(5, bb_globals.bb_globals_gGameState);
        // A 30 px drag leaves the page at 5, so a short drag snaps back instead of sliding.
        drag(100, 300, 130, 300);
        settle();
        assertEquals(5, bb_globals.bb_globals_gGameState);
    }

    @Test
    void escapeOnTheMainMenuSavesAndQuits() {
        toMainMenu();
        // A value that lands in the saved record, so the save made on quitting can be checked.
        bb_globals.bb_globals_gPlayedGamesHard = 7;
        device.f_input.OnKeyDown(27);
        // The quit comes out of the very frame in which Escape is seen, as an ErrorException
        // thrown from inside Step.
        bb_std_lang.ErrorException quit = assertThrows(bb_std_lang.ErrorException.class, () -> frames(1, 33));
        assertEquals("", quit.getMessage());
        // Field 17 of the comma-separated state is expected to hold the value set above.
        assertEquals("7", bb_std_lang.split(bb_app.bb_app_LoadState(), ",")[17]);
    }

    @Test
    void theOtherButtonHandsTheDeveloperPageToTheBrowser() throws Exception {
        // BROWSER_RECORD must name a file; the test expects it to appear and to begin with an
        // https address.
        Path record = Path.of(System.getenv("BROWSER_RECORD"));
        // Deleted first, so a file left over from an earlier run cannot pass the test.
        java.nio.file.Files.deleteIfExists(record);
        toMainMenu();
        tap(100, 270);
        // Waits up to 100 × 50 ms, about five seconds, because the file need not exist at once.
        for (int i = 0; i < 100 && !java.nio.file.Files.exists(record); i++) {
            Thread.sleep(50);
        }
        assertTrue(java.nio.file.Files.readString(record).startsWith("https://"));
    }

    /** From the main menu to the one-player page, ready for its boxes. */
    void toSetup() {
        toMainMenu();
        // The first menu button, taken from the button list above (y 60 plus 10).
        tap(100, 70);
        settle();
        assertEquals(4, bb_globals.bb_globals_gGameState);
    }

    /** A box of the setup page fires on press, once 400 ms have passed since the last one. */
    void choose(int x, int y) {
        // Taps 10 px inside the box at x,y, then runs 500 ms of frames so the next choose is
        // already past the 400 ms wait.
        tap(x + 10, y + 10);
        frames(10, 50);
    }

    @Test
    void setupBoxesChooseTheMatchAndStartIt() {
        toSetup();
        // Reads the current mode first, because the first box toggles it rather than setting it.
        boolean expert = bb_globals.bb_globals_gExpertMode;
        choose(64, 42);
        assertEquals(!expert, bb_globals.bb_globals_gExpertMode);
        choose(64, 142);
        assertEquals(2, bb_globals.bb_globals_gSelectedLevel);
        choose(46, 325);
        assertEquals(3, bb_globals.bb_globals_gSelectedSizeSP);
        choose(150, 437);
        assertEquals(2, bb_globals.bb_globals_gSelectedPositioningSP);
        // This box starts the match: state 9 with both fleets created, then state 10 once things
        // settle.
        choose(10, 437);
        assertEquals(9, bb_globals.bb_globals_gGameState);
        // Seven ships a side in expert mode, six otherwise.
        assertEquals(bb_globals.bb_globals_gExpertMode ? 7 : 6, bb_globals.bb_globals_gListOfComputerShips.m_Count());
        assertEquals(bb_globals.bb_globals_gExpertMode ? 7 : 6, bb_globals.bb_globals_gListOfPlayerShips.m_Count());
        settle();
        assertEquals(10, bb_globals.bb_globals_gGameState);
    }

    static int cellX(int x, int y) {
        // Columns are 40 px apart with an offset of 20, and odd rows shift a further 20; cell
        // (1,0) is at x 60 and (1,1) at 80.
        return x * 40 + 20 + (y % 2 == 1 ? 20 : 0);
    }

    static int cellY(int y) {
        // Rows are 30 px apart starting at 94, so row 8 is at y 334.
        return y * 30 + 94;
    }

    @Test
    void manualPositioningPlacesRotatesAndStartsTheFleet() {
        toSetup();
        // Leaves expert mode if it is on, so that the four drags below place the whole fleet.
        if (bb_globals.bb_globals_gExpertMode) {
            choose(64, 42);
        }
        choose(45, 252);
        choose(149, 398);
        choose(10, 437);
        settle();
        assertEquals(13, bb_globals.bb_globals_gGameState);
        tap(160, 300);
        int[] rows = {0, 4, 6, 8};
        for (int i = 0; i < 4; i++) {
            // Each drag starts on the slot at 160,438 and drops the next ship in column 1 of rows
            // 0, 4, 6 and 8.
            drag(160, 438, cellX(1, rows[i]), cellY(rows[i]));
            assertEquals(i + 1, bb_globals.bb_globals_gListOfPlayerShips.m_Count());
        }
        // Once four ships are down, no further type is left to add.
        assertEquals(0, bb_globals.bb_globals_gCurrentShipTypeToAdd);
        assertEquals(4, bb_globals.bb_globals_gListOfPlayerShips.m_Count());
        bb_ship_Ship first = bb_globals.bb_globals_gListOfPlayerShips.m_First();
        // The player map marks the first ship's cell, column 1 row 0, with that ship's type.
        assertEquals(first.f_type, bb_globals.bb_globals_gPlayerMap[1][0]);
        // select the first ship and turn it
        tap(cellX(1, 0), cellY(0));
        // Tapping the ship selects it, and the button at 284,438 then turns it away from direction
        // 0.
        tap(284, 438);
        assertNotEquals(0, first.f_direction);
        // drag the last ship to the far side of the board
        bb_ship_Ship last = bb_globals.bb_globals_gListOfPlayerShips.m_Last();
        // Drags the ship on row 8 from column 1 to column 4; its old cell must be left at 0.
        drag(cellX(1, 8), cellY(8), cellX(4, 8), cellY(8));
        assertEquals(4, last.f_xPos[0]);
        assertEquals(0, bb_globals.bb_globals_gPlayerMap[1][8]);
        // With the fleet placed, a tap on the slot position starts play: state 15, then 10 after
        // settling.
        tap(160, 438);
        assertEquals(15, bb_globals.bb_globals_gGameState);
        settle();
        assertEquals(10, bb_globals.bb_globals_gGameState);
    }

    /** A match with random positioning, normal or expert, at the given level (1..3). */
    void toMatch(boolean expert, int level) {
        toSetup();
        if (bb_globals.bb_globals_gExpertMode != expert) {
            choose(64, 42);
        }
        // Box y positions for levels 1, 2 and 3; the 142 for level 2 matches the setup test above.
        choose(64, new int[] {107, 142, 179}[level - 1]);
        choose(150, 437);
        choose(10, 437);
        settle();
        assertEquals(10, bb_globals.bb_globals_gGameState);
        tap(160, 250);
    }

    /**
     * Taps the next cell not yet shot at whenever the player may shoot, until the match ends: the
     * computer's ships first to win, or the empty water first to lose.
     */
    void playToTheEnd(boolean win) {
        // Capped at 20000 rounds, so a match that never ends fails instead of hanging.
        for (int i = 0; i < 20000; i++) {
            int state = bb_globals.bb_globals_gPlayerState;
            if (state == 6 || state == 12) {
                return;
            }
            // Shoots only in player state 5, with input unblocked and the computer not active;
            // otherwise it just lets frames run.
            if (state == 5 && !bb_globals.bb_globals_gBlockInput && !bb_globals.bb_globals_gAIActive) {
                int[] cell = nextFreeCell(win);
                tap(cellX(cell[0], cell[1]), cellY(cell[1]));
            } else {
                frames(3, 33);
            }
        }
        fail("the match did not end; player state " + bb_globals.bb_globals_gPlayerState);
    }

    /** Runs frames until the player may shoot. */
    void awaitPlayersTurn() {
        // Up to 200 × 3 frames, about 20 s of game time. It returns without failing if the turn
        // never comes, and the caller's asserts then catch that.
        for (int i = 0; i < 200 && (bb_globals.bb_globals_gPlayerState != 5 || bb_globals.bb_globals_gBlockInput); i++) {
            frames(3, 33);
        }
    }

    static int[] nextFreeCell(boolean ships) {
        // Pass 0 takes only cells whose ship presence matches ships. Pass 1 takes any cell not yet
        // shot at, so losing play can fall back to ship cells once the water runs out.
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < 10; y++) {
                // Even rows have 8 cells and odd rows 7, matching the half-cell shift in cellX.
                for (int x = 0; x < (y % 2 == 1 ? 7 : 8); x++) {
                    if (bb_globals.bb_globals_gPlayerHitMap[x][y] == 0 && (pass == 1 || shipAt(x, y) == ships)) {
                        boolean queued = false;
                        bb_list_Enumerator2 shots = bb_globals.bb_globals_gListOfShots.m_ObjectEnumerator();
                        while (shots.m_HasNext()) {
                            bb_tuple_Tuple t = shots.m_NextObject();
                            // A cell already queued in gListOfShots is skipped, so a salvo never
                            // taps the same cell twice.
                            queued |= t.f_x == x && t.f_y == y;
                        }
                        if (!queued) {
                            return new int[] {x, y};
                        }
                    }
                }
            }
        }
        throw new AssertionError("no free cell left");
    }

    static boolean shipAt(int x, int y) {
        bb_list_Enumerator ships = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
        while (ships.m_HasNext()) {
            // A negative result means no part of that ship lies on the cell.
            if (bb_utils.bb_utils_CheckForShipHit(ships.m_NextObject(), x, y) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    void aNormalMatchIsWonWithAHighscore() {
        toMatch(false, 1);
        playToTheEnd(true);
        assertEquals(6, bb_globals.bb_globals_gPlayerState);
        // The difference between the two players' scores is what the highscore table is expected
        // to record.
        int score = bb_globals.bb_globals_gPlayer1Score - bb_globals.bb_globals_gPlayer2Score;
        assertTrue(score > 0);
        // Four seconds let the bookkeeping at the end of the match run before the counts are
        // checked.
        frames(40, 100);
        assertEquals(1, bb_globals.bb_globals_gPlayedGamesEasy);
        assertEquals(1, bb_globals.bb_globals_gWonGamesEasy);
        assertEquals(score, bb_globals.bb_globals_gHighscoreEasy.m_Get(0));
        tap(160, 250);
        settle();
        assertEquals(3, bb_globals.bb_globals_gGameState);
    }

    @Test
    void theComputerWinsAtEachLevelInBothModes() {
        for (int game = 0; game < 6; game++) {
            // Games 0 to 2 are normal and games 3 to 5 expert, each mode going through levels 1 to
            // 3.
            int level = game % 3 + 1;
            toMatch(game >= 3, level);
            playToTheEnd(false);
            assertEquals(12, bb_globals.bb_globals_gPlayerState, "game " + game);
            frames(40, 100);
            int[] played = {bb_globals.bb_globals_gPlayedGamesEasy, bb_globals.bb_globals_gPlayedGamesMedium, bb_globals.bb_globals_gPlayedGamesHard};
            assertEquals(1, played[level - 1]);
            // No game is won at any level.
            assertEquals(0, bb_globals.bb_globals_gWonGamesEasy + bb_globals.bb_globals_gWonGamesMedium + bb_globals.bb_globals_gWonGamesHard);
        }
    }

    @Test
    void expertModeFiresSalvosBombersAndMines() {
        toMatch(true, 3);
        int mines = 0;
        bb_ship_Ship mine = null;
        bb_list_Enumerator ships = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
        while (ships.m_HasNext()) {
            bb_ship_Ship ship = ships.m_NextObject();
            // The computer's fleet is expected to hold exactly one type 1 ship, the mine.
            if (ship.f_type == 1) {
                mines += 1;
                mine = ship;
            }
        }
        bb_ship_Ship largest = null;
        ships = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
        while (ships.m_HasNext()) {
            bb_ship_Ship ship = ships.m_NextObject();
            // Keeps the player's ship of the largest type.
            if (largest == null || ship.f_type > largest.f_type) {
                largest = ship;
            }
        }
        assertEquals(1, mines);
        awaitPlayersTurn();
        // In expert mode the number of shots per turn equals the type of the player's largest
        // ship.
        assertEquals(largest.f_type, bb_globals.bb_globals_gCurrentMaxShots);
        // a salvo with a shot on the computer's mine sinks the player's largest ship
        assertFalse(largest.f_isDestroyed);
        // Shoots the mine first, then fills the rest of the salvo with water cells until the turn
        // ends.
        tap(cellX(mine.f_xPos[0], mine.f_yPos[0]), cellY(mine.f_yPos[0]));
        for (int i = 0; i < 10 && bb_globals.bb_globals_gPlayerState == 5; i++) {
            int[] water = nextFreeCell(false);
            tap(cellX(water[0], water[1]), cellY(water[1]));
        }
        for (int i = 0; i < 100 && bb_globals.bb_globals_gPlayerHitMap[mine.f_xPos[0]][mine.f_yPos[0]] != 3; i++) {
            frames(3, 33);
        }
        assertTrue(largest.f_isDestroyed);
        awaitPlayersTurn();
        // Tapping 30,43 turns bomber mode on, and a tap on a ship cell then launches the bomber.
        tap(30, 43);
        assertTrue(bb_globals.bb_globals_gBomberModeActive);
        int[] target = nextFreeCell(true);
        tap(cellX(target[0], target[1]), cellY(target[1]));
        assertTrue(bb_globals.bb_globals_gBomberStarted);
        assertEquals(1, bb_globals.bb_globals_gCurrentMaxBomberAttacks);
        playToTheEnd(true);
        assertEquals(6, bb_globals.bb_globals_gPlayerState);
    }

    @Test
    void escapeOrTheMenuButtonLeavesAMatchForTheMainMenu() {
        toMatch(false, 1);
        // Escape during a match leaves for the menu; a tap at 160,430 during a match does the
        // same.
        key(27);
        settle();
        assertEquals(3, bb_globals.bb_globals_gGameState);
        tap(100, 70);
        settle();
        choose(10, 437);
        settle();
        assertEquals(10, bb_globals.bb_globals_gGameState);
        tap(160, 430);
        settle();
        assertEquals(3, bb_globals.bb_globals_gGameState);
    }

    /** From the main menu to the options page. */
    void toOptions() {
        toMainMenu();
        tap(100, 110);
        settle();
        assertEquals(5, bb_globals.bb_globals_gGameState);
    }

    @Test
    void optionsSwitchMusicSoundAndTheLanguageAtOnce() {
        toOptions();
        // The text for key 1, kept for comparison after the language changes.
        String english = bb_globals.bb_globals_gLanguage.m_Get(1);
        choose(40, 172);
        assertFalse(bb_globals.bb_globals_gMusicEnabled);
        // Turning music off sets the music channel's volume to 0 at once.
        assertEquals(0.0f, device.f_audio.channels[gxtkAudio.MUSIC].volume);
        choose(40, 288);
        assertFalse(bb_globals.bb_globals_gSoundEnabled);
        choose(40, 402);
        assertEquals("de", bb_globals.bb_globals_LANGUAGE);
        assertNotEquals(english, bb_globals.bb_globals_gLanguage.m_Get(1));
        // The three further boxes are expected to restore English, sound and full music volume.
        choose(40, 367);
        choose(40, 252);
        choose(40, 137);
        assertEquals(english, bb_globals.bb_globals_gLanguage.m_Get(1));
        assertTrue(bb_globals.bb_globals_gSoundEnabled);
        assertEquals(1.0f, device.f_audio.channels[gxtkAudio.MUSIC].volume);
    }

    /** White glyph pixels in the given rows of the last frame, from x0 to the right edge. */
    int textPixels(int x0, int y0, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < 320; x++) {
                n += (device.f_graphics.canvas.getRGB(x, y) & 0xffffff) == 0xffffff ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void theStatisticsPageShowsItsFigures() {
        toMainMenu();
        // 10 won out of 40 played gives the 25% the page is expected to print.
        bb_globals.bb_globals_gPlayedGamesHard = 40;
        bb_globals.bb_globals_gWonGamesHard = 10;
        tap(100, 150);
        settle();
        assertEquals(6, bb_globals.bb_globals_gGameState);
        // right of the labels, one 9x12 glyph a character: "40" played and "25%" won
        assertEquals(2 * 9 * 12, textPixels(210, 340, 360));
        assertEquals(3 * 9 * 12, textPixels(210, 420, 440));
    }

    @Test
    void theCreditsPageShowsItsText() {
        toMainMenu();
        tap(100, 190);
        settle();
        assertEquals(7, bb_globals.bb_globals_gGameState);
        // below the headings each line of the text has its own 18 px row; blank lines stay empty
        String[] lines = bb_globals.bb_globals_gLanguage.m_Get(82).split("\n");
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i].isEmpty(), textPixels(0, 120 + 18 * i, 138 + 18 * i) == 0, "line " + i);
        }
    }

    @Test
    void settingsAndStatisticsLastBetweenRuns() throws Exception {
        // Replaces any saved state with a record of only three fields, which loading must accept:
        // sound stays on and the hard highscore reads 0.
        bb_app_AppDevice.StatePath().toFile().delete();
        java.nio.file.Files.writeString(bb_app_AppDevice.StatePath(), "1,2,3");
        toOptions();
        assertTrue(bb_globals.bb_globals_gSoundEnabled);
        assertEquals(0, bb_globals.bb_globals_gHighscoreHard.m_Get(0));
        choose(40, 288);
        bb_globals.bb_globals_gWonGamesMedium = 3;
        // OnSuspend saves; the relaunch in toMainMenu must read back the sound switch and the
        // count of won games.
        device.f_app.m_OnSuspend();
        toMainMenu();
        assertFalse(bb_globals.bb_globals_gSoundEnabled);
        assertEquals(3, bb_globals.bb_globals_gWonGamesMedium);
    }

    /** A saved record of 27 fields with the given sound, music and language fields. */
    void saveRecord(String sound, String music, String language) throws Exception {
        // 21 zeros, then three 1s, then sound, music and language, 27 fields in all.
        java.nio.file.Files.writeString(bb_app_AppDevice.StatePath(), "0,".repeat(21) + "1,1,1," + sound + "," + music + "," + language);
    }

    @Test
    void theSavedLanguageIsShownFromTheStart() throws Exception {
        // A language field of 2 is expected to give "de".
        saveRecord("1", "1", "2");
        toMainMenu();
        assertEquals("de", bb_globals.bb_globals_LANGUAGE);
        String shown = bb_globals.bb_globals_gLanguage.m_Get(1);
        // Rebuilding the table for "en" must change the text, which shows that the start used the
        // saved language.
        bb_globals.bb_globals_LANGUAGE = "en";
        bb_language.bb_language_InitLanguages();
        assertNotEquals(bb_globals.bb_globals_gLanguage.m_Get(1), shown);
    }

    @Test
    void theTitleMusicFollowsTheMusicSettingNotTheSound() throws Exception {
        // With music off and sound on, the music channel stays stopped; with sound off and music
        // on, it plays.
        saveRecord("1", "0", "1");
        toMainMenu();
        assertEquals(0, device.f_audio.channels[gxtkAudio.MUSIC].state);
        saveRecord("0", "1", "1");
        toMainMenu();
        assertEquals(1, device.f_audio.channels[gxtkAudio.MUSIC].state);
    }

    @Test
    void theOptionsPageSlidesAsOnePieceOnTheWayToTheCredits() {
        toOptions();
        // A snapshot of the options page at rest, 320 × 480 pixels stored row by row.
        int[] rest = device.f_graphics.canvas.getRGB(0, 0, 320, 480, null, 0, 320);
        key(27);
        tap(100, 190);
        // Steps in 10 ms frames until the slide position drops below 320.
        while (bb_globals.bb_globals_gCurrentMenuPos >= 320) {
            frames(1, 10);
        }
        int pos = bb_globals.bb_globals_gCurrentMenuPos;
        assertEquals(3, bb_globals.bb_globals_gGameState);
        for (int y = 0; y < 480; y++) {
            // The visible strip of the sliding page, from 320 - pos to the right edge, must equal
            // the left pos columns of the snapshot, so the page moves as one piece.
            for (int x = 320 - pos; x < 320; x++) {
                assertEquals(rest[y * 320 + x - (320 - pos)], device.f_graphics.canvas.getRGB(x, y), "at " + x + "," + y);
            }
        }
    }

    @Test
    void aBomberStrikeThatSinksTheLastShipWinsOnce() {
        toMatch(true, 1);
        awaitPlayersTurn();
        bb_ship_Ship last = null;
        bb_list_Enumerator ships = bb_globals.bb_globals_gListOfComputerShips.m_ObjectEnumerator();
        while (ships.m_HasNext()) {
            bb_ship_Ship ship = ships.m_NextObject();
            // Keeps the first type 2 ship and sinks every other ship above type 1, leaving only
            // mines and that one ship.
            if (ship.f_type == 2 && last == null) {
                last = ship;
            } else if (ship.f_type > 1) {
                ship.m_sink(false);
            }
        }
        tap(30, 43);
        tap(cellX(last.f_xPos[0], last.f_yPos[0]), cellY(last.f_yPos[0]));
        assertTrue(bb_globals.bb_globals_gBomberStarted);
        // the bomb drops in a window of about 50 ms around the target
        frames(600, 25);
        assertTrue(last.f_isDestroyed);
        assertEquals(6, bb_globals.bb_globals_gPlayerState);
        // The win is counted once, not twice.
        assertEquals(1, bb_globals.bb_globals_gWonGamesEasy);
    }

    @Test
    void aComputersBomberStrikeThatSinksThePlayersLastShipLoses() {
        toMatch(true, 1);
        awaitPlayersTurn();
        bb_ship_Ship last = null;
        bb_list_Enumerator ships = bb_globals.bb_globals_gListOfPlayerShips.m_ObjectEnumerator();
        while (ships.m_HasNext()) {
            bb_ship_Ship ship = ships.m_NextObject();
            if (ship.f_type == 2 && last == null) {
                last = ship;
            } else if (ship.f_type > 1) {
                ship.m_sink(true);
            }
        }
        // the computer's first bomber takes a random free field: leave it only the last ship
        bb_globals.bb_globals_gListOfFreeFields.m_Clear();
        bb_globals.bb_globals_gListOfFreeFields.m_AddLast(new bb_tuple_Tuple().g_new(last.f_xPos[0], last.f_yPos[0]));
        // Ends the player's turn with water shots, so that the computer moves next.
        for (int i = 0; i < 10 && bb_globals.bb_globals_gPlayerState == 5; i++) {
            int[] water = nextFreeCell(false);
            tap(cellX(water[0], water[1]), cellY(water[1]));
        }
        // Runs until the turn comes back or the match is lost, for at most 400 × 3 frames.
        for (int i = 0; i < 400 && bb_globals.bb_globals_gPlayerState != 5 && bb_globals.bb_globals_gPlayerState != 12; i++) {
            frames(3, 33);
        }
        assertTrue(last.f_isDestroyed);
        assertEquals(12, bb_globals.bb_globals_gPlayerState);
        // The lost state still holds four seconds later, and the match counts as one played game.
        frames(40, 100);
        assertEquals(12, bb_globals.bb_globals_gPlayerState);
        assertEquals(1, bb_globals.bb_globals_gPlayedGamesEasy);
    }

    @Test
    void theComputerPlansNoMoreShotsThanItHasForTwoDamagedShips() {
        toMainMenu();
        bb_globals.bb_globals_gExpertMode = true;
        for (int y : new int[] {4, 7}) {
            // Two ships on rows 4 and 7, each with one recorded hit at column 3.
            bb_ship_Ship ship = new bb_ship_Ship().g_new(2, 3, y, 0, true, true);
            ship.f_aiLastHit.m_AddLast(new bb_tuple_Tuple().g_new(3, y));
            bb_globals.bb_globals_gAIListOfDamagedShips.m_AddLast3(ship);
        }
        for (int level = 2; level <= 3; level++) {
            // With one shot available, each planner must spend it on a single target and leave
            // gMaxShots at zero.
            bb_globals.bb_globals_gMaxShots = 1;
            if (level == 2) {
                bb_ai.bb_ai_SearchAndDestroyAI2Expert();
            } else {
                bb_ai.bb_ai_SearchAndDestroyAI3Expert();
            }
            assertEquals(0, bb_globals.bb_globals_gMaxShots, "level " + level);
            assertEquals(1, bb_globals.bb_globals_gListOfTargetFields.m_Count(), "level " + level);
        }
    }

    @Test
    void aShipPlacedOnAGivenCellTurnsUntilItFitsAndIsLeftOutWhereNothingFits() {
        toMainMenu();
        // The timeout turns an endless search into a failure; the second ship, at x 9, is expected
        // to be left out.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> {
            bb_utils.bb_utils_CreateShip(3, true, 7, 0);
            bb_utils.bb_utils_CreateShip(3, true, 9, 0);
        });
        assertEquals(1, bb_globals.bb_globals_gListOfPlayerShips.m_Count());
        bb_ship_Ship ship = bb_globals.bb_globals_gListOfPlayerShips.m_First();
        assertEquals(7, ship.f_xPos[0]);
        // Placed at column 7 but turned away from direction 0, as the asserts expect.
        assertNotEquals(0, ship.f_direction);
    }

    @Test
    void aShipSunkByItsOwnSidesMineLeavesTheComputersFreeFields() {
        toMatch(true, 1);
        bb_ship_Ship ship = bb_globals.bb_globals_gListOfPlayerShips.m_First();
        // After m_sink(true) on the player's first ship, none of that ship's cells may remain in
        // the computer's free fields.
        ship.m_sink(true);
        bb_list_Enumerator2 free = bb_globals.bb_globals_gListOfFreeFields.m_ObjectEnumerator();
        while (free.m_HasNext()) {
            bb_tuple_Tuple t = free.m_NextObject();
            assertEquals(-1, bb_utils.bb_utils_CheckForShipHit(ship, t.f_x, t.f_y));
        }
    }

    @Test
    void theComputersRandomFillQueuesOnlyCellsItMayShoot() {
        toMainMenu();
        bb_globals.bb_globals_gExpertMode = true;
        bb_globals.bb_globals_gComputerHitMap[1][0] = 1;
        bb_globals.bb_globals_gComputerHitMap[0][1] = 1;
        // Row 5 is listed as free but given a non-zero hit-map value, and the cells next to 0,0
        // are marked as shot. The planner is expected to queue 3,8 alone.
        bb_globals.bb_globals_gListOfFreeFields.m_Clear();
        for (int x = 0; x < 7; x++) {
            bb_globals.bb_globals_gListOfFreeFields.m_AddLast(new bb_tuple_Tuple().g_new(x, 5));
            bb_globals.bb_globals_gComputerHitMap[x][5] = 2;
        }
        bb_globals.bb_globals_gListOfFreeFields.m_AddLast(new bb_tuple_Tuple().g_new(3, 8));
        bb_ship_Ship ship = new bb_ship_Ship().g_new(2, 0, 0, 0, true, true);
        ship.f_aiLastHit.m_AddLast(new bb_tuple_Tuple().g_new(0, 0));
        bb_globals.bb_globals_gMaxShots = 1;
        bb_ai.bb_ai_HitShipAI(ship);
        assertEquals(1, bb_globals.bb_globals_gListOfTargetFields.m_Count());
        assertEquals(8, bb_globals.bb_globals_gListOfTargetFields.m_First().f_y);
    }

    @Test
    void everyTextIsInCapitals() {
        toMainMenu();
        for (String language : new String[] {"en", "de"}) {
            bb_globals.bb_globals_LANGUAGE = language;
            bb_language.bb_language_InitLanguages();
            for (int key = 0; key < 300; key++) {
                String text = bb_globals.bb_globals_gLanguage.m_Get(key);
                // Keys 0 to 299 are checked in both languages; any lower-case letter fails, naming
                // the language and key.
                assertEquals(text.toUpperCase(), text, language + " " + key);
            }
        }
    }

    @Test
    void aNewShipDroppedWhereItDoesNotFitGoesBackToTheSlot() {
        toSetup();
        choose(149, 398);
        choose(10, 437);
        settle();
        tap(160, 300);
        int type = bb_globals.bb_globals_gCurrentShipTypeToAdd;
        // A drop at 160,40 is expected to place nothing: the ship goes back to the slot and every
        // map cell stays 0.
        drag(160, 438, 160, 40);
        assertNull(bb_globals.bb_globals_gSelectedShip);
        assertEquals(type, bb_globals.bb_globals_gCurrentShipTypeToAdd);
        assertEquals(0, bb_globals.bb_globals_gListOfPlayerShips.m_Count());
        for (int[] column : bb_globals.bb_globals_gPlayerMap) {
            for (int cell : column) {
                assertEquals(0, cell);
            }
        }
    }
}
