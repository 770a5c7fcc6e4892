/*
 * Loads banner images through Glide. The type string fixed at construction decides, for each
 * image, between two paths: decode it as a bitmap, centre-crop it and show it as a circle, or hand
 * the path straight to Glide.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader on Glide: "circular" draws a round avatar, anything else the plain image.
 */
public class GlideImageLoader extends ImageLoader {
    /**
     * Compared with equals on the literal, so null or any other value selects the plain path.
     */
    private final String type;

    public GlideImageLoader(String type) {
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        if ("circular".equals(type)) {
            // asBitmap is needed because the round drawable is built from a Bitmap rather than a
            // Drawable.
            Glide.with(context).load(path).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Overriding setResource replaces the default bitmap assignment with the
                    // circular drawable.
                    RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                    round.setCircular(true);
                    imageView.setImageDrawable(round);
                }
            });
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
