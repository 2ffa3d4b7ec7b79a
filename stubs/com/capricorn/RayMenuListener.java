/*
 * Stand-in for the ray menu library's listener: told when the menu is touched.
 */
package com.capricorn;

public interface RayMenuListener {
    void onRayMenuTouch();
}
