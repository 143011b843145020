/*
 * Each m_update reads the global mouse position and pressed flag and moves the button between up
 * and pressed, so it must run once per frame after those globals are refreshed. m_paint2 picks the
 * image for the current state and draws it with the active GUI's alpha. Only the release has to
 * fall inside the button for the event to fire.
 */
package com.galmelio.battleship;

/**
 * A button of a GUI. Pressed while the mouse is down on it; released on it, it reports itself to
 * the active GUI, which acts on the RELEASED event after its update pass.
 */
class bb_gui_Button extends bb_gui_GUIElement {
    String f_name = "";
    bb_graphics_Image f_image = null;
    bb_graphics_Image f_imageP = null;
    bb_graphics_Image f_imageD = null;
    int f_x = 0;
    int f_y = 0;
    int f_width = 0;
    int f_height = 0;
    boolean f_enabled = true;
    boolean f_isCheckBox = false;
    boolean f_checkBoxEnabled = false;
    /**
     * 0 up, 1 pressed, 2 disabled.
     */
    int f_state = 0;

    @Override
    public bb_gui_Button g_new() {
        super.g_new();
        return this;
    }

    @Override
    public void m_update() {
        // A disabled button ignores the mouse; only code that sets f_state can take it out of
        // state 2.
        if (this.f_state == 2) {
            return;
        }
        int t_mx = bb_globals.bb_globals_gCurrentMouseX;
        int t_my = bb_globals.bb_globals_gCurrentMouseY;
        // The bounds are inclusive on both sides: a button 40 wide at x 10 takes mouse x from 10
        // through 50, which is 41 pixels.
        boolean t_inside = t_mx >= this.f_x && t_mx <= this.f_x + this.f_width && t_my >= this.f_y && t_my <= this.f_y + this.f_height;
        if (bb_globals.bb_globals_gIsMousePressed) {
            // Sliding off while the mouse is held drops the button back to up, and sliding back on
            // presses it again. A press that starts outside and drags in also reaches pressed.
            this.f_state = t_inside ? 1 : 0;
        } else if (this.f_state == 1) {
            this.f_state = 0;
            // A release elsewhere only returns the button to up. If a later button fires in the
            // same pass, it overwrites f_activeButton.
            if (t_inside) {
                bb_globals.bb_globals_gActiveGUI.f_activeButton = this;
                bb_globals.bb_globals_gActiveGUI.f_event = "RELEASED";
            }
        }
    }

    @Override
    public void m_paint2() {
        bb_graphics_Image t_img = this.f_image;
        if (this.f_state == 1) {
            t_img = this.f_imageP;
        } else if (this.f_state == 2) {
            t_img = this.f_imageD;
        }
        // A state with no image draws nothing.
        if (t_img != null) {
            // The alpha is set and left in place for the draws that follow.
            bb_graphics.bb_graphics_SetAlpha(bb_globals.bb_globals_gActiveGUI.f_alpha);
            bb_graphics.bb_graphics_DrawImage(t_img, this.f_x, this.f_y, 0);
        }
    }
}
