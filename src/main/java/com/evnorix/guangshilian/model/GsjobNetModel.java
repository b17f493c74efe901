/*
 * Loads one page of a company's position list as a JobRoot with a Kalle GET and reports it to an
 * OnDone listener. Callers set uid and page, then call getdata; each page is its own request.
 * cancle or cancleAll stops pending requests tagged with this model.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class GsjobNetModel {
	private Context context;

	public GsjobNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	/**
	 * Starts empty, so a call before setUid sends an empty uid.
	 */
	private String uid = "";
	/**
	 * Starts at 1 and getdata never changes it; to get page 2 the caller calls setPage(2) and then
	 * getdata again.
	 */
	private int page =1;

	public void getdata() {
		SimpleUrlRequest.Api api = (SimpleUrlRequest.Api)
				Kalle.get("http://www.recruit-portal.example/api/mobile/index/company_position_list")
				.param("lang", App.get().getLantype())
				.param("uid", uid)
				.param("page", page)
				.tag(this);
		api.perform(new SimpleCallback<JobRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<JobRoot, String> response) {
				if (response.isSucceed()) {
					if (onDone != null) {
						onDone.onSuccess(response.succeed(), response.fromCache());
					}
				} else {
					// The code is the response code Kalle reports, and the second argument is the
					// failure body as a String, not a parsed JobRoot.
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


	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
