/*
 * Backs a ViewPager with one full-size image view per file payload, created when the pager asks
 * for a page and removed when it drops it. The view itself serves as the page's key object, which
 * is why isViewFromObject compares identity and destroyItem casts the key back to a View.
 */
package im.crisp.client.internal.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import im.crisp.client.internal.content.FilePayload;

import java.util.List;

/**
 * One page per image of the conversation, loaded with Glide.
 */
public final class GalleryAdapter extends PagerAdapter {

    @NonNull
    private final List<FilePayload> items;

    public GalleryAdapter(@Nullable Context context, @NonNull List<FilePayload> items, @NonNull GalleryPresenter.GalleryView view) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView image = new AppCompatImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Glide loads the image off the main thread and sets it into the view when done, scaled to
        // fit the page.
        Glide.with(image).load(items.get(position).getUrl().toString()).into(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
