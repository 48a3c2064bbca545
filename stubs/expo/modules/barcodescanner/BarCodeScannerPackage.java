// Stand-in for the Expo package BarCodeScannerPackage (expo.modules.barcodescanner); the Expo module itself is not rebuilt.
package expo.modules.barcodescanner;

import org.unimodules.core.interfaces.Package;

public class BarCodeScannerPackage implements Package {
}
