/*
 * Static factory returning a new StringBuilder whose initial content is s.
 */
package app.util;

public class StringBuilders {

    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }
}
