/*
 * Chains with, load and into. load must come before into, since into reads the stored url.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows the app's drawable named like the URL's file where there is one, else loads the URL with Glide. */
public class ImageLoader {

    private final Context context;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        // Keeps the text after the last slash and drops everything from its first dot. For
        // example, "covers/song_1.png" gives "song_1" and "a.b.png" gives "a".
        String name = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\..*$", "");
        // getIdentifier returns 0 when no drawable has that name, which sends the load to Glide.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            view.setImageResource(id);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }
}
