// Stand-in for the unimodules React adapter's ReactModuleRegistryProvider: holds the Expo packages
// that the app lists.
package org.unimodules.adapters.react;

import org.unimodules.core.interfaces.Package;
import org.unimodules.core.interfaces.SingletonModule;

import java.util.List;

public class ReactModuleRegistryProvider {
    private final List<Package> packages;

    public ReactModuleRegistryProvider(List<Package> packages, List<SingletonModule> singletonModules) {
        this.packages = packages;
    }

    public List<Package> getPackages() {
        return packages;
    }
}
