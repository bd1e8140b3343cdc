package net.mivorio.dev355173.app359159;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads one of the app's drawable resources by its name.
 */
public class IconLoader {

    public Drawable loadIcon(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
        return context.getResources().getDrawable(id);
    }
}
