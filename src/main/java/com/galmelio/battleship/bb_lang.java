/*
 * Declares an empty package-private class bb_lang with no members.
 */
package com.galmelio.battleship;

class bb_lang
{
}
