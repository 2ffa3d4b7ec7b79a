/*
 * Stand-in for the ray menu library's listener: told when the menu is touched.
 */
package com.capricorn;

public interface g {
    void a();
}
