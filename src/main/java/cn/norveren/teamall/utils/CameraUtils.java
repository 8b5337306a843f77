package cn.norveren.teamall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraUtils {

	/** Check if this device has a camera */
	public static boolean checkCameraHardware(Context context) {
		// True only when the package manager reports the camera feature and at least one camera is
		// enumerated.
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			// this device has a camera
			return Camera.getNumberOfCameras() > 0;
		} else {
			// no camera on this device
			return false;
		}
	}

	/** A safe way to get an instance of the Camera object. */
	public static Camera getCameraInstance(Context context, int camera_No) {
		// Null when there is no camera or open throws, e.g. the camera is held elsewhere; callers
		// must null-check and release it.
		Camera c = null;
		try {
			if (checkCameraHardware(context)) {
				c = Camera.open(camera_No); // attempt to get a Camera instance
			}
		} catch (Exception e) {
			// Camera is not available (in use or does not exist)
		}
		return c; // returns null if camera is unavailable
	}
}
