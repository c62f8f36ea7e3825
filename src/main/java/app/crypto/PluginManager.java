package app.crypto;

import android.content.Context;

import com.cloudinject.feature.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out plugins by package name. A package that is not installed falls back to the app
 * itself, so that its own resources serve.
 */
public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    private final Map<String, Plugin> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent callers share one Plugin per package name. A fallback result is
     * cached too, so a package installed later is not picked up while this instance lives.
     */
    public synchronized Plugin getPlugin(String packageName) {
        Plugin plugin = plugins.get(packageName);
        if (plugin == null) {
            Context app = App.getContext();
            Context context;
            try {
                // Flags 0 load no code from the package, only its resources.
                context = app.createPackageContext(packageName, 0);
            } catch (Exception e) {
                context = app;
            }
            plugin = new Plugin(context);
            plugins.put(packageName, plugin);
        }
        return plugin;
    }
}
