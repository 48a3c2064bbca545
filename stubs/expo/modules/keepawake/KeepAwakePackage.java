// Stand-in for the Expo package KeepAwakePackage (expo.modules.keepawake); the Expo module itself is not rebuilt.
package expo.modules.keepawake;

import org.unimodules.core.interfaces.Package;

public class KeepAwakePackage implements Package {
}
