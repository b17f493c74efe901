/*
 * Loads one page of the position list as a JobRoot with a Kalle GET. Industry, keyword, location,
 * pay, distance and city filters are held in fields and sent on each call. Callers set the filters
 * and page, then call getdata; the result goes to an OnDone listener. Fields keep their values
 * between calls, so paging repeats the same filters. cancle and cancleAll stop pending tagged
 * requests, and cancleAll also clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class JobNetModel {
	private Context context;

	public JobNetModel(Context context) {
		this.context=context;
	}

	private OnDone onDone;
	/**
	 * industry_id, uid, keyword and city start as empty strings; lng, lat, payname and distance
	 * start null until their setters run.
	 */
	private String industry_id = "";
	private String uid = "";
	private String keyword = "";
	private String lng;
	private String lat;
	private String payname;
	private String distance;
	private int page =1;
	private String city ="";

	public void getdata() {
		// Every field goes into the query on every call, so a filter stays in force until it is
		// set to something else. For example, after setKeyword("x") and setPage(2), getdata sends
		// keyword x and page 2 along with the earlier lng, lat and city.
		SimpleUrlRequest.Api api = (SimpleUrlRequest.Api)
				Kalle.get("http://www.recruit-portal.example/api/mobile/index/position_list")
						.param("lang", App.get().getLantype())
						.param("industry_id", industry_id)
						.param("uid", uid)
						.param("lng", lng)
						.param("lat", lat)
						.param("keyword", keyword)
						.param("payname", payname)
						.param("distance", distance)
				.param("page", page)
				.param("city", city)
				.tag(this);
		api.perform(new SimpleCallback<JobRoot>(context) {
			@Override
			public void onResponse(SimpleResponse<JobRoot, String> response) {
				if (response.isSucceed()) {
					// The listener gets the parsed JobRoot and the cache flag; paging or merging
					// of pages is left to the caller.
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

	public String getIndustry_id() {
		return industry_id;
	}

	public void setIndustry_id(String industry_id) {
		this.industry_id = industry_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getPayname() {
		return payname;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Changing a filter does not reset page; to load results from the start under a new filter,
	 * set it back to 1 as well.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public String getCity() {
		return city;
	}

	/**
	 * The new city is sent from the next getdata on.
	 */
	public void setCity(String city) {
		this.city = city;
	}
}
