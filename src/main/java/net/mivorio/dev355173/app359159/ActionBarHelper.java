/*
 * Keeps the action bar's colour, home icon and the shared page menu in one place. getThemeIndex
 * reads an integer resource, and applyTheme uses such an index to pick a colour from the
 * theme_colors array for the bar background; restoreTheme is the variant that accepts a null bar.
 * handleMenuItem maps each of four menu ids to a screen class and starts it, returning false for
 * any other id.
 */
package net.mivorio.dev355173.app359159;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar's theme colour and home icon, and the default options menu that opens the
 * screens.
 */
public class ActionBarHelper {

    public static int getThemeIndex(Context context) {
        return context.getResources().getInteger(R.integer.theme_index);
    }

    public static void applyTheme(ActionBar actionBar, int themeIndex) {
        int[] colors = actionBar.getThemedContext().getResources()
                .getIntArray(R.array.theme_colors);
        // The index must lie inside theme_colors; an index past its end throws
        // ArrayIndexOutOfBoundsException.
        actionBar.setBackgroundDrawable(new ColorDrawable(colors[themeIndex]));
    }

    // onStart hands in getSupportActionBar(), which may be null.
    public static void restoreTheme(ActionBar actionBar, int themeIndex) {
        if (actionBar != null) {
            applyTheme(actionBar, themeIndex);
        }
    }

    public static void configureHome(ActionBar actionBar, boolean homeAsUp,
            Drawable icon) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setIcon(icon);
    }

    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
        case R.id.Facebook42231:
            screen = Facebook42231.class;
            break;
        case R.id.Facebook42232:
            screen = Facebook42232.class;
            break;
        case R.id.Facebook42233:
            screen = Facebook42233.class;
            break;
        case R.id.Facebook42234:
            screen = Facebook42234.class;
            break;
        // Ids with no screen, such as android.R.id.home, start nothing and leave the item
        // unhandled.
        default:
            return false;
        }
        // An explicit intent naming the chosen class; returning true marks the item as handled.
        activity.startActivity(new Intent(activity, screen));
        return true;
    }
}
