/*
 * Fetches user info from a different host than the other models, as a Kaoqin1List, with a Kalle
 * GET and passes the outcome to an OnDone listener. No parameters are sent. cancle stops the
 * tagged request, and cancleAll also clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.entry.Kaoqin1List;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class KaoqinListNetModel {
	private Context context;

	public KaoqinListNetModel(Context context) {
		this.context = context;
	}

	private OnDone onDone;


	public void getdata() {
		// Carries no query parameters, not even lang, so each call requests the same data.
		SimpleUrlRequest.Api api = (SimpleUrlRequest.Api)
				Kalle.get("http://attendance-portal.example/api/v1/public/getUserInfo")
						.tag(this);
		api.perform(new SimpleCallback<Kaoqin1List>(context) {
			@Override
			public void onResponse(SimpleResponse<Kaoqin1List, String> response) {
				if (response.isSucceed()) {
					if (onDone != null) {
						// onSuccess gets the parsed list and the cache flag; a failure goes to
						// onError with the code and the failure text.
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
