/*
 * Supplies a distinct FileProvider class for sharing bug report files.
 */
package org.godotengine.godot;

import androidx.core.content.FileProvider;

public class BugreportsFileProvider extends FileProvider {
}
