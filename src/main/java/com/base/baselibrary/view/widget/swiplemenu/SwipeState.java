/*
 * Three states of a swipe menu: left open, right open, closed.
 */
package com.base.baselibrary.view.widget.swiplemenu;

public enum  SwipeState {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
