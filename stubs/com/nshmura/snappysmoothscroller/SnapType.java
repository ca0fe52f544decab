package com.nshmura.snappysmoothscroller;

/** Stand-in for SnappySmoothScroller's snap positions (the library is not served here). */
public enum SnapType {
    START, END, CENTER
}
