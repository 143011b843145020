/*
 * Base for GUI elements: a handle ID plus abstract paint and update.
 */
package com.galmelio.battleship;

abstract class bb_gui_GUIElement {
 
    int f_handleID = 0;

    public bb_gui_GUIElement g_new() {
        return this;
    }

    abstract public void m_paint2();

    abstract public void m_update();

}
