/*
 * Loads one page of the logged-in user's deliver list as a JobTdRoot with a Kalle GET and reports
 * it to an OnDone listener. The user comes from the stored login; type and page come from fields
 * the caller sets before getdata. cancle and cancleAll stop pending tagged requests, and cancleAll
 * clears the context that the uid lookup needs.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.JobTdRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class JobToudiNetModel {
	private Context context;

	public JobToudiNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	/**
	 * Sent as the type parameter; it defaults to "0" until setType changes it.
	 */
	private String type="0";
	/**
	 * Starts at 1 and is never advanced by getdata; the caller sets the next page before each
	 * further call.
	 */
	private int page =1;


	public void getdata() {
		SimpleUrlRequest.Api api = (SimpleUrlRequest.Api) Kalle.get("http://www.recruit-portal.example/api/mobile/user/deliver_list")
				.param("lang", App.get().getLantype())
				.param("uid", PreferencesLoginUtils.getUid(context))
				.param("type", type)
				.param("page", page)
				.tag(this);
		api.perform(new SimpleCallback<JobTdRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<JobTdRoot, String> response) {
				if (response.isSucceed()) {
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


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
