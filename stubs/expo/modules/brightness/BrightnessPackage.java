// Stand-in for the Expo package BrightnessPackage (expo.modules.brightness); the Expo module itself is not rebuilt.
package expo.modules.brightness;

import org.unimodules.core.interfaces.Package;

public class BrightnessPackage implements Package {
}
