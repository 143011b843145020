/*
 * Holds a list of GUI buttons, updates them once per frame, and turns a released button into a
 * change of the global game state or another action; it also draws the buttons. g_new must run
 * first, because it creates the element list that m_addButton fills and that m_update and m_paint2
 * walk in insertion order. m_update clears the active button and event before updating the
 * elements, so only a release recorded during that pass can trigger an action. Which buttons act
 * and which are drawn depends on bb_globals_gGameState: states 3 and 4 draw every element, and
 * state 10 draws only those with handle ID 4.
 */
package com.galmelio.battleship;

class bb_gui_GUI {

    bb_list_List5 f_elements = null;
    bb_gui_Button f_activeButton = null;
    String f_event = "";
    int f_activeHandleID = 0;
    boolean f_canHandleEvents = false;
    float f_alpha = 0.0f;

    /**
     * Initialises the object in place and returns it, so the call can be chained after
     * construction. The new GUI starts with an empty element list, no active button, an empty
     * event and event handling enabled.
     */
    public bb_gui_GUI g_new(float alpha, int handleID) {
        this.f_elements = new bb_list_List5().g_new();
        this.f_activeButton = null;
        this.f_event = "";
        this.f_activeHandleID = handleID;
        this.f_canHandleEvents = true;
        this.f_alpha = alpha;
        return this;
    }

    /**
     * Returns the object without setting any field, so f_elements stays null and g_new is still
     * needed before buttons are added or the GUI is updated.
     */
    public bb_gui_GUI g_new2() {
        return this;
    }

    /**
     * Copies all display data into the given button and appends it to the element list, so buttons
     * added later are updated and drawn after earlier ones.
     */
    public void m_addButton(bb_gui_Button button, int handleID, String name, bb_graphics_Image image, bb_graphics_Image imageP, bb_graphics_Image imageD, int x, int y, boolean enabled, boolean checkBox) {
        button.f_handleID = handleID;
        button.f_name = name;
        button.f_image = image;
        button.f_imageP = imageP;
        button.f_imageD = imageD;
        button.f_x = x;
        button.f_y = y;
        // size is taken from the pressed image
        button.f_width = imageP.m_Width();
        button.f_height = imageP.m_Height();
        button.f_enabled = enabled;
        button.f_isCheckBox = checkBox;
        button.f_checkBoxEnabled = false;
        // A disabled button is put into state 2, while an enabled button keeps whatever state it
        // already had.
        if (!enabled) {
            button.f_state = 2;
        }
        this.f_elements.m_AddLast5(button);
    }

