/*
 * Abstract class with no members, so only subclasses can be instantiated.
 */
package com.galmelio.battleship;

abstract class bb_edrawalign_eDrawAlign
{
    bb_edrawalign_eDrawAlign()
    {
    }
}
