/*
 * Full-screen, swipeable image gallery. Callers build the launch Intent with a createIntent
 * overload, which packs three extras: the image list, a flag saying whether entries are local file
 * paths, and a start index. onCreate makes the status bar see-through. init reads those extras
 * back into fields, and setup hands them to PhotoViewPagerAdapter and jumps to the start page.
 * Dragging the pull-back layout fades the background through onPull, and the activity finishes
 * once the pull completes.
 */
package com.samsung.privilege.ui.photo_view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.anthony.ultimateswipetool.activity.AbsSwipeBackActivity;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityPhotoViewBinding;
import com.samsung.privilege.ui.photo_view.adapter.PhotoViewPagerAdapter;

import java.util.ArrayList;

import ooo.oxo.library.widget.PullBackLayout;

public class PhotoViewActivity extends AbsSwipeBackActivity implements PullBackLayout.Callback {
    private ArrayList<String> images;
    /**
     * When true, every entry in images is a local file path rather than a URL; it is passed
     * unchanged to the adapter.
     */
    private boolean file;
    private int position = 0;
    private ActivityPhotoViewBinding binding;

    /**
     * Callback for opening one image, where file has the same meaning as the extra of that name;
     * nothing in this class implements or calls it.
     */
    public interface ClickShowImage{
        void intentDataShowImage(String imageUrl, boolean file);
    }

    public static Intent createIntent(Context context, ArrayList<String> imageUrls){
        return createIntent(context, imageUrls, false, 0);
    }

    /**
     * Converts each Picture into its large-size URL via FullImageUrlThumb and keeps list order, so
     * position still points at the same picture; picture must not be null.
     */
    public static Intent createIntent(Context context, ArrayList<Picture> picture, int position){
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < picture.size(); i++) {
            imageUrls.add(FullImageUrlThumb(picture.get(i).getFullImageUrl(), picture.get(i).getID()));
        }

        return createIntent(context, imageUrls, false, position);
    }

    public static Intent createIntent(Context context, ArrayList<String> imageUrls, boolean file, int position){
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        // A null list becomes an empty one, so init never reads a null "images" extra from an
        // Intent built here.
        if (imageUrls == null){
            bundle.putStringArrayList("images", new ArrayList<>());
        }else {
            bundle.putStringArrayList("images", imageUrls);
        }
        bundle.putBoolean("file", file);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view);
        // API 19 and 20 have no status-bar colour setter, so the translucent flag is the only way
        // to draw under the status bar there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 the translucent flag is cleared again and a transparent bar colour is used
        // instead, letting the fullscreen layout flags above show content behind the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setScrollDirection(15);
        // init must run before setup, which reads images, file and position.
        init();
        setup();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusFlag(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            w.setAttributes(winParams);
        }
    }

    public void init() {
        images = getIntent().getExtras().getStringArrayList("images");
        file = getIntent().getExtras().getBoolean("file", false);
        position = getIntent().getExtras().getInt("position", 0);
    }

    public void setup() {
        PhotoViewPagerAdapter adapter = new PhotoViewPagerAdapter(this, images, file);
        binding.viewPager.setAdapter(adapter);
        // The page limit equals the image count, so once a page is built it stays built instead of
        // being reloaded on each swipe.
        binding.viewPager.setOffscreenPageLimit(ValidateUtils.sizeOf(images));
        binding.puller.setCallback(this);
        // Set after the adapter is attached, because the pager has no pages to select before that.
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * A non-empty URL gets "-large" inserted before each "?", so "a.jpg?v=1" becomes
     * "a.jpg-large?v=1". An empty URL falls back to a campaign picture URL built from id.
     * fullImageUrl must not be null, since equals is called on it.
     */
    public static String FullImageUrlThumb(String fullImageUrl, String id) {
        String  FullImageUrl;
        if(!fullImageUrl.equals("")) {
            FullImageUrl = fullImageUrl.replace("?", "-large?");
        } else {
            FullImageUrl = "https://api.example/api/campaign/"+id +"/picture?type=large";
        }
        return FullImageUrl;
    }

    @Override
    public void onPull(float progress) {
        // Alpha falls twice as fast as the pull: progress 0.25 gives 0.5, and progress 0.5 gives
        // 0.
        float i =1.0f-progress*2;
        Logg.d("progress:= "+i);
        binding.bgPager.setAlpha(i);
    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullComplete() {
        supportFinishAfterTransition();
    }
}
