package app.crypto;

/**
 * Attribute arrays of the vector drawable tags, in ascending id order as obtainAttributes needs.
 */
final class Styleables {
    /**
     * A clip-path tag: index 0 android:name, index 1 android:pathData.
     */
    static final int[] CLIP_PATH = {android.R.attr.name, android.R.attr.pathData};

    /**
     * No instances; the class only holds the attribute arrays.
     */
    private Styleables() {
    }
}
