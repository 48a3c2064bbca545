// Stand-in for the Expo package AVPackage (expo.modules.av); the Expo module itself is not rebuilt.
package expo.modules.av;

import org.unimodules.core.interfaces.Package;

public class AVPackage implements Package {
}
