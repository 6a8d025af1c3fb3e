package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the support library's Toolbar, on the platform's: c(int) inflates a menu, m()
 * returns the menu, a(dt) hands item clicks to the listener.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c(int menuRes) {
        inflateMenu(menuRes);
    }

    public Menu m() {
        return getMenu();
    }

    public void a(final dt listener) {
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener.a(item);
            }
        });
    }
}
