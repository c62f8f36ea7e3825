package android.support.v4.graphics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the support library's PathParser: splits SVG path data into one node per command
 * letter with its numbers.
 */
public class PathParser {

    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    public static PathDataNode[] createNodesFromPathData(String pathData) {
        List<PathDataNode> nodes = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= pathData.length(); i++) {
            if (i == pathData.length() || (Character.isLetter(pathData.charAt(i))
                    && pathData.charAt(i) != 'e' && pathData.charAt(i) != 'E')) {
                if (start >= 0) {
                    List<Float> values = new ArrayList<>();
                    // Characters that match no number, such as a stray '#', are skipped here. The
                    // library instead throws a RuntimeException when a command's numbers fail to
                    // parse.
                    Matcher m = NUMBER.matcher(pathData.substring(start + 1, i));
                    while (m.find()) {
                        values.add(Float.parseFloat(m.group()));
                    }
                    float[] params = new float[values.size()];
                    for (int k = 0; k < params.length; k++) {
                        params[k] = values.get(k);
                    }
                    nodes.add(new PathDataNode(pathData.charAt(start), params));
                }
                start = i;
            }
        }
        return nodes.toArray(new PathDataNode[0]);
    }

    public static class PathDataNode {
        public char mType;
        public float[] mParams;

        PathDataNode(char type, float[] params) {
            mType = type;
            mParams = params;
        }
    }
}
