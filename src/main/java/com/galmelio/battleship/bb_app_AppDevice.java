/*
 * g_new must run first: it builds the devices and hands each to its module's setter, and the app's
 * drawing, input and audio calls then reach them through those module globals. Run does all window
 * work later on the event thread. There the mouse and key listeners feed the input device between
 * frames, and each timer tick calls Step and then repaints the panel from the graphics canvas. A
 * failure in creation, in a frame or while closing always ends in Die.
 */
package com.galmelio.battleship;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The app device on the JDK's desktop: installs the graphics, input and audio devices, reads the
 * media and the saved state, and runs the app in a 320x480 window, one update and one render a
 * frame at the update rate. All of it runs on the AWT event thread, the listeners included.
 */
class bb_app_AppDevice {
    bb_app_App f_app = null;
    gxtkGraphics f_graphics = null;
    gxtkInput f_input = null;
    gxtkAudio f_audio = null;
    /**
     * The origin of MilliSecs, taken when the device is constructed, so the clock starts near
     * zero.
     */
    long f_startNanos = System.nanoTime();
    /**
     * Frames per second, 0 until SetUpdateRate is called. Run divides 1000 by it to get the timer
     * delay.
     */
    int f_updateRate = 0;
    /**
     * Set inside Run on the event thread, so it is null before the window exists.
     */
    JPanel f_view = null;

    /**
     * Must run before anything draws, reads input or plays audio, because the module setters are
     * what make these devices reachable through bb_graphics, bb_input and bb_audio.
     */
    public bb_app_AppDevice g_new(bb_app_App app) {
        this.f_app = app;
        this.f_graphics = new gxtkGraphics(320, 480);
        this.f_input = new gxtkInput();
        this.f_audio = new gxtkAudio();
        bb_graphics.bb_graphics_SetGraphicsDevice(this.f_graphics);
        bb_input.bb_input_SetInputDevice(this.f_input);
        bb_audio.bb_audio_SetAudioDevice(this.f_audio);
        return this;
    }

    /**
     * The UTF-8 text of a media file, "" where it is missing.
     */
    String LoadString(String path) {
        // Media are read from the class path, so the path is relative to its root. A read error
        // also gives "", which can't be told apart from a missing file.
        try (InputStream in = bb_app_AppDevice.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * One file in the user's home directory holds the whole state, and each save replaces it.
     */
    static Path StatePath() {
        return Paths.get(System.getProperty("user.home"), ".galmelio-battleship-state.txt");
    }

    /**
     * The saved state, "" where none was saved.
     */
    String LoadState() {
        // Any failure, not only a missing file, reads as no saved state.
        try {
            return new String(Files.readAllBytes(StatePath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns 0 on success and -1 when the write fails. The text is written as UTF-8, matching
     * LoadState.
     */
    int SaveState(String state) {
        try {
            // With no options, Files.write creates the file or truncates it first, so a shorter
            // state leaves no old tail behind.
            Files.write(StatePath(), state.getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    int SetUpdateRate(int hertz) {
        this.f_updateRate = hertz;
        return 0;
    }

    /**
     * Measured from the monotonic nanosecond clock. The cast to int wraps after 2^31 ms, about
     * 24.8 days.
     */
    int MilliSecs() {
        return (int) ((System.nanoTime() - this.f_startNanos) / 1000000L);
    }

    /**
     * One frame, as the window's timer runs it: the update, then the render with the drawing state
     * reset.
     */
    void Step() {
        this.f_app.m_OnUpdate();
        // Runs right after the update and before the render, ahead of the listeners delivering the
        // next frame's events.
        this.f_input.EndUpdate();
        this.f_graphics.Reset();
        this.f_app.m_OnRender();
    }

    /**
     * Ends the program: normally for the quit error (an empty message), else with the failure
     * printed and a non-zero status.
     */
    static void Die(Throwable failure) {
        if (failure instanceof bb_std_lang.ErrorException && failure.getMessage().isEmpty()) {
            System.exit(0);
        }
        // Every other throwable, including an ErrorException that carries text, prints its trace
        // and exits with 1.
        failure.printStackTrace();
        System.exit(1);
    }

    /**
     * Opens the window, creates the app once, then steps it at the update rate. Closing the
     * window suspends the app and ends the program.
     */
    void Run() {
        // invokeLater returns at once, so Run doesn't wait for the window; everything below runs
        // on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            try {
                JFrame frame = new JFrame("Battleships");
                f_view = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        g.drawImage(f_graphics.canvas, 0, 0, null);
                    }
                };
                // The frame is packed to this size and can't be resized, so panel pixels match
                // canvas pixels and mouse coordinates need no scaling.
                f_view.setPreferredSize(new Dimension(f_graphics.Width(), f_graphics.Height()));
                MouseAdapter mouse = new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        // The position is updated before the button change, so the press is seen
                        // at the point where it happened.
                        f_input.OnMouseMove(e.getX(), e.getY());
                        // Only the left button is passed on, as key 384; other buttons only move
                        // the pointer.
                        if (e.getButton() == MouseEvent.BUTTON1) {
                            f_input.OnKeyDown(384);
                        }
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                        f_input.OnMouseMove(e.getX(), e.getY());
                        if (e.getButton() == MouseEvent.BUTTON1) {
                            f_input.OnKeyUp(384);
                        }
                    }

                    @Override
                    public void mouseMoved(MouseEvent e) {
                        f_input.OnMouseMove(e.getX(), e.getY());
                    }

                    // Motion with a button held arrives as drags rather than moves, so both must
                    // report the position.
                    @Override
                    public void mouseDragged(MouseEvent e) {
                        f_input.OnMouseMove(e.getX(), e.getY());
                    }
                };
                // One adapter serves both registrations; addMouseListener alone would not deliver
                // moves or drags.
                f_view.addMouseListener(mouse);
                f_view.addMouseMotionListener(mouse);
                // Keys are heard on the frame, so they arrive only while it has keyboard focus.
                // AWT key codes pass straight to the input device.
                frame.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        f_input.OnKeyDown(e.getKeyCode());
                    }

                    @Override
                    public void keyReleased(KeyEvent e) {
                        f_input.OnKeyUp(e.getKeyCode());
                    }
                });
                frame.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        try {
                            // The app gets its suspend call before the process ends. The exit has
                            // to happen here because of the close operation set below.
                            f_app.m_OnSuspend();
                            System.exit(0);
                        } catch (Throwable failure) {
                            Die(failure);
                        }
                    }
                });
                // Closing is left to the listener above, so the window stays open until OnSuspend
                // has run and exit is called.
                frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                frame.setResizable(false);
                frame.add(f_view);
                frame.pack();
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
                // Called after the window is visible and before the timer exists, so no frame runs
                // before OnCreate, and OnCreate may still set the update rate.
                f_app.m_OnCreate();
                // The delay is whole milliseconds: at 60 hertz, 1000/60 gives 16 ms, about 62.5
                // frames a second. The timer fires on the event thread, so a frame never overlaps
                // a listener.
                Timer timer = new Timer(1000 / f_updateRate, e -> {
                    try {
                        Step();
                        // repaint only queues a paint, which runs later on the same thread after
                        // this frame's render has finished the canvas.
                        f_view.repaint();
                    } catch (Throwable failure) {
                        Die(failure);
                    }
                });
                timer.start();
            } catch (Throwable failure) {
                Die(failure);
            }
        });
    }
}
