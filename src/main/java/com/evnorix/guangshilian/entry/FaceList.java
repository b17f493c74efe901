/*
 * Face photo response: BaseBean status plus a data object with five photo URL fields, face_photo
 * and face_photo1 through face_photo4. Each is its own string, not a list entry.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 人脸照片, user/get_user_face。
 */
public class FaceList extends BaseBean {

    /**
     * Null when the response has no data key.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data: 五张人脸照片的地址
     */
    public static class DataBean implements Serializable {

        /**
         * Any of the five may be null when its key is missing, so check each one before loading
         * it.
         */
        private String face_photo;
        private String face_photo1;
        private String face_photo2;
        private String face_photo3;
        private String face_photo4;

        public void setFace_photo(String face_photo) {
            this.face_photo = face_photo;
        }

        public void setFace_photo1(String face_photo1) {
            this.face_photo1 = face_photo1;
        }

        public void setFace_photo2(String face_photo2) {
            this.face_photo2 = face_photo2;
        }

        public void setFace_photo3(String face_photo3) {
            this.face_photo3 = face_photo3;
        }

        public void setFace_photo4(String face_photo4) {
            this.face_photo4 = face_photo4;
        }

        public String getFace_photo() {
            return face_photo;
        }

        public String getFace_photo1() {
            return face_photo1;
        }

        public String getFace_photo2() {
            return face_photo2;
        }

        public String getFace_photo3() {
            return face_photo3;
        }

        public String getFace_photo4() {
            return face_photo4;
        }
    }
}
