package com.huawei.allianceapp;

/**
 * A scanner over a string. Allows clients to easily scan through the contents.
 *
 */
public class StringScanner {
    public static final String[] wildcards = new String[] {"*", "|", "_", "-"};
    public static final String[] separators = new String[] {"-", "_"};

    public String input;
    public int position = 0;

    /**
     * Creates a new scanner.
     *
     * @param input the input
     */
    public StringScanner(String input) {
        Preconditions.notNull(input);
        this.input = input;
    }

    /**
     * Unescapes the input string by removing single backslashes; a double backslash becomes one.
     *
     * @param toUnescape the string to unescape
     * @return the unescaped string
     */
    public static String unescape(String toUnescape) {
        StringBuilder builder = StringUtils2.obtainBuilder();
        char previous = (char) 0;

        for (char ch : toUnescape.toCharArray()) {
            if (ch == '\\') {
                if (previous == '\\') {
                    builder.append(ch);
                    previous = (char) 0;
                    continue;
                }
            } else {
                builder.append(ch);
            }

            previous = ch;
        }

        return StringUtils2.builderToString(builder);
    }

    /**
     * Reads a set enclosed by the open and close characters, counting nested sets. Markers inside
     * single or double quotes, inside \Q...\E sections or directly after a backslash are not counted.
     * The outer markers are not part of the result. Fails when the set is not closed.
     *
     * @param open the open start for the set
     * @param close the close character for the set
     * @return the extracted set
     */
    public String extractBalanced(char open, char close) {
        char previous = 0;
        int openNum = 0;
        int offset = -1;
        boolean inDoubleQuotes = false;
        boolean inSingleQuotes = false;
        boolean inQuote = false;
        String balancedSet = "";

        while (!isAtEnd()) {
            char ch = nextChar();
            boolean quoted = false;

            if (previous != '\\') {
                // If we match a quote, then invert matches, but only if we're not in a alternate quote mode
                if (ch == '\'' && ch != open && !inDoubleQuotes) {
                    inSingleQuotes = !inSingleQuotes;
                } else if (ch == '\"' && ch != open && !inSingleQuotes) {
                    inDoubleQuotes = !inDoubleQuotes;
                }

                quoted = inSingleQuotes || inDoubleQuotes || inQuote;
                if (!quoted) {
                    if (ch == open) {
                        openNum++;
                        if (offset == -1) {
                            offset = this.position;
                        }
                    } else if (ch == close) {
                        openNum--;
                    }
                }
            } else if (ch == 'Q') {
                inQuote = true;
            } else if (ch == 'E') {
                inQuote = false;
            }

            if (!quoted && openNum > 0 && previous != 0) {
                balancedSet = input.substring(offset, this.position);
            }

            if (openNum <= 0) { // Found end of set
                break;
            }

            previous = ch;
        }

        if (openNum > 0) {
            Preconditions.fail("Did not find balanced marker at '" + balancedSet + "'");
        }

        return balancedSet;
    }

    /**
     * Gets the next char and advances.
     *
     * @return the next character
     */
    public char nextChar() {
        return input.charAt(position++);
    }

    /**
     * Reads a token of letters, digits and separators.
     *
     * @return the next token
     */
    public String readToken() {
        return readWhile(separators);
    }

    /**
     * Reads a token of letters, digits and wildcard characters.
     *
     * @return the next token with wildcard
     */
    public String readWildcardToken() {
        return readWhile(wildcards);
    }

    /**
     * Reads while the next characters are letters, digits, escaped characters or any of the passed
     * strings. Escaped results are unescaped.
     *
     * @param separators list of separator
     * @return the next token
     */
    public final String readWhile(String... separators) {
        boolean escaped = false;
        int start = this.position;
        while (!isAtEnd()) {
            if (input.charAt(this.position) == '\\' && remaining() > 1) {
                this.position += 2;
                escaped = true;
            } else if (isTokenChar(separators)) {
                this.position++;
            } else {
                break;
            }
        }

        String value = input.substring(start, this.position);

        return escaped ? unescape(value) : value;
    }

    /**
     * Reads to the next section of characters that appear as any of the passed delimiters
     *
     * @param delimiters the delimiters
     * @return the next string
     */
    public String readUntil(String... delimiters) {
        int start = this.position;
        while (!isAtEnd() && !startsWithAny(delimiters)) {
            this.position++;
        }
        return input.substring(start, this.position);
    }

    /**
     * Skips any whitespace passed the scanner
     *
     * @return whether we actually skipped any
     */
    public boolean skipWhitespace() {
        boolean skipped = false;
        while (isWhitespace()) {
            position++;
            skipped = true;
        }
        return skipped;
    }

    /**
     * Checks whether we're at the end of the scanner
     *
     * @return whether we're at the end of the scanner
     */
    public boolean isAtEnd() {
        return remaining() == 0;
    }

    /**
     * Tries to consume the passed string. Ignores case.
     *
     * @param toConsume the token to consume
     * @return whether we could consume it
     */
    public boolean consume(String toConsume) {
        if (startsWithIgnoreCase(toConsume)) {
            position += toConsume.length();
            return true;
        }
        return false;
    }

    /**
     * Checks whether or not this starts with another string. Ignores case.
     *
     * @param toCheck The string to check
     * @return whether or not this starts with the toCheck
     */
    public boolean startsWithIgnoreCase(String toCheck) {
        return input.regionMatches(true, position, toCheck, 0, toCheck.length());
    }

    /**
     * Checks to see whether any of the passed characters are next to be read.
     *
     * @param characters the characters to search for
     * @return whether we found any of the next characters
     */
    public boolean peekAnyOf(char... characters) {
        if (isAtEnd()) {
            return false;
        }
        char maybeNext = input.charAt(position);
        for (char candidate : characters) {
            if (maybeNext == candidate) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether this starts with any of the provided strings. Ignores case.
     *
     * @param toCheck the values to check
     * @return whether any strings match
     */
    public boolean startsWithAny(String... toCheck) {
        for (String str : toCheck) {
            if (startsWithIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether we're at a possible token position.
     *
     * @param separators a list of potential separators
     * @return whether the token may continue here
     */
    public final boolean isTokenChar(String... separators) {
        return isWordChar() || startsWithAny(separators);
    }

    /**
     * Checks whether the next char is whitespace
     *
     * @return whether we're on whitespace
     */
    public boolean isWhitespace() {
        return !isAtEnd() && StringUtils2.isWhitespace(input.charAt(position));
    }

    /**
     * Checks whether we're at a word character
     *
     * @return whether we're on a word character
     */
    public boolean isWordChar() {
        return !isAtEnd() && Character.isLetterOrDigit(input.charAt(position));
    }

    /**
     * Gets the rest of the string and advances to the end
     *
     * @return the remaining string
     */
    public String readRemainder() {
        String remaining = input.substring(position);
        position = input.length();
        return remaining;
    }

    /**
     * Gets the number remaining characters before we finish
     *
     * @return how many characters remain
     */
    public final int remaining() {
        return input.length() - position;
    }

    @Override
    public String toString() {
        return input.substring(position);
    }
}
