// Stand-in for the Expo package CameraPackage (expo.modules.camera); the Expo module itself is not rebuilt.
package expo.modules.camera;

import org.unimodules.core.interfaces.Package;

public class CameraPackage implements Package {
}
