/*
 * Three nested holders mirror the geocoder JSON, so a coordinate is read as
 * getResult().getLocation().getLat() or getLng(). Each level is null when its key is absent.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 地理编码结果(百度 geocoder): result.location.lat/lng。
 */
public class AreaQuyu implements Serializable {

    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * result
     */
    public static class ResultBean implements Serializable {

        /**
         * Null when the result has no location key; check it before reading coordinates.
         */
        private LocationBean location;

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * result.location
         */
        public static class LocationBean implements Serializable {

            /**
             * Primitive doubles, so a missing lat or lng reads as 0.0, not null.
             */
            private double lat;
            private double lng;

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
