/*
 * Keeps a down state and a hit counter per key in 512-slot arrays; the event methods ignore codes
 * outside 0..511.
 */
package com.galmelio.battleship;

/**
 * The input device. The window's listeners feed it; key codes are the game's (Escape 27, the
 * left mouse button is touch 0 = 384). Hits count the presses since the last update.
 */
class gxtkInput {
    int[] keyStates = new int[512];
    int[] keyHits = new int[512];
    float mouseX;
    float mouseY;

    void OnKeyDown(int key) {
        // Counts a hit only on the change from up to down, so repeated downs add nothing until an
        // up comes between them.
        if (key >= 0 && key < 512 && keyStates[key] == 0) {
            keyStates[key] = 1;
            keyHits[key]++;
        }
    }

    void OnKeyUp(int key) {
        if (key >= 0 && key < 512) {
            keyStates[key] = 0;
        }
    }

    void OnMouseMove(float x, float y) {
        mouseX = x;
        mouseY = y;
    }

    /**
     * Called after each update, so every update sees the hits since the one before.
     */
    void EndUpdate() {
        java.util.Arrays.fill(keyHits, 0);
    }

    float MouseX() {
        return mouseX;
    }

    float MouseY() {
        return mouseY;
    }

    int KeyHit(int key) {
        // KeyHit and KeyDown do no range check, so a code outside 0..511 throws.
        return keyHits[key];
    }

    int KeyDown(int key) {
        return keyStates[key];
    }
}
