package app.crypto;

import android.support.v4.graphics.PathParser;

/**
 * A named path of a vector drawable, kept as parsed path-data nodes.
 */
class VectorPath {
    protected String name;
    protected PathParser.PathDataNode[] pathData;

    public VectorPath() {
    }

    public VectorPath(VectorPath copy) {
        name = copy.name;
        // Only the array is cloned. The nodes themselves stay shared with the source path.
        pathData = copy.pathData == null ? null : copy.pathData.clone();
    }

    public boolean canApplyTheme() {
        return false;
    }
}
