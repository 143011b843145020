/*
 * Returns the loaded image itself, or a copy tinted by a colour and cached under that colour.
 */
package com.galmelio.battleship;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.HashMap;

/**
 * A loaded picture in device memory, with its tinted copies made as SetColor asks for them.
 */
class gxtkSurface {
    BufferedImage image;
    HashMap<Integer, BufferedImage> tinted = new HashMap<Integer, BufferedImage>();

    gxtkSurface(BufferedImage image) {
        this.image = image;
    }

    int Width() {
        return image.getWidth();
    }

    int Height() {
        return image.getHeight();
    }

    /**
     * The picture with each colour channel multiplied by r, g, b (0..255); white is the picture
     * itself.
     */
    BufferedImage Tinted(int r, int g, int b) {
        // Packs the colour into a single int key; for example 255,128,0 gives 0xff8000.
        int rgb = (r << 16) | (g << 8) | b;
        if (rgb == 0xffffff) {
            return image;
        }
        BufferedImage img = tinted.get(rgb);
        if (img == null) {
            // Scale factors for red, green and blue, with 1.0 for alpha so transparency is kept;
            // all offsets are zero.
            float[] scales = {r / 255.0f, g / 255.0f, b / 255.0f, 1.0f};
            img = new RescaleOp(scales, new float[4], null).filter(image, null);
            // Each distinct colour keeps its copy for as long as the surface lives.
            tinted.put(rgb, img);
        }
        return img;
    }
}
