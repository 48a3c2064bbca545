// Stand-in for the unimodules core's SingletonModule type (the second list a registry provider takes).
package org.unimodules.core.interfaces;

public interface SingletonModule {
}
