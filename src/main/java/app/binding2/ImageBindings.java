/*
 * Binds an image address from a layout's imgUrl attribute into an ImageView, with Glide loading
 * either that remote image or a bundled placeholder drawable.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.app.anime.room.animeroom.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageBindings {

    @BindingAdapter("imgUrl")
    public static void loadImage(ImageView imageView, String url) {

        final Context context = imageView.getContext();
        RequestBuilder<Drawable> builder;
        // Empty or missing url falls back to the placeholder drawable
        builder = url != null && !url.equals("")
                ? Glide.with(context).load(url)
                : Glide.with(context).load(R.drawable.img_placeholder);

        // into() starts the request on this view, and Glide cancels any earlier load still pending
        // on the same view.
        builder.into(imageView);
    }
}
