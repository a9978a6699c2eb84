// Stand-in for MMKV's MMKVLogLevel: the level the app passes.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo
}
