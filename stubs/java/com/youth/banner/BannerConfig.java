// Stand-in replacement of the Banner library (BannerConfig), written for this project.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
