// Stand-in for Adjust's LogLevel: the two levels the app picks from.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE,
    SUPRESS
}
