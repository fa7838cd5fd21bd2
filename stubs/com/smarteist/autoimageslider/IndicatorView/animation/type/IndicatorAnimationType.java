/*
 * Stand-in for autoimageslider's IndicatorAnimationType (com.github.smarteist:autoimageslider), which no
 * Maven repository of the build serves. Only the constant the app uses.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
