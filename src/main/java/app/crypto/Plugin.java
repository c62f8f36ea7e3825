package app.crypto;

import android.content.Context;

/**
 * A plugin: the context of its package, through which its layouts and ids resolve.
 */
public class Plugin {
    private final Context context;
    private final PluginResourceIds resourceIds;

    Plugin(Context context) {
        this.context = context;
        // Ids resolve against the same context, so a fallback app context looks up the app's own
        // resources.
        this.resourceIds = new PluginResourceIds(context);
    }

    public Context getContext() {
        return context;
    }

    public PluginResourceIds getResourceIds() {
        return resourceIds;
    }
}
