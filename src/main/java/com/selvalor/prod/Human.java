/*
 * Declares the two actions Person implements and ProxyExecute calls.
 */
package com.selvalor.prod;

interface Human {
    void talk();
    void walk();
}
