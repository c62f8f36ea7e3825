/*
 * Builds a clip path from XML. parseAttributes returns early when the element lacks one particular
 * attribute. Otherwise it reads a styled attribute array and copies the name and path data into
 * the fields inherited from VectorPath.
 */
package app.crypto;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

import rxc.internal.operators.CryptoBox;

class ClipPath extends VectorPath {

    public ClipPath() {
    }

    public ClipPath(ClipPath copy) {
        super(copy);
    }


    public void parseAttributes(Resources r, AttributeSet attrs, Resources.Theme theme, XmlPullParser parser) {
        if (!TypedArrayUtils.hasAttribute(parser, CryptoBox.decrypt("DAEE2216A6FC5DC5AF968D4EB623CD1B"))) {
            return;
        }
        // The array is recycled straight after updateFromArray, so all reads from it must be done
        // before recycle is called.
        final TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, Styleables.CLIP_PATH);
        updateFromArray(a);
        a.recycle();
    }


    private void updateFromArray(TypedArray array) {

        // Index 0 is read as the name and index 1 as path data. A null entry leaves the inherited
        // value as it was.
        String nameStr = array.getString(0);
        if (nameStr != null) {
            name = nameStr;
        }
        String pathDataStr = array.getString(1);
        if (pathDataStr != null) {
            pathData = PathParser.createNodesFromPathData(pathDataStr);
        }
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

}
