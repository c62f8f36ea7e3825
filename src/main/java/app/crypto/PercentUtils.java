/*
 * Turns offset over total into a percentage. For example, 1 of 3 gives 33.333334, which formats as
 * 33.33 in the default locale.
 */
package app.crypto;

import java.text.NumberFormat;

public class PercentUtils {

    public static String formatPercent(long offset,long total){
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        float per = offset*1.00f/total*100;
        return nf.format(per);
    }

    public static float percentOf(long offset,long total){
        return offset*1.00f/total*100f;
    }
}
