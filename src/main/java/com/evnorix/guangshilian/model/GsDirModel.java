/*
 * Fetches one company's detail record as a GsDirRoot with a Kalle POST and passes the outcome to
 * an OnDone listener. Callers set uid and the listener, then call getdata. The request is tagged
 * with this model, so cancle or cancleAll stops whatever it has in flight. cancleAll also drops
 * the context, so getdata belongs before it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.GsDirRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class GsDirModel {
	private Context context;

	public GsDirModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	private String id;
	private String uid;


	public void getdata() {
		// The id parameter is read from the stored login uid through PreferencesLoginUtils, the
		// uid parameter comes from the uid field, and lang is taken from App when the request is
		// built.
		SimpleBodyRequest.Api api = ((SimpleBodyRequest.Api) Kalle.post("http://www.recruit-portal.example/api/mobile/index/company_detail")
				.param("lang", App.get().getLantype()).param("id", PreferencesLoginUtils.getUid(context)).param("uid", uid).tag(this));
		api.perform(new SimpleCallback<GsDirRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<GsDirRoot, String> response) {
				if (response.isSucceed()) {
					// onDone is read when the response arrives, not when getdata runs, so a
					// listener set just after getdata still gets the result; with no listener the
					// result is dropped.
					if (onDone != null) {
						onDone.onSuccess(response.succeed(), response.fromCache());
					}
				} else {
					if (onDone != null) {
						onDone.onError(response.code(), response.failed());
					}
				}
			}
		});
	}

	public void cancle() {
		Kalle.cancel(this);
	}

	public void setOnDone(OnDone onDone) {
		this.onDone = onDone;
	}

	public void cancleAll() {
		Kalle.cancel(this);
		context=null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
