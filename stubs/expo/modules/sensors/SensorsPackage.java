// Stand-in for the Expo package SensorsPackage (expo.modules.sensors); the Expo module itself is not rebuilt.
package expo.modules.sensors;

import org.unimodules.core.interfaces.Package;

public class SensorsPackage implements Package {
}
