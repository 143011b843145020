// Stand-in for the native class of the outside module behind bb_mutils, which this project does
// not have: it hands the address to the system's browser through xdg-open.
package com.galmelio.battleship;

class MUtils {
    /**
     * The window name ("_blank" or "_self") has no meaning for a desktop browser.
     */
    static void launchBrowser(String address, String windowName) {
        try {
            new ProcessBuilder("xdg-open", address).inheritIO().start();
        } catch (java.io.IOException e) {
            System.err.println("no browser for " + address + ": " + e.getMessage());
        }
    }
}
