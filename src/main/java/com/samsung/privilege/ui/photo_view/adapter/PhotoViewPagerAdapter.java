/*
 * Pager adapter that shows one image per page. instantiateItem inflates a fresh view for each page
 * and binds it through ViewHolder, which loads images[position] with Picasso. Depending on the
 * file flag, the string is read either as a file path or as a URL. The view itself serves as the
 * page key and is removed again in destroyItem.
 */
package com.samsung.privilege.ui.photo_view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityPhotoViewItemBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewPagerAdapter extends PagerAdapter{

    private final boolean file;
    private Activity activity;
    private final ArrayList<String> images;

    public PhotoViewPagerAdapter(Activity activity, ArrayList<String> images, boolean file) {
        this.activity = activity;
        this.images = images;
        this.file = file;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view  =((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.activity_photo_view_item, null);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.onBind(activity, position);
        // The returned view is the page key, so isViewFromObject compares by identity and
        // destroyItem casts the key back to View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ValidateUtils.sizeOf(images);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class ViewHolder {

        ActivityPhotoViewItemBinding binding;

        ViewHolder(View view){
            binding = DataBindingUtil.bind(view);
        }

        void onBind(Activity activity, int position){
            String prof = images.get(position);
            // With file set, the string is wrapped in a File so Picasso reads it from disk;
            // otherwise Picasso loads it as a URL.
            if (file){
                Picasso.with(activity).load(new File(prof)).into(binding.imageView);
            }else {
                Picasso.with(activity).load(prof).into(binding.imageView);
            }
        }
    }
}
