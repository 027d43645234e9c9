package unnamed;

/**
 * String joining as the select overlay uses it.
 */
public class StringHelper {

    /**
     * Appends str to result with the separator between them; an empty result gives str alone.
     */
    public static String concat(String result, String str, String separator) {
        return result.isEmpty() ? str : result + separator + str;
    }
}
