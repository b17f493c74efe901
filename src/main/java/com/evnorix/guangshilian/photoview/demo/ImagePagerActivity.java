/*
 * Full-screen image pager driven by its Intent. A missing url array becomes an empty one, and the
 * pager builds one ImageView per url on demand, each closing the screen when tapped. The page
 * counter is written once after the start page is set and again on every page change.
 */
package com.evnorix.guangshilian.photoview.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;

/**
 * 大图浏览："image_urls"（完整地址）左右翻页，从 "image_index" 开始，显示 n/总数，点击图片关闭
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepager);
        // A missing extra becomes an empty array, so getCount returns 0 and no page is ever built.
        final String[] urls = getIntent().getStringArrayExtra("image_urls") == null
                ? new String[0] : getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        final TextView tvShownum = (TextView) findViewById(R.id.tv_shownum);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so an identity comparison
                // matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any image closes the viewer.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Uses loadImage rather than loadGs, so each url is loaded exactly as given, with
                // no host added.
                GlideUtil.loadImage(ImagePagerActivity.this, urls[position], imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager has moved away from; instantiateItem builds them again
                // when they come back into range.
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the first of three images shows 1/3.
                tvShownum.setText((position + 1) + "/" + urls.length);
            }
        });
        // An out-of-range index leaves the pager on page 0; false skips the scroll animation.
        if (index >= 0 && index < urls.length) {
            viewpager.setCurrentItem(index, false);
        }
        // Needed because staying on page 0 is not a page change, so onPageSelected would never set
        // the text. With no urls the counter stays blank.
        tvShownum.setText(urls.length == 0 ? "" : (viewpager.getCurrentItem() + 1) + "/" + urls.length);
    }
}
