/*
 * Reads its extras once in onCreate and hands the URL list to a private PagerAdapter, which builds
 * an ImageView for a page only when the ViewPager asks for it. Each page's view is also its key
 * object, so matching a view to its page is an identity check. Pages the pager drops are removed
 * from the container.
 */
package com.dorvobex.very.trueJeju.ui.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a place's images, one per page, under the place's title. The title and the image URLs
 * come from the intent extras INTENT_EXTRA_IMAGE_TITLE and INTENT_EXTRA_IMAGE_LIST.
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        String title = getIntent().getStringExtra(Constants.INTENT_EXTRA_IMAGE_TITLE);
        List<String> imageList = getIntent().getStringArrayListExtra(Constants.INTENT_EXTRA_IMAGE_LIST);
        // With no list extra the pager gets an empty list and shows zero pages, rather than
        // getCount failing on null.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        TextView titleView = findViewById(R.id.act_gallery_tv_title);
        // A missing title extra is null here, and setText(null) shows empty text.
        titleView.setText(title);

        ViewPager pager = findViewById(R.id.act_gallery_vp);
        pager.setAdapter(new GalleryPagerAdapter(imageList));
    }

    /**
     * A static class, so the adapter holds no reference to the activity.
     */
    private static class GalleryPagerAdapter extends PagerAdapter {

        private final List<String> imageList;

        GalleryPagerAdapter(List<String> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FIT_CENTER scales the whole image to fit the page while keeping its aspect ratio.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(imageList.get(position)).into(imageView);
            // The view has to be added to the container before it is returned, or the page stays
            // blank.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the view added in instantiateItem, so the cast holds.
            container.removeView((View) object);
        }
    }
}
