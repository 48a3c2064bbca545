// Stand-in for the unimodules core's Package type, which each Expo package implements; the Expo
// modules themselves are not rebuilt.
package org.unimodules.core.interfaces;

public interface Package {
}
