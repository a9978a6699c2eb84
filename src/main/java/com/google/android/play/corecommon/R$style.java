/*
 * Holds one integer resource id for a transparent theme style, and the private constructor
 * prevents instances.
 */
package com.google.android.play.corecommon;

public final class R$style {
    public static final int Theme_PlayCore_Transparent = 2131886702;

    private R$style() {
    }
}
