/*
 * Stand-in for the transliteration service behind the config's translate_url
 * ({base}transliterate?text=<word>, POSTed by SoftKeyboard.requestTransliteration / requestTranscription):
 * writes a Latin word in Kannada script and answers in the Google Input Tools shape
 * ["SUCCESS",[["word",["candidate",...]]]]. The candidates: the word's spelling from
 * data/transliteration_words.tsv if it is there (for long vowels the rules can't tell), then the
 * spelling by the phonetic rules below; text already in Kannada comes back as it is.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransliterationHandler implements HttpHandler {

    private static final char VIRAMA = '\u0CCD';
    private static final char ANUSVARA = '\u0C82';

    /** Latin vowel -> {independent vowel, vowel sign after a consonant ("" for the inherent a)}. */
    private static final Map<String, String[]> VOWELS = new LinkedHashMap<>();
    /** Latin consonant -> Kannada consonant (without vowel). */
    private static final Map<String, String> CONSONANTS = new LinkedHashMap<>();

    static {
        vowel("a", "\u0C85", "");
        vowel("aa", "\u0C86", "\u0CBE");
        vowel("A", "\u0C86", "\u0CBE");
        vowel("i", "\u0C87", "\u0CBF");
        vowel("ii", "\u0C88", "\u0CC0");
        vowel("ee", "\u0C88", "\u0CC0");
        vowel("I", "\u0C88", "\u0CC0");
        vowel("u", "\u0C89", "\u0CC1");
        vowel("uu", "\u0C8A", "\u0CC2");
        vowel("oo", "\u0C8A", "\u0CC2");
        vowel("U", "\u0C8A", "\u0CC2");
        vowel("Ru", "\u0C8B", "\u0CC3");
        vowel("e", "\u0C8E", "\u0CC6");
        vowel("E", "\u0C8F", "\u0CC7");
        vowel("ai", "\u0C90", "\u0CC8");
        vowel("o", "\u0C92", "\u0CCA");
        vowel("O", "\u0C93", "\u0CCB");
        vowel("au", "\u0C94", "\u0CCC");
        vowel("ou", "\u0C94", "\u0CCC");

        consonant("k", "\u0C95");
        consonant("kh", "\u0C96");
        consonant("g", "\u0C97");
        consonant("gh", "\u0C98");
        consonant("c", "\u0C9A");
        consonant("ch", "\u0C9A");
        consonant("chh", "\u0C9B");
        consonant("j", "\u0C9C");
        consonant("jh", "\u0C9D");
        consonant("z", "\u0C9C");
        consonant("T", "\u0C9F");
        consonant("Th", "\u0CA0");
        consonant("D", "\u0CA1");
        consonant("Dh", "\u0CA2");
        consonant("N", "\u0CA3");
        consonant("t", "\u0CA4");
        consonant("th", "\u0CA5");
        consonant("d", "\u0CA6");
        consonant("dh", "\u0CA7");
        consonant("n", "\u0CA8");
        consonant("p", "\u0CAA");
        consonant("ph", "\u0CAB");
        consonant("f", "\u0CAB");
        consonant("b", "\u0CAC");
        consonant("bh", "\u0CAD");
        consonant("m", "\u0CAE");
        consonant("y", "\u0CAF");
        consonant("r", "\u0CB0");
        consonant("l", "\u0CB2");
        consonant("L", "\u0CB3");
        consonant("v", "\u0CB5");
        consonant("w", "\u0CB5");
        consonant("sh", "\u0CB6");
        consonant("Sh", "\u0CB7");
        consonant("s", "\u0CB8");
        consonant("h", "\u0CB9");
        consonant("q", "\u0C95");
        consonant("x", "\u0C95\u0CCD\u0CB7");
    }

    private static void vowel(String latin, String letter, String sign) {
        VOWELS.put(latin, new String[]{letter, sign});
    }

    private static void consonant(String latin, String letter) {
        CONSONANTS.put(latin, letter);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String word = "";
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("text=")) {
                    word = URLDecoder.decode(pair.substring(5), "UTF-8").trim();
                }
            }
        }
        StringBuilder json = new StringBuilder("[\"SUCCESS\",[[").append(TranslateHandler.quote(word)).append(",[");
        List<String> candidates = candidates(word);
        for (int i = 0; i < candidates.size(); i++) {
            json.append(i > 0 ? "," : "").append(TranslateHandler.quote(candidates.get(i)));
        }
        StandInServer.sendJson(exchange, json.append("]]]]").toString());
    }

    static List<String> candidates(String word) throws IOException {
        List<String> candidates = new ArrayList<>();
        for (String line : StandInServer.data("transliteration_words.tsv").split("\n")) {
            String[] cols = line.split("\t");
            if (!line.startsWith("#") && cols.length == 2 && cols[0].trim().equalsIgnoreCase(word)) {
                candidates.add(cols[1].trim());
            }
        }
        String ruled = transliterate(word);
        if (!candidates.contains(ruled)) {
            candidates.add(ruled);
        }
        return candidates;
    }

    /** The word in Kannada script by the phonetic tables; characters they don't know stay as they are. */
    static String transliterate(String word) {
        if (!word.isEmpty()) {
            // a capital at the start is the field's auto-capitalisation, not a retroflex letter
            word = Character.toLowerCase(word.charAt(0)) + word.substring(1);
        }
        StringBuilder out = new StringBuilder();
        String pending = null; // a consonant still waiting for its vowel
        int i = 0;
        while (i < word.length()) {
            String v = longest(word, i, VOWELS);
            String c = v == null ? longest(word, i, CONSONANTS) : null;
            if (v != null) {
                String[] forms = VOWELS.get(v);
                if (pending != null) {
                    out.append(pending).append(forms[1]);
                    pending = null;
                } else {
                    out.append(forms[0]);
                }
                i += v.length();
            } else if (c != null) {
                if (pending != null) {
                    out.append(nasalBefore(pending, c) ? String.valueOf(ANUSVARA) : pending + VIRAMA);
                }
                pending = CONSONANTS.get(c);
                i += c.length();
            } else {
                if (pending != null) {
                    out.append(pending).append(VIRAMA);
                    pending = null;
                }
                out.append(word.charAt(i));
                i++;
            }
        }
        if (pending != null) {
            out.append(pending).append(VIRAMA);
        }
        return out.toString();
    }

    /** n or m before a different stop or sibilant is written with the anusvara, as in ಒಂದು, ತುಂಬಾ. */
    private static boolean nasalBefore(String pending, String next) {
        boolean nasal = pending.equals(CONSONANTS.get("n")) || pending.equals(CONSONANTS.get("m"));
        return nasal && !"nmyrlLvwh".contains(next.substring(0, 1));
    }

    /** The longest key of the table that the word has at this place (case-sensitive first, then lower case). */
    private static String longest(String word, int at, Map<String, ?> table) {
        String best = null;
        for (String key : table.keySet()) {
            if ((best == null || key.length() > best.length()) && word.startsWith(key, at)) {
                best = key;
            }
        }
        if (best == null) {
            String lower = word.substring(at).toLowerCase();
            for (String key : table.keySet()) {
                if ((best == null || key.length() > best.length()) && key.equals(key.toLowerCase()) && lower.startsWith(key)) {
                    best = key;
                }
            }
        }
        return best;
    }
}
