/*
 * The base application: its constructor creates the bb_app_AppDevice and passes it this object.
 * Every callback does nothing and returns 0, so a subclass overrides only the ones it needs.
 */
package com.galmelio.battleship;

class bb_app_App {
    public bb_app_App g_new() {
        // Each new app replaces the static device, so only the most recently created app is
        // attached to it.
        bb_app.bb_app_device = (new bb_app_AppDevice()).g_new(this);
        return this;
    }

    public int m_OnCreate() {
        return 0;
    }

    public int m_OnUpdate() {
        return 0;
    }

    public int m_OnSuspend() {
        return 0;
    }

    public int m_OnResume() {
        return 0;
    }

    public int m_OnRender() {
        return 0;
    }

    public int m_OnLoading() {
        return 0;
    }
}
