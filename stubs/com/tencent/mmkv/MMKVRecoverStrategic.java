// Stand-in for MMKV's MMKVRecoverStrategic: only the type is used (as an EnumMap key).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
}
