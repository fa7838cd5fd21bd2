/*
 * Stand-in for autoimageslider's SliderAnimations (com.github.smarteist:autoimageslider), which no Maven repository
 * of the build serves. Only the constant the app uses: the plain sliding page change.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
