package so.ateya.ahmed.feqh_muasar.database;

/**
 * Removes the Arabic diacritics from a text, so that titles written with them can be compared
 * with plain search words.
 */
public class ArabicDiacritics {
    private final String output;

    /**
     * A null input throws NullPointerException. Base letters stay; only the listed marks go.
     */
    public ArabicDiacritics(String input) {
        // U+064B-U+0652: tanween (fath, damm, kasr), fatha, damma, kasra, shadda, sukun;
        // U+0670: superscript alef.
        output = input.replaceAll("[\\u064B-\\u0652\\u0670]", "");
    }

    public String getOutput() {
        return output;
    }
}
