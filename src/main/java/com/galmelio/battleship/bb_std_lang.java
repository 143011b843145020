/*
 * Gives the translated code static helpers over Java arrays and strings, and the exception that
 * error throws to unwind the running program.
 */
package com.galmelio.battleship;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * The language runtime that the translated code calls: array helpers, string split, the degree
 * factors and the error that ends the running program.
 */
class bb_std_lang {
    /**
     * Degrees to radians, pi/180; R2D below is its inverse, 180/pi.
     */
    static final float D2R = 0.017453292f;
    static final float R2D = 57.29578f;

    /**
     * Thrown by error; an empty message means the program quits normally.
     */
    static class ErrorException extends RuntimeException {
        ErrorException(String msg) {
            super(msg);
        }
    }

    public static int arrayLength(int[] arr) {
        return arr.length;
    }

    public static int arrayLength(Object[] arr) {
        return arr.length;
    }

    public static int[] sliceArray(int[] arr, int from) {
        return Arrays.copyOfRange(arr, from, arr.length);
    }

    public static int[] resizeArray(int[] arr, int length) {
        return Arrays.copyOf(arr, length);
    }

    /**
     * Splits on the literal separator and keeps empty fields, so "1,,2," gives four fields.
     */
    public static String[] split(String str, String sep) {
        // Pattern.quote makes characters such as '.' or '|' match literally.
        return str.split(Pattern.quote(sep), -1);
    }

    public static int error(String msg) {
        // Never returns normally; the int return type only lets the call stand where a value is
        // expected.
        throw new ErrorException(msg);
    }
}
