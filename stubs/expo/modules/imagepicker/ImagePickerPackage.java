// Stand-in for the Expo package ImagePickerPackage (expo.modules.imagepicker); the Expo module itself is not rebuilt.
package expo.modules.imagepicker;

import org.unimodules.core.interfaces.Package;

public class ImagePickerPackage implements Package {
}
