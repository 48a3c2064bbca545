// Stand-in for the Expo package ConstantsPackage (expo.modules.constants); the Expo module itself is not rebuilt.
package expo.modules.constants;

import org.unimodules.core.interfaces.Package;

public class ConstantsPackage implements Package {
}
