// Stand-in for the ad SDK's AdSize (an ad service is not rebuilt here): the banner sizes used.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
