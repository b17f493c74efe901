/*
 * Holds a single String, face_photo, which is set and returned unchanged. It stays null until
 * setFace_photo is called.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Renlian implements Serializable {
    private String face_photo;

    public void setFace_photo(String face_photo) {
        this.face_photo = face_photo;
    }

    public String getFace_photo() {

        return face_photo;
    }
}
