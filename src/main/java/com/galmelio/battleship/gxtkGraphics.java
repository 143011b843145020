/*
 * Keeps the drawing state in fields and applies it to the Graphics2D only at draw time.
 * DrawSurface combines the current matrix with a translation to x,y, sets a SRC_OVER composite at
 * the current alpha, and draws the surface tinted by the current colour. SetScissor and Cls reset
 * the Graphics2D transform to identity, so clipping and clearing work in device pixels while
 * images follow the matrix. PushMatrix and PopMatrix bracket matrix changes so that they can be
 * undone.
 */
package com.galmelio.battleship;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

/**
 * The graphics device: draws into an off-screen Java2D image that the window shows, with the
 * drawing state of the module (colour, alpha, matrix and its stack, scissor).
 */
class gxtkGraphics {
    BufferedImage canvas;
    Graphics2D gc;
    int red = 255;
    int green = 255;
    int blue = 255;
    float alpha = 1.0f;
    AffineTransform matrix = new AffineTransform();
    ArrayDeque<AffineTransform> matrixStack = new ArrayDeque<AffineTransform>();
    Rectangle scissor;

    gxtkGraphics(int width, int height) {
        // TYPE_INT_RGB has no alpha channel, so the canvas is always opaque.
        canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        gc = canvas.createGraphics();
        Reset();
    }

    int Width() {
        return canvas.getWidth();
    }

    int Height() {
        return canvas.getHeight();
    }

    /**
     * The state each frame starts with: white, opaque, no transform, the whole canvas.
     */
    void Reset() {
        SetColor(255, 255, 255);
        SetAlpha(1.0f);
        matrix = new AffineTransform();
        // Any pushes left unbalanced from the previous frame are dropped here.
        matrixStack.clear();
        SetScissor(0, 0, Width(), Height());
    }

    gxtkSurface LoadSurface(String path) {
        try (InputStream in = gxtkGraphics.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            BufferedImage read = ImageIO.read(in);
            if (read == null) {
                return null;
            }
            // Redrawn into an ARGB image, so every loaded picture has the same pixel layout with
            // alpha, whatever the file held.
            BufferedImage img = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
            img.createGraphics().drawImage(read, 0, 0, null);
            return new gxtkSurface(img);
        } catch (Exception e) {
            return null;
        }
    }

    void SetColor(int r, int g, int b) {
        red = r;
        green = g;
        blue = b;
    }

    // bb_ship_Ship.m_paint reaches alpha 3.0 for a destroyed ship, which Java2D's composite refuses.
    void SetAlpha(float a) {
        alpha = Math.max(0.0f, Math.min(1.0f, a));
    }

    /**
     * In device pixels, whatever the matrix.
     */
    void SetScissor(int x, int y, int w, int h) {
        scissor = new Rectangle(x, y, w, h);
        // The clip is set under an identity transform, so it lies in device space; each draw sets
        // its own transform afterwards.
        gc.setTransform(new AffineTransform());
        gc.setClip(scissor);
    }

    void Cls(int r, int g, int b) {
        gc.setTransform(new AffineTransform());
        // Src replaces pixels instead of blending them, so a clear ignores the current alpha and
        // fills only the scissor rectangle.
        gc.setComposite(AlphaComposite.Src);
        gc.setColor(new Color(r, g, b));
        gc.fill(scissor);
    }

    void PushMatrix() {
        // Saves a copy, so later changes to matrix leave the saved one intact.
        matrixStack.push(new AffineTransform(matrix));
    }

    void PopMatrix() {
        // Each PopMatrix needs an earlier PushMatrix, because pop on an empty ArrayDeque throws
        // NoSuchElementException.
        matrix = matrixStack.pop();
    }

    /**
     * Draws the source rectangle of the surface with its top-left at x,y under the matrix.
     */
    void DrawSurface(gxtkSurface surface, float x, float y, int srcx, int srcy, int w, int h) {
        AffineTransform at = new AffineTransform(matrix);
        at.translate(x, y);
        gc.setTransform(at);
        gc.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        // The source rectangle srcx,srcy,w,h maps one to one onto 0,0,w,h in the translated space,
        // so any scaling comes only from the matrix.
        gc.drawImage(surface.Tinted(red, green, blue), 0, 0, w, h, srcx, srcy, srcx + w, srcy + h, null);
    }
}