    public void m_update() {
        // The branches below act only if these two fields are set again during the element
        // updates, so a frame with no button event does nothing.
        this.f_activeButton = null;
        this.f_event = "";
        bb_list_Enumerator3 objectEnumerator = this.f_elements.m_ObjectEnumerator();
        while (objectEnumerator.m_HasNext()) {            
            objectEnumerator.m_NextObject().m_update();
        }
        switch(bb_globals.bb_globals_gGameState){
            case 3:
                // ====================
                // ==== MAIN MENU  ====
                // ====================
                if (this.f_activeButton != null && this.f_event.compareTo("RELEASED") == 0) {
                    String buttonName = this.f_activeButton.f_name;
                    if (buttonName.compareTo("One Player") == 0) {
                        
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        bb_globals.bb_globals_gGameState = 4;
                        bb_globals.bb_globals_gRequestedGameState = 4;
                        bb_globals.bb_globals_gGameStateChangeTriggered = true;

                        // Menu position and scroll time are set together with the target state.
                        // One Player and Options move by one screen width (gResX) with scroll time
                        // 600, while Statistics and Credits move by two widths with scroll time
                        // 800.
                        bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                        }
                        bb_globals.bb_globals_gScrollTime = 600;
                    } else if (buttonName.compareTo("Options") == 0) {
                        bb_globals.bb_globals_gGameState = 5;
                        bb_globals.bb_globals_gRequestedGameState = 5;
                        bb_globals.bb_globals_gGameStateChangeTriggered = true;
                        bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX;
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        if (bb_globals.bb_globals_gSoundEnabled) {
                            bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                        }
                        bb_globals.bb_globals_gScrollTime = 600;
                    } else {
                        if (buttonName.compareTo("Statistics") == 0) {
                            // The current state stays 3 (main menu) while the requested state
                            // becomes 6, unlike One Player and Options, which set both values to
                            // the same number.
                            bb_globals.bb_globals_gGameState = 3;
                            bb_globals.bb_globals_gRequestedGameState = 6;
                            bb_globals.bb_globals_gGameStateChangeTriggered = true;
                            bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX * 2;
                            bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                            if (bb_globals.bb_globals_gSoundEnabled) {
                                bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                            }
                            bb_globals.bb_globals_gScrollTime = 800;
                        } else {
                            if (buttonName.compareTo("Credits") == 0) {
                                bb_globals.bb_globals_gGameState = 3;
                                bb_globals.bb_globals_gRequestedGameState = 7;
                                bb_globals.bb_globals_gGameStateChangeTriggered = true;
                                bb_globals.bb_globals_gCurrentMenuPos = bb_globals.bb_globals_gResX * 2;
                                bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                                if (bb_globals.bb_globals_gSoundEnabled) {
                                    bb_audio.bb_audio_PlaySound(bb_globals.bb_globals_gSounds.m_Get(1), 0, 0);
                                }
                                bb_globals.bb_globals_gScrollTime = 800;
                            } else {
                                if (buttonName.compareTo("Other") == 0) {
                                    bb_mutils.bb_mutils_LaunchBrowser("https://play.google.com/store/apps/developer?id=ExampleDeveloper", true);
                                } else if (buttonName.compareTo("Sound") == 0) {
                                }
                            }

                        }
                    }
                }
                break;
            case 4:
            // ===================================================
            // ==== SCREEN: START NEW GAME ====
            // ===================================================
                if (this.f_activeButton != null && this.f_event.compareTo("RELEASED") == 0) {
                    if (this.f_activeButton.f_name.compareTo("Start Game") == 0) {
                        // ======================
                        // ==== START NEW GAME ====
                        // ======================
                        bb_globals.bb_globals_gGameMenuStartTime = bb_app.bb_app_Millisecs();
                        bb_globals.bb_globals_gGameState = 8;
                        bb_globals.bb_globals_gRequestedGameState = 8;
                        // Starting a game from this screen always clears two-player mode.
                        bb_globals.bb_globals_gTwoPlayerMode=false;
                    }
                }
                break;
            case 10:
                // ========================
                // ==== GUI IN GAME ====
                // ========================
                if (this.f_activeButton != null && this.f_event.compareTo("RELEASED") == 0) {
                    if (this.f_activeButton.f_name.compareTo("End Turn") == 0){
                        // hand the turn over to the AI
                        if(!bb_globals.bb_globals_gAIActive) {
                            bb_globals.bb_globals_gAIActive = true;
                        }   
                    }
                }
                break;
        }
    }

    public void m_paint2() {
        // States other than 3, 4 and 10 draw nothing, although m_update still updates every
        // element in any state.
        switch(bb_globals.bb_globals_gGameState) {
            case 3:
                // **** Hauptmenü
                bb_list_Enumerator3 objectEnumerator = this.f_elements.m_ObjectEnumerator();
                while(objectEnumerator.m_HasNext()) {
                    objectEnumerator.m_NextObject().m_paint2();
                }
                break;
            case 4:
                // **** GUI IM SPIELMENÜ ZEICHNEN ****
                objectEnumerator = this.f_elements.m_ObjectEnumerator();
                while(objectEnumerator.m_HasNext()) {                    
                    objectEnumerator.m_NextObject().m_paint2();
                }
                break;
            case 10:
                // paint only ingame gui elements
                objectEnumerator = this.f_elements.m_ObjectEnumerator();
                while(objectEnumerator.m_HasNext()) {                    
                    bb_gui_GUIElement guiElement = objectEnumerator.m_NextObject();
                    // Handle ID 4 selects the elements drawn during play; elements added with any
                    // other ID are hidden in state 10, but m_update still updates them.
                    if(guiElement.f_handleID == 4){
                        guiElement.m_paint2();
                    }
                }
                break;
        }
    }
}
