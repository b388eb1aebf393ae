package f1;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    /** A count as people read it: below 10000 as is, then in 万 (10^4) or 亿 (10^8) with one decimal (12850 -> "1.3万"). */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        boolean yi = count >= 100000000L;
        BigDecimal n = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(yi ? 100000000L : 10000L), 1, RoundingMode.HALF_UP);
        return n.stripTrailingZeros().toPlainString() + (yi ? "亿" : "万");
    }

    /** An image URL the loader can open: "//x" and "x" become "https://x"; URLs with a scheme and empty ones stay. */
    public static String formatUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return url.startsWith("//") ? "https:" + url : "https://" + url;
    }
}
