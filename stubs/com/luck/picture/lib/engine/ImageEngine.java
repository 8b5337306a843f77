/*
 * Stand-in for com.luck.picture.lib.engine.ImageEngine (PictureSelector): the app hands its
 * image loader to the picker with this type. The stand-in picker shows no images of its own (it
 * hands over to the system's camera and document picker), so it asks the engine for nothing.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
