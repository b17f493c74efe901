/*
 * Static helpers that load images into ImageViews through GlideApp, mostly from server paths that
 * may be relative. Most String loaders share one rule. Null or blank input still starts a request
 * with an empty string. A value not starting with "http" gets a fixed image-host prefix, and
 * anything else is loaded unchanged. The loaders differ in their fallback drawables and in whether
 * they skip empty input. The Uri overloads and loadImage bypass the path handling.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.evnorix.guangshilian.GlideApp;
import com.evnorix.guangshilian.R;

public class GlideUtil {
    /**
     * The prefix is joined by plain concatenation and ends without a slash, so a relative urlStr
     * must bring its own leading separator, e.g. "/a.jpg".
     */
    public static void loadGs(Context context, String urlStr, ImageView iv) {
        // Whitespace-only counts as empty. A request is still made rather than returning, so any
        // earlier request on this ImageView is replaced and errbiglogo shows.
        if(urlStr==null||"".equals(urlStr.trim())) {
            GlideApp.with(context).load("").placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
            return;
        }
        if(!urlStr.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+urlStr).placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
        }else{
            GlideApp.with(context).load(urlStr).placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
        }
    }
    /**
     * Same steps and errbiglogo fallback as loadGs.
     */
    public static void loadGsdz(Context context, String urlStr, ImageView iv) {
        if(urlStr==null||"".equals(urlStr.trim())) {
            GlideApp.with(context).load("").placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
            return;
        }
        if(!urlStr.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+urlStr).placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
        }else{
            GlideApp.with(context).load(urlStr).placeholder(R.drawable.errbiglogo).error(R.drawable.errbiglogo).into(iv);
        }
    }
    /**
     * No placeholder or error drawable is set, so empty input or a failed load leaves the view
     * without any fallback image.
     */
    public static void loadguanggaoLogo(Context context, String urlStr, ImageView iv) {
        if(urlStr==null||"".equals(urlStr.trim())) {
            GlideApp.with(context).load("").into(iv);
            return;
        }
        if(!urlStr.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+urlStr).into(iv);
        }else{
            GlideApp.with(context).load(urlStr).into(iv);
        }
    }
    /**
     * Same path rule as loadGs, with touxiangn shown while loading and on failure.
     */
    public static void loadUserLogo(Context context, String urlStr, ImageView iv) {
        if(urlStr==null||"".equals(urlStr.trim())) {
            GlideApp.with(context).load("").placeholder(R.drawable.touxiangn).error(R.drawable.touxiangn).into(iv);
            return;
        }
        if(!urlStr.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+urlStr).placeholder(R.drawable.touxiangn).error(R.drawable.touxiangn).into(iv);
        }else{
            GlideApp.with(context).load(urlStr).placeholder(R.drawable.touxiangn).error(R.drawable.touxiangn).into(iv);
        }
    }

    /**
     * cover goes to Glide unchanged, with no blank check or prefixing, and the bg_window colour is
     * the fallback.
     */
    public static void loadImage(Context context, String cover, ImageView iv) {
        GlideApp.with(context).load(cover).placeholder(R.color.bg_window).error(R.color.bg_window).into(iv);
    }

    /**
     * The Uri is loaded as given, with the same touxiangn fallback as the String overload.
     */
    public static void loadUserLogo(Context context, Uri uri, ImageView iv) {
        GlideApp.with(context).load(uri).placeholder(R.drawable.touxiangn).error(R.drawable.touxiangn).into(iv);
    }


    /**
     * No fallback is set for the Uri version.
     */
    public static void loadUserFace(Context context, Uri uri, ImageView fadView) {
        GlideApp.with(context).load(uri).into(fadView);
    }
    public static void loadUserFace(Context context, String urlStr, ImageView fadView) {
        if(urlStr==null||"".equals(urlStr.trim())) {
            GlideApp.with(context).load("").placeholder(R.drawable.renlianshibie).error(R.drawable.renlianshibie).into(fadView);
            return;
        }
        if(!urlStr.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+urlStr).placeholder(R.drawable.renlianshibie).error(R.drawable.renlianshibie).into(fadView);
        }else{
            GlideApp.with(context).load(urlStr).placeholder(R.drawable.renlianshibie).error(R.drawable.renlianshibie).into(fadView);
        }
    }

    /**
     * Unlike the other loaders, null or "" returns without any request, so the view keeps its
     * current image. There is no trim, so "  " is treated as a relative path.
     */
    public static void loadErweima(Context context, String logo, ImageView iv) {
        if (logo==null||"".equals(logo)){
            return;
        }
        if(!logo.startsWith("http")){
            GlideApp.with(context).load("http://www.images.example"+logo).into(iv);
        }else{
            GlideApp.with(context).load(logo).into(iv);
        }
    }
}
