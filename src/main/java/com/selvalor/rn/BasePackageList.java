/*
 * Supplies the module packages that the app registers with the unimodules core, with a new
 * instance of each of the eleven packages on every call.
 */
package com.selvalor.rn;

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

import org.unimodules.core.interfaces.Package;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
    public List<Package> getPackageList() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // entries throws UnsupportedOperationException; the explicit type argument makes the
        // element type Package rather than a narrower common supertype.
        return Arrays.<Package> asList(
                new AVPackage(),
                new BarCodeScannerPackage(),
                new BrightnessPackage(),
                new CameraPackage(),
                new ConstantsPackage(),
                new FileSystemPackage(),
                new ImageLoaderPackage(),
                new ImagePickerPackage(),
                new KeepAwakePackage(),
                new PermissionsPackage(),
                new SensorsPackage()
                );
    }
}
