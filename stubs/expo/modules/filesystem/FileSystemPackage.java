// Stand-in for the Expo package FileSystemPackage (expo.modules.filesystem); the Expo module itself is not rebuilt.
package expo.modules.filesystem;

import org.unimodules.core.interfaces.Package;

public class FileSystemPackage implements Package {
}
