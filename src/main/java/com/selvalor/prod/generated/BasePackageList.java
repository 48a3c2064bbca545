/*
 * Supplies the Expo unimodule packages for the app: getPackageList creates new instances of eleven
 * packages on each call and returns them together in one fixed-size list.
 */
package com.selvalor.prod.generated;

import expo.modules.av.AVPackage;
import expo.modules.barcodescanner.BarCodeScannerPackage;
import expo.modules.brightness.BrightnessPackage;
import expo.modules.camera.CameraPackage;
import expo.modules.constants.ConstantsPackage;
import expo.modules.filesystem.FileSystemPackage;
import expo.modules.imageloader.ImageLoaderPackage;
import expo.modules.imagepicker.ImagePickerPackage;
import expo.modules.keepawake.KeepAwakePackage;
import expo.modules.permissions.PermissionsPackage;
import expo.modules.sensors.SensorsPackage;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
  public List<org.unimodules.core.interfaces.Package> getPackageList() {
    // Arrays.asList returns a list backed by the array, so add or remove on the result throws
    // UnsupportedOperationException; the explicit type argument makes the element type the Package
    // interface.
    return Arrays.<org.unimodules.core.interfaces.Package>asList(
        new AVPackage(),
        new BarCodeScannerPackage(),
        new CameraPackage(),
        new BrightnessPackage(),
        new FileSystemPackage(),
        new ImagePickerPackage(),
        new KeepAwakePackage(),
        new PermissionsPackage(),
        new SensorsPackage(),
        new ConstantsPackage(),
        new ImageLoaderPackage()
    );
  }
}
