/*
 * Declares an empty class with no fields or methods; it holds nothing at runtime.
 */
package com.galmelio.battleship;

class bb_list
{
};
