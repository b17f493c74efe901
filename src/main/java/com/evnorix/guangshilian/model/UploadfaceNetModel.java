/*
 * Uploads one face photo for the logged-in user as a multipart POST, using a part name chosen by
 * slot number, and reports the parsed RenlianRoot result through the OnDone callback. Callers set
 * face_logo and cid through the setters and call setOnDone before getdata, because getdata reads
 * these fields only when it builds the request. Each request is tagged with the model instance, so
 * cancle and cancleAll can abort it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.RenlianRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

public class UploadfaceNetModel {
    private Context context;
    private OnDone onDone;//回调接口
    private String cid=null;
    private File face_logo=null;

    public UploadfaceNetModel(Context context) {
        this.context = context;
    }

    /**
     * Maps slots 1 to 5 onto part names pic_0 to pic_4, so num 3 uploads face_logo as pic_2. Any
     * other num leaves name null, and the null is passed to file() as is.
     */
    public void  getdata(int num){
        String name = null;
        switch (num) {
            case 1:
                name="pic_0";
                break;
            case 2:
                name="pic_1";
                break;
            case 3:
                name="pic_2";
                break;
            case 4:
                name="pic_3";
                break;
            case 5:
                name="pic_4";
                break;
        }
        // The uid comes from the stored login preferences on every call, not from a field of this
        // model.
        String uid  = PreferencesLoginUtils.getUid(context);
        Kalle.post("http://www.hiring-portal.example/api/mobile/index/upload_face_imgs")
                .param("lang", App.get().getLantype())
                .param("uid", uid)
                .file(name,face_logo)
                .param("cid",cid)
                .tag(this)
                .perform(new SimpleCallback<RenlianRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<RenlianRoot, String> response) {
                        // A failed response goes to onError with its code and failure message. If
                        // no callback is set, the outcome is dropped either way.
                        if (response.isSucceed()) {
                            if (onDone!=null){
                                onDone.onSuccess(response.succeed(),response.fromCache());
                            }
                        } else {
                            if (onDone!=null){
                                onDone.onError(response.code(),response.failed());
                            }
                        }
                    }
                });
    }
    public void cancle(){
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll(){
        Kalle.cancel(this);
        // Once context is cleared, a later getdata on this instance would hand a null context to
        // getUid and to the callback.
        this.context=null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public File getFace_logo() {
        return face_logo;
    }

    public void setFace_logo(File face_logo) {
        this.face_logo = face_logo;
    }
}
