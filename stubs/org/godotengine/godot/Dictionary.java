// Stand-in for the Godot 3 engine's Dictionary: the map that crosses between scripts and Java.
package org.godotengine.godot;

import java.util.HashMap;

public class Dictionary extends HashMap<String, Object> {
}
