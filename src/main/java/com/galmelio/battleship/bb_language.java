/*
 * Fills the shared text table bb_globals.bb_globals_gLanguage with every user-facing string of the
 * game, picking German or English from the code held in bb_globals.bb_globals_LANGUAGE. A single
 * static method does all the work, making one m_Set call per text id; it returns nothing and
 * changes no other state. Both branches store the same set of ids, so code that reads the table
 * can look up any of them whichever language was chosen. The table has to be filled by this method
 * before those lookups, and after the language code changes it has to run again to store the new
 * strings.
 */
package com.galmelio.battleship;

/**
 * Holds no state of its own; its one static method writes only into the global table.
 */
class bb_language
{
// the numeric keys are the text ids under which the strings are stored in gLanguage
public static void bb_language_InitLanguages()
{
	// Only an exact match with "de" picks German; any other code, including one that is not
	// recognised, falls through to English, so English is the fallback. The code must not be null,
	// because compareTo is called on it.
	if(bb_globals.bb_globals_LANGUAGE.compareTo("de")==0)
	{
		// Ids 1 to 4 and 91 to 94 hold the main menu entries. The calls are not in numeric order,
		// but no id is set twice within a branch, so the order of the calls does not change the
		// result.
		bb_globals.bb_globals_gLanguage.m_Set(1,"NEUES SPIEL");
		bb_globals.bb_globals_gLanguage.m_Set(3,"STATISTIKEN");
		bb_globals.bb_globals_gLanguage.m_Set(4,"CREDITS");
		bb_globals.bb_globals_gLanguage.m_Set(2,"OPTIONEN");
		bb_globals.bb_globals_gLanguage.m_Set(91,"VOLLVERSION KAUFEN");
		bb_globals.bb_globals_gLanguage.m_Set(92,"OPENFEINT");
		bb_globals.bb_globals_gLanguage.m_Set(93,"MEHR APPS VON UNS");
		bb_globals.bb_globals_gLanguage.m_Set(94,"EXPERTENMODUS");
		// Ids 6 to 19 cover the new game flow: the start button, the choice of opponent, the fleet
		// size and ship placement.
		bb_globals.bb_globals_gLanguage.m_Set(6,"START!");
		bb_globals.bb_globals_gLanguage.m_Set(7,"WÄHLE DEINEN GEGNER");
		// Ids 8 to 10 are the opponent names, the same in both languages, and they are repeated
		// literally inside the labels at 85 to 90, so renaming an opponent means editing those
		// labels as well.
		bb_globals.bb_globals_gLanguage.m_Set(8,"TED");
		bb_globals.bb_globals_gLanguage.m_Set(9,"JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(10,"HANS");
		bb_globals.bb_globals_gLanguage.m_Set(11,"DEINE FLOTTE");
        bb_globals.bb_globals_gLanguage.m_Set(12,"KLEIN");
        bb_globals.bb_globals_gLanguage.m_Set(13,"MITTEL");
        bb_globals.bb_globals_gLanguage.m_Set(14,"GROSS");
		bb_globals.bb_globals_gLanguage.m_Set(15,"POSITIONIERUNG");
		bb_globals.bb_globals_gLanguage.m_Set(16,"MACH ICH");
		bb_globals.bb_globals_gLanguage.m_Set(17,"ZUFÄLLIG");
		// Each \n in a string breaks the line, so the wrapping of this help text is fixed here and
		// must be redone whenever the wording changes.
		bb_globals.bb_globals_gLanguage.m_Set(18,"ZIEHE EIN SCHIFF AUF\nDAS SPIELFELD, UM ES ZU\nPOSITIONIEREN.\n\nDU KANNST ES MIT DEM\nBUTTON UNTEN RECHTS\nROTIEREN.");
		bb_globals.bb_globals_gLanguage.m_Set(19,"AHOI! LEINEN LOS!");
		// Ids 71 to 80 and 98 to 100 fill the options screen. ON and OFF are stored twice: 73 and
		// 77 follow the music label 72, and 79 and 80 follow the sound label 78.
		bb_globals.bb_globals_gLanguage.m_Set(71,"OPTIONEN");
		bb_globals.bb_globals_gLanguage.m_Set(72,"MUSIK");
		bb_globals.bb_globals_gLanguage.m_Set(73,"AN");
		bb_globals.bb_globals_gLanguage.m_Set(77,"AUS");
		bb_globals.bb_globals_gLanguage.m_Set(78,"SOUND EFFEKTE");
		bb_globals.bb_globals_gLanguage.m_Set(79,"AN");
		bb_globals.bb_globals_gLanguage.m_Set(80,"AUS");
		bb_globals.bb_globals_gLanguage.m_Set(98,"SPRACHE");
		// Ids 99 and 100 hold the same values in both branches, so each language is listed under
		// its own name whatever the current language is.
		bb_globals.bb_globals_gLanguage.m_Set(99,"ENGLISH");
		bb_globals.bb_globals_gLanguage.m_Set(100,"DEUTSCH");
		// Ids 81 and 82 are the credits title and body; the body also carries the version text
		// shown to the player.
		bb_globals.bb_globals_gLanguage.m_Set(81,"CREDITS");
		bb_globals.bb_globals_gLanguage.m_Set(82,"SCHIFFE VERSENKEN 1.1.4.20\n\nCOPYRIGHT 2012 BY SAMPLE STUDIO\n\n\nGRAFIK: ANNA BERG\nPROGRAMMIERUNG: PAUL WEBER\nMUSIK: TOM REED\n\nWWW.STUDIO.EXAMPLE");
		// Ids 83 to 90 label the statistics screen: the highscore, then the match counts and win
		// ratios for each of the three opponents.
		bb_globals.bb_globals_gLanguage.m_Set(83,"STATISTIKEN");
		bb_globals.bb_globals_gLanguage.m_Set(84,"HIGHSCORE VS");
		bb_globals.bb_globals_gLanguage.m_Set(85,"SPIELE VS TED");
		bb_globals.bb_globals_gLanguage.m_Set(86,"SPIELE VS JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(87,"SPIELE VS HANS");
		bb_globals.bb_globals_gLanguage.m_Set(88,"SIEGRATIO VS TED");
		bb_globals.bb_globals_gLanguage.m_Set(89,"SIEGRATIO VS JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(90,"SIEGRATIO VS HANS");
		// Ids 25 to 29 are the title, the tap prompt and the turn banners. Id 29 ends with a space
		// so that text placed after it stays apart from the word.
		bb_globals.bb_globals_gLanguage.m_Set(25,"SCHIFFE VERSENKEN");
		bb_globals.bb_globals_gLanguage.m_Set(26,"TIPPE UM ZU STARTEN!");
		bb_globals.bb_globals_gLanguage.m_Set(27,"DU BIST DRAN!");
		bb_globals.bb_globals_gLanguage.m_Set(28,"ICH BIN DRAN!");
		bb_globals.bb_globals_gLanguage.m_Set(29,"RUNDE ");
		// Ids 30 to 37 are remarks for a missed shot, several variants of the same message.
		bb_globals.bb_globals_gLanguage.m_Set(30,"DANEBEN...");
		bb_globals.bb_globals_gLanguage.m_Set(31,"LOSER");
		bb_globals.bb_globals_gLanguage.m_Set(32,"VORBEI");
		bb_globals.bb_globals_gLanguage.m_Set(33,"FAST GETROFFEN");
		bb_globals.bb_globals_gLanguage.m_Set(34,"ZIELEN!");
		bb_globals.bb_globals_gLanguage.m_Set(35,"WIE ERWARTET");
		bb_globals.bb_globals_gLanguage.m_Set(36,"ZU DUMM");
		bb_globals.bb_globals_gLanguage.m_Set(37,"ALLES NASS");
		// Ids 38 to 49 are remarks for a hit, and ids 50 to 53 remarks for a sunk ship.
		bb_globals.bb_globals_gLanguage.m_Set(38,"GETROFFEN!");
		bb_globals.bb_globals_gLanguage.m_Set(39,"WOAH!");
		bb_globals.bb_globals_gLanguage.m_Set(40,"TREFFER!");
		bb_globals.bb_globals_gLanguage.m_Set(41,"MITTEN REIN!");
		bb_globals.bb_globals_gLanguage.m_Set(42,"AB DAFÜR!");
		bb_globals.bb_globals_gLanguage.m_Set(43,"UNGLAUBLICH!");
		bb_globals.bb_globals_gLanguage.m_Set(44,"PERFEKT!");
		bb_globals.bb_globals_gLanguage.m_Set(45,"INS SCHWARZE!");
		bb_globals.bb_globals_gLanguage.m_Set(46,"VOLLTREFFER!");
		bb_globals.bb_globals_gLanguage.m_Set(47,"BULLSEYE!");
		bb_globals.bb_globals_gLanguage.m_Set(48,"HURRA!");
		bb_globals.bb_globals_gLanguage.m_Set(49,"BOOOM!");
		bb_globals.bb_globals_gLanguage.m_Set(50,"VERSENKT!");
		bb_globals.bb_globals_gLanguage.m_Set(51,"ZU DEN FISCHEN...");
		bb_globals.bb_globals_gLanguage.m_Set(52,"BEIM NEPTUN!");
		bb_globals.bb_globals_gLanguage.m_Set(53,"GLUCK...GLUCK...");
		// Ids 54 to 60 hold the victory title and its texts; ids 61 to 67 hold the defeat title
		// and its texts.
		bb_globals.bb_globals_gLanguage.m_Set(54,"SIEG!");
		bb_globals.bb_globals_gLanguage.m_Set(55,"STRATEGIE UND UMSICHT\nVERHALFEN DIR ZUM SIEG!");
		bb_globals.bb_globals_gLanguage.m_Set(56,"WAS FÜR EIN KAMPF. EIN PLATZ IN DEN\nGESCHICHTSBÜCHERN IST DIR SICHER.");
		bb_globals.bb_globals_gLanguage.m_Set(57,"DEINE STRATEGIE WAR BEISPIELLOS.");
		bb_globals.bb_globals_gLanguage.m_Set(58,"DER GEGNER HATTE NICHT DEN HAUCH\nEINER CHANCE.");
		bb_globals.bb_globals_gLanguage.m_Set(59,"UND WIEDER KLINGELT\nDER GELDBEUTEL.");
		bb_globals.bb_globals_gLanguage.m_Set(60,"EIN GROSSER TAG FÜR DIE FLOTTE!");
		bb_globals.bb_globals_gLanguage.m_Set(61,"NIEDERLAGE!");
		bb_globals.bb_globals_gLanguage.m_Set(62,"DIE SCHANDE ÜBER DIE NIEDERLAGE\nEILT DIR VORAUS.");
		bb_globals.bb_globals_gLanguage.m_Set(63,"OH NEIN, WELCHE SCHMACH WURDE\nUNSERER FLOTTE ZUTEIL.");
		bb_globals.bb_globals_gLanguage.m_Set(64,"OB WIR UNS JEMALS VON DIESEM\nVERLUST ERHOLEN WERDEN?");
		bb_globals.bb_globals_gLanguage.m_Set(65,"SIEH DEN GEGNER, WIE ER UNS\nVERHÖHNT.");
		bb_globals.bb_globals_gLanguage.m_Set(66,"NIEDERLAGE, NIEDERLAGE, SO WIRD\nES IN DEN BÜCHERN STEHEN.");
		bb_globals.bb_globals_gLanguage.m_Set(67,"SCHRECKLICH, WIR HABEN SELTEN\nSCHLIMMERES GESEHEN.");
		// Ids 68 to 70 end in "$" so that an amount can follow. Id 69 starts with a space so that
		// a word placed before it stays apart.
		bb_globals.bb_globals_gLanguage.m_Set(68,"DEINE EINNAHMEN: $");
		bb_globals.bb_globals_gLanguage.m_Set(69," EINNAHMEN: $");
		bb_globals.bb_globals_gLanguage.m_Set(70,"GESAMTEINNAHMEN: $");
		// Ids 20 to 24 name the units, starting with the sea mine and ending with the largest
		// ship.
		bb_globals.bb_globals_gLanguage.m_Set(20,"SEEMINE");
		bb_globals.bb_globals_gLanguage.m_Set(21,"U-BOOT");
		bb_globals.bb_globals_gLanguage.m_Set(22,"ZERSTÖRER");
		bb_globals.bb_globals_gLanguage.m_Set(23,"KREUZER");
		bb_globals.bb_globals_gLanguage.m_Set(24,"SCHLACHTSCHIFF");
		// Ids 95 to 97 are the two bomber notices and the warning shown after hitting a mine.
		bb_globals.bb_globals_gLanguage.m_Set(95,"BOMBER BEREIT!");
		bb_globals.bb_globals_gLanguage.m_Set(96,"BOMBER ANGRIFF!");
		bb_globals.bb_globals_gLanguage.m_Set(97,"OH NEIN! DU HAST\nEINE MINE GETROFFEN!\nDEIN EIGENES SCHIFF SINKT!");
	}  
	else
	{
		// The English branch sets exactly the ids the German one sets. An id added to one branch
		// must be added to the other, or this method will not store it for that language. Ids 5
		// and 74 to 76 are set by neither branch.
		bb_globals.bb_globals_gLanguage.m_Set(1,"NEW GAME");
		bb_globals.bb_globals_gLanguage.m_Set(3,"STATISTICS");
		bb_globals.bb_globals_gLanguage.m_Set(4,"CREDITS");
		bb_globals.bb_globals_gLanguage.m_Set(2,"OPTIONS");
		bb_globals.bb_globals_gLanguage.m_Set(91,"BUY FULL VERSION");
		bb_globals.bb_globals_gLanguage.m_Set(92,"OPENFEINT");
		bb_globals.bb_globals_gLanguage.m_Set(93,"MORE APPS FROM US");
		bb_globals.bb_globals_gLanguage.m_Set(94,"EXPERT MODE");
		bb_globals.bb_globals_gLanguage.m_Set(6,"START!");
		bb_globals.bb_globals_gLanguage.m_Set(7,"CHOOSE YOUR OPPONENT");
		bb_globals.bb_globals_gLanguage.m_Set(8,"TED");
		bb_globals.bb_globals_gLanguage.m_Set(9,"JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(10,"HANS");
		bb_globals.bb_globals_gLanguage.m_Set(11,"YOUR FLEET");
        bb_globals.bb_globals_gLanguage.m_Set(12,"SMALL");
        bb_globals.bb_globals_gLanguage.m_Set(13,"MEDIUM");
        bb_globals.bb_globals_gLanguage.m_Set(14,"BIG");
		bb_globals.bb_globals_gLanguage.m_Set(15,"POSITIONING");
		bb_globals.bb_globals_gLanguage.m_Set(16,"I DO THAT");
		bb_globals.bb_globals_gLanguage.m_Set(17,"RANDOMLY");
		bb_globals.bb_globals_gLanguage.m_Set(18,"DRAG AND DROP A SHIP\nONTO THE BOARD.\n\nYOU CAN ROTATE IT\nUSING THE BUTTON ON\nTHE LOWER RIGHT.");
		bb_globals.bb_globals_gLanguage.m_Set(19,"AHOY, CAST OFF!");
		bb_globals.bb_globals_gLanguage.m_Set(71,"OPTIONS");
		bb_globals.bb_globals_gLanguage.m_Set(72,"MUSIC");
		bb_globals.bb_globals_gLanguage.m_Set(73,"ON");
		bb_globals.bb_globals_gLanguage.m_Set(77,"OFF");
		bb_globals.bb_globals_gLanguage.m_Set(78,"SOUND EFFECTS");
		bb_globals.bb_globals_gLanguage.m_Set(79,"ON");
		bb_globals.bb_globals_gLanguage.m_Set(80,"OFF");
		bb_globals.bb_globals_gLanguage.m_Set(98,"LANGUAGE");
		bb_globals.bb_globals_gLanguage.m_Set(99,"ENGLISH");
		bb_globals.bb_globals_gLanguage.m_Set(100,"DEUTSCH");	
		bb_globals.bb_globals_gLanguage.m_Set(81,"CREDITS");
		bb_globals.bb_globals_gLanguage.m_Set(82,"BATTLE SHIPS 1.1.4.20\n\nCOPYRIGHT 2012 BY SAMPLE STUDIO\n\n\nGRAPHICS: ANNA BERG\nPROGRAMMING: PAUL WEBER\nMUSIC: TOM REED\n\nWWW.STUDIO.EXAMPLE");
		bb_globals.bb_globals_gLanguage.m_Set(83,"STATISTICS");
		bb_globals.bb_globals_gLanguage.m_Set(84,"HIGHSCORE VS");
		bb_globals.bb_globals_gLanguage.m_Set(85,"MATCHES VS TED");
		bb_globals.bb_globals_gLanguage.m_Set(86,"MATCHES VS JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(87,"MATCHES VS HANS");
		bb_globals.bb_globals_gLanguage.m_Set(88,"WIN RATIO VS TED");
		bb_globals.bb_globals_gLanguage.m_Set(89,"WIN RATIO VS JAMES");
		bb_globals.bb_globals_gLanguage.m_Set(90,"WIN RATIO VS HANS");
		bb_globals.bb_globals_gLanguage.m_Set(25,"BATTLE SHIPS");
		bb_globals.bb_globals_gLanguage.m_Set(26,"TAP TO START!");
		bb_globals.bb_globals_gLanguage.m_Set(27,"YOUR TURN!");
		bb_globals.bb_globals_gLanguage.m_Set(28,"MY TURN!");
		bb_globals.bb_globals_gLanguage.m_Set(29,"TURN ");
		bb_globals.bb_globals_gLanguage.m_Set(30,"MISSED...");
		bb_globals.bb_globals_gLanguage.m_Set(31,"LOSER");
		bb_globals.bb_globals_gLanguage.m_Set(32,"WAY OFF");
		bb_globals.bb_globals_gLanguage.m_Set(33,"ALMOST ON TARGET");
		bb_globals.bb_globals_gLanguage.m_Set(34,"TRY TO AIM!");
		bb_globals.bb_globals_gLanguage.m_Set(35,"AS EXPECTED");
		bb_globals.bb_globals_gLanguage.m_Set(36,"SH.. HAPPENS");
		bb_globals.bb_globals_gLanguage.m_Set(37,"ALL WET");
		bb_globals.bb_globals_gLanguage.m_Set(38,"HIT!");
		bb_globals.bb_globals_gLanguage.m_Set(39,"YAY!");
		bb_globals.bb_globals_gLanguage.m_Set(40,"SUCCESS!");
		bb_globals.bb_globals_gLanguage.m_Set(41,"AMAZING!");
		bb_globals.bb_globals_gLanguage.m_Set(42,"GREAT!");
		bb_globals.bb_globals_gLanguage.m_Set(43,"UNBELIEVABLE!");
		bb_globals.bb_globals_gLanguage.m_Set(44,"PERFECT!");
		// Ids 45 and 47 both hold "BULLSEYE!" in English although they differ in German, so two
		// equal English values do not mean a duplicate id.
		bb_globals.bb_globals_gLanguage.m_Set(45,"BULLSEYE!");
		bb_globals.bb_globals_gLanguage.m_Set(46,"DIRECT HIT!");
		bb_globals.bb_globals_gLanguage.m_Set(47,"BULLSEYE!");
		bb_globals.bb_globals_gLanguage.m_Set(48,"HOORAY!");
		bb_globals.bb_globals_gLanguage.m_Set(49,"BOOOM!");
		bb_globals.bb_globals_gLanguage.m_Set(50,"HIT AND SUNK!");
		bb_globals.bb_globals_gLanguage.m_Set(51,"DOWN TO THE FISHES");
		bb_globals.bb_globals_gLanguage.m_Set(52,"NEPTUNE!");
		bb_globals.bb_globals_gLanguage.m_Set(53,"GLUG...GLUG...");
		bb_globals.bb_globals_gLanguage.m_Set(54,"VICTORY!");
		bb_globals.bb_globals_gLanguage.m_Set(55,"STRATEGY AND CAUTION\nHELPED YOU SUCCEED!");
		bb_globals.bb_globals_gLanguage.m_Set(56,"WHAT A FIGHT. YOU SECURED\nYOUR PLACE IN HISTORY.");
		bb_globals.bb_globals_gLanguage.m_Set(57,"YOUR STRATEGY WAS UNPARALLELED.");
		bb_globals.bb_globals_gLanguage.m_Set(58,"YOUR OPPONENT HAD NOT THE\nSLIGHTEST CHANCE.");
		bb_globals.bb_globals_gLanguage.m_Set(59,"AND AGAIN ANOTHER VICTORY.");
		bb_globals.bb_globals_gLanguage.m_Set(60,"A GREAT DAY FOR THE FLEET!");
		bb_globals.bb_globals_gLanguage.m_Set(61,"DEFEAT!");
		bb_globals.bb_globals_gLanguage.m_Set(62,"THE SHAME OF YOUR DEFEAT\nPRECEDES YOU");
		bb_globals.bb_globals_gLanguage.m_Set(63,"OH NO, WHAT A SHAME\nFOR OUR FLEET.");
		bb_globals.bb_globals_gLanguage.m_Set(64,"WILL WE EVER RECOVER\nFROM THIS LOSS?");
		bb_globals.bb_globals_gLanguage.m_Set(65,"LOOK AT THE OPPONENT, HOW\nHE TAUNTS US.");
		bb_globals.bb_globals_gLanguage.m_Set(66,"DEFEAT, DEFEAT, THAT'S WHAT\nWILL BE WRITTEN DOWN.");
		bb_globals.bb_globals_gLanguage.m_Set(67,"HORRIBLE, WE'VE RARELY SEEN\nWORSE.");
		bb_globals.bb_globals_gLanguage.m_Set(68,"YOUR REVENUE: $");
		bb_globals.bb_globals_gLanguage.m_Set(69," REVENUE: $");
		bb_globals.bb_globals_gLanguage.m_Set(70,"OVERALL REVENUE: $");
		bb_globals.bb_globals_gLanguage.m_Set(20,"SEA MINE");
		bb_globals.bb_globals_gLanguage.m_Set(21,"SUBMARINE");
		bb_globals.bb_globals_gLanguage.m_Set(22,"DESTROYER");
		bb_globals.bb_globals_gLanguage.m_Set(23,"CRUISER");
		bb_globals.bb_globals_gLanguage.m_Set(24,"BATTLESHIP");
		bb_globals.bb_globals_gLanguage.m_Set(95,"BOMBER READY!");
		bb_globals.bb_globals_gLanguage.m_Set(96,"BOMBER ATTACK!");
		// Each branch ends with id 97. The method reports no failure and returns nothing, so a
		// caller can tell which branch ran only by reading bb_globals_LANGUAGE.
		bb_globals.bb_globals_gLanguage.m_Set(97,"OH NO! YOU HIT A MINE!\nYOUR OWN SHIP IS SINKING!");
	}
}
}
