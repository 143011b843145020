/*
 * Opens an address through MUtils, in a new window when asked or else the current one, and always
 * returns 0.
 */
package com.galmelio.battleship;

class bb_mutils {
    public static int bb_mutils_LaunchBrowser(String address, boolean openNewWindow) {
        String windowName = "_self";
        if (openNewWindow) {
            windowName = "_blank";
        }
        MUtils.launchBrowser(address, windowName);
        return 0;
    }
}
