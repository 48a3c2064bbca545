// Stand-in for the Expo package ImageLoaderPackage (expo.modules.imageloader); the Expo module itself is not rebuilt.
package expo.modules.imageloader;

import org.unimodules.core.interfaces.Package;

public class ImageLoaderPackage implements Package {
}
