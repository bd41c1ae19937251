/*
 * Holds a static, parameterless init hook that does no work.
 */
package org.godotengine.godot;

class GodotMGD {

    public static void init() {
    }
}
