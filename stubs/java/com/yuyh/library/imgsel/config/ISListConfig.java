// Stand-in replacement of the ImageSelector library (ISListConfig), written for this project.
// Only multiSelect is used (the system picker has no title, crop or colour settings).
package com.yuyh.library.imgsel.config;

public class ISListConfig {
    public boolean multiSelect = true;

    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean multi) { c.multiSelect = multi; return this; }
        public Builder btnText(String text) { return this; }
        public Builder btnTextColor(int color) { return this; }
        public Builder statusBarColor(int color) { return this; }
        public Builder backResId(int resId) { return this; }
        public Builder title(String title) { return this; }
        public Builder titleColor(int color) { return this; }
        public Builder titleBgColor(int color) { return this; }
        public Builder allImagesText(String text) { return this; }
        public Builder needCrop(boolean crop) { return this; }
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) { return this; }
        public Builder needCamera(boolean camera) { return this; }
        public Builder maxNum(int max) { return this; }

        public ISListConfig build() {
            return c;
        }
    }
}
