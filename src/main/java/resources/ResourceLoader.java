package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource for a binding. */
public final class ResourceLoader {

    private ResourceLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableLoader.getDrawable(context, id);
    }
}
