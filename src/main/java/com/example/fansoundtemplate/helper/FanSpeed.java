/*
 * The fan's four states: off, then slow, medium and fast.
 */
package com.example.fansoundtemplate.helper;

public enum FanSpeed {
    OFF, SLOW, MEDIUM, FAST
}
