/*
 * Fetches position category data as a HyRoot with a Kalle POST carrying the language, then hands
 * it to an OnDone listener. Each getdata call sends a new request. The tag set on it lets cancle
 * and cancleAll stop it, and cancleAll also clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.HyRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class HyAllNetModel {
	private Context context;

	public HyAllNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	private int page =1;


	public void getdata() {
		// The lang value is read from App on every call, so a change of language takes effect on
		// the next getdata.
		SimpleBodyRequest.Api api = ((SimpleBodyRequest.Api)
				Kalle.post("http://www.recruit-portal.example/api/mobile/index/position_category")
				.param("lang", App.get().getLantype())
				.tag(this));
		api.perform(new SimpleCallback<HyRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<HyRoot, String> response) {
				// Success sends the parsed HyRoot and the cache flag to onSuccess; otherwise
				// onError gets the code and the failure text.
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


	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
