package app.crypto;

import android.content.Context;

/**
 * Looks up a plugin's resource ids by name in the plugin's own package.
 */
public class PluginResourceIds {
    private final Context context;

    PluginResourceIds(Context context) {
        this.context = context;
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }

    private int getId(String name, String type) {
        // Returns 0 when the package has no resource of that name and type; callers must check
        // before use.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
