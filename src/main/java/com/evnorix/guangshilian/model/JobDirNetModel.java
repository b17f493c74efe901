/*
 * Fetches one position's detail as a JobDirRoot with a Kalle GET and hands it to an OnDone
 * listener. Callers set id and distance, then call getdata; the user is taken from the stored
 * login. The request is tagged with this model so cancle and cancleAll can stop it. cancleAll also
 * clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.JobDirRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class JobDirNetModel {
	private Context context;

	public JobDirNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	private String id;
	private String uid = "";
	private String distance;


	public void getdata() {
		// uid is read from PreferencesLoginUtils with the context at request time, not from the
		// uid field; JobTdiDirNetModel calls the same path but sends its uid field instead.
		SimpleUrlRequest.Api api = ((SimpleUrlRequest.Api) Kalle.get("http://www.recruit-portal.example/api/mobile/index/position_detail")
				.param("lang", App.get().getLantype())
				.param("id", id)
				.param("uid", PreferencesLoginUtils.getUid(context))
				.param("distance", distance)
				.tag(this));
		api.perform(new SimpleCallback<JobDirRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<JobDirRoot, String> response) {
				if (response.isSucceed()) {
					if (onDone != null) {
						// Success and failure each reach the listener once, through onSuccess or
						// onError.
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
		// Cancels first, then clears the context, which both the callback and the login lookup in
		// getdata use.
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


	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
