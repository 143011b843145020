package com.galmelio.battleship;

// -------------------------------------------------------------------
//  Interface:  Font
// -------------------------------------------------------------------
interface bb_fontinterface_Font{
}
