// Stand-in replacement of the ImageSelector library (ISCameraConfig), written for this project.
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {
    public static class Builder {
        public Builder needCrop(boolean crop) { return this; }
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) { return this; }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
