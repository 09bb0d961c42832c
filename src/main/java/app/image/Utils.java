package app.image;

public final class Utils {
    public static StringBuilder concat(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Treats 0 as the missing value and throws NullPointerException carrying str.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            throw new NullPointerException(str);
        }
    }
}
