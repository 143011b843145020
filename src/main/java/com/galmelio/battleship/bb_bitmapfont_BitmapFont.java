/*
 * Parses a font description into a map from character code to glyph, then draws text by moving a
 * pen along each line by each glyph's advance. g_new2 must run before any measuring or drawing.
 * Measuring and alignment both use m_GetLineWidth, so centred and right-aligned text uses the same
 * widths that measuring reports. Glyph images are requested through m_LoadCharImage at draw time,
 * not while the description is parsed.
 */
package com.galmelio.battleship;

import java.util.HashMap;

/**
 * A bitmap font read from its description: a line "height N", then one line a character,
 * "code offsetX offsetY width height advance image" (image "-" for none, else a file beside
 * the description). Lines starting with # are comments.
 */
class bb_bitmapfont_BitmapFont implements bb_fontinterface_Font {
    /**
     * Keyed by the number in a line's first field. A later line with the same code replaces the
     * earlier glyph.
     */
    HashMap<Integer, bb_bitmapchar_BitMapChar> f_chars = new HashMap<Integer, bb_bitmapchar_BitMapChar>();
    /**
     * The step between lines when drawing multi-line text; it stays 0 if the description has no
     * height line.
     */
    int f_height = 0;

    public bb_bitmapfont_BitmapFont g_new2(String t_path) {
        // Keeps the path up to and including its last slash, so image names resolve beside the
        // description. With no slash, lastIndexOf gives -1 and names resolve at the media root.
        String t_folder = t_path.substring(0, t_path.lastIndexOf('/') + 1);
        for (String t_line : bb_std_lang.split(bb_app.bb_app_LoadString(t_path), "\n")) {
            // Trimming first stops leading spaces from producing an empty first field. A blank
            // line then splits to a single empty field and is skipped.
            String[] t_fields = t_line.trim().split("\\s+");
            if (t_fields[0].isEmpty() || t_fields[0].startsWith("#")) {
                continue;
            }
            if (t_fields[0].compareTo("height") == 0) {
                this.f_height = Integer.parseInt(t_fields[1]);
                continue;
            }
            // Any other first field must be a decimal code followed by six fields, or parsing
            // throws and the whole load fails. For example, "65 0 0 8 12 9 A.png" gives glyph 65
            // an advance of 9 and the image A.png beside the description.
            bb_bitmapchar_BitMapChar t_char = new bb_bitmapchar_BitMapChar().g_new();
            t_char.f_drawingMetrics.f_drawingOffset.f_x = Float.parseFloat(t_fields[1]);
            t_char.f_drawingMetrics.f_drawingOffset.f_y = Float.parseFloat(t_fields[2]);
            t_char.f_drawingMetrics.f_drawingSize.f_x = Float.parseFloat(t_fields[3]);
            t_char.f_drawingMetrics.f_drawingSize.f_y = Float.parseFloat(t_fields[4]);
            t_char.f_drawingMetrics.f_drawingWidth = Float.parseFloat(t_fields[5]);
            if (t_fields[6].compareTo("-") != 0) {
                t_char.m_SetImageResourceName(t_folder + t_fields[6]);
            }
            this.f_chars.put(Integer.parseInt(t_fields[0]), t_char);
        }
        return this;
    }

    public int m_GetFontHeight() {
        return this.f_height;
    }

    float m_GetLineWidth(String t_line) {
        float t_width = 0.0f;
        for (int t_i = 0; t_i < t_line.length(); t_i++) {
            // A character without a glyph adds nothing, which matches m_DrawText skipping it.
            bb_bitmapchar_BitMapChar t_char = this.f_chars.get((int) t_line.charAt(t_i));
            if (t_char != null) {
                t_width += t_char.f_drawingMetrics.f_drawingWidth;
            }
        }
        return t_width;
    }

    /**
     * The width of the widest line.
     */
    public float m_GetTxtWidth2(String t_text) {
        float t_width = 0.0f;
        for (String t_line : bb_std_lang.split(t_text, "\n")) {
            // Each line is measured on its own: with advances of 5, "ab\nabcd" gives 20, not 30.
            t_width = Math.max(t_width, m_GetLineWidth(t_line));
        }
        return t_width;
    }

    /**
     * Align 1 puts x at the left edge of each line, 2 at its centre, 3 at its right edge; y is the
     * top of the first line. A character the font lacks is skipped.
     */
    public int m_DrawText(String t_text, float t_x, float t_y, int t_align) {
        for (String t_line : bb_std_lang.split(t_text, "\n")) {
            float t_cx = t_x;
            if (t_align == 2) {
                t_cx = t_x - m_GetLineWidth(t_line) / 2.0f;
            } else if (t_align == 3) {
                t_cx = t_x - m_GetLineWidth(t_line);
            }
            for (int t_i = 0; t_i < t_line.length(); t_i++) {
                bb_bitmapchar_BitMapChar t_char = this.f_chars.get((int) t_line.charAt(t_i));
                if (t_char == null) {
                    continue;
                }
                t_char.m_LoadCharImage();
                // A glyph whose image field was "-" draws nothing and only moves the pen, as a
                // space does.
                if (t_char.f_image != null) {
                    bb_graphics.bb_graphics_DrawImage(t_char.f_image, t_cx, t_y, 0);
                }
                t_cx += t_char.f_drawingMetrics.f_drawingWidth;
            }
            // Each line drops by the font height, whatever the heights of its glyphs.
            t_y += this.f_height;
        }
        return 0;
    }

    public int m_DrawText2(String t_text, float t_x, float t_y) {
        return m_DrawText(t_text, t_x, t_y, 1);
    }
}
