/*
 * Reads industry data as an IndustryList with a Kalle GET that carries the language, and forwards
 * the result to an OnDone listener. Only lang reaches the request; the filter fields declared here
 * have no setters in this class. cancle and cancleAll stop the tagged request, and cancleAll also
 * clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.IndustryList;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class IndustryNetModel {
	private Context context;

	public IndustryNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	private String industry_id = "";
	private String uid = "";
	private String keyword = "";
	private String lng;
	private String lat;
	private String payname;
	private String distance;
	private int page =1;

	public void getdata() {
		// Same path that HyNetModel posts to, but sent here as a GET with lang in the query and
		// parsed as IndustryList.
		SimpleUrlRequest.Api api = ((SimpleUrlRequest.Api) Kalle.get("http://www.recruit-portal.example/api/mobile/index/industry")
				.param("lang", App.get().getLantype())
				.tag(this));
		api.perform(new SimpleCallback<IndustryList>(context) {
			@Override
			public void onResponse(SimpleResponse<IndustryList, String> response) {
				if (response.isSucceed()) {
					if (onDone != null) {
						// The listener gets the parsed list and whether it came from the cache.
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


}
