// Stand-in for the Expo package PermissionsPackage (expo.modules.permissions); the Expo module itself is not rebuilt.
package expo.modules.permissions;

import org.unimodules.core.interfaces.Package;

public class PermissionsPackage implements Package {
}
