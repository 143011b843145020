/*
 * A static front end that forwards string loading, state saving, update rate and time queries to
 * the one bb_app_device. bb_app_App.g_new sets that field and bbInit sets it to null, so each
 * method needs an app created after the last init.
 */
package com.galmelio.battleship;

class bb_app {
    static bb_app_AppDevice bb_app_device;

    public static String bb_app_LoadString(String t_path) {
        return bb_app_device.LoadString(t_path);
    }

    public static String bb_app_LoadState() {
        return bb_app_device.LoadState();
    }

    public static int bb_app_SaveState(String t_state) {
        return bb_app_device.SaveState(t_state);
    }

    public static int bb_app_SetUpdateRate(int t_hertz) {
        return bb_app_device.SetUpdateRate(t_hertz);
    }

    /**
     * Returns device time in milliseconds, which m_OnRender uses for loop timing.
     */
    public static int bb_app_Millisecs() {
        return bb_app_device.MilliSecs();
    }
}
