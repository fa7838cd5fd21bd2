/*
 * Stand-in for autoimageslider's IndicatorAnimationType (com.github.smarteist:autoimageslider), which the
 * registry here does not serve. Only the constant the app uses.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
