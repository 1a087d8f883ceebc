/*
 * Stand-in for github.ankushsachdeva.emojicon.emoji.Emojicon (the emojicon library, not served
 * here): one emoji character.
 */
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {

    private String emoji;

    private Emojicon() {
    }

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }
}
