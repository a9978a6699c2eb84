// Stand-in for Google Mobile Ads' MediaContent: no members are used.
package com.google.android.gms.ads;

public interface MediaContent {
}
