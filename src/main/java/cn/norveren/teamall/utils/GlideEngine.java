/*
 * Keeps one ImageEngine object for PictureSelector. createGlideEngine makes it on the first call
 * and returns the same object after that.
 */
package cn.norveren.teamall.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector. The picker used here asks the engine for nothing
 * (it hands over to the system's camera and document picker), so this has no loading of its own.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Lives for the rest of the process once made.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
