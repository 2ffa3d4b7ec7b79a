package com.mineto.adwindow;

/**
 * Holds a string that the code hides; it is left without text here.
 */
public class a_2 {
    public static String c = "";
}
