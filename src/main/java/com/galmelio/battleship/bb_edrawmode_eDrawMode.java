package com.galmelio.battleship;

// -------------------------------------------------------------------
// 	Enum: eDrawMode
// -------------------------------------------------------------------
abstract class bb_edrawmode_eDrawMode {
}
