/*
 * Stand-in for autoimageslider's SliderAnimations (com.github.smarteist:autoimageslider), which the registry
 * here does not serve. Only the constant the app uses: the plain sliding page change.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
