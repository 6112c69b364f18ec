/*
 * Extracts every value of one attribute type from an X.500 principal's name in its RFC 2253 string
 * form. getValues resets the cursor, copies the name into chars, then alternates parseKeyword with
 * one of parseQuotedValue, parseHexString or parseEscapedValue, chosen by the value's first
 * character, and steps over each ',', ';' or '+' separator. All methods share the mutable pos,
 * begin, end and trimEnd fields and write decoded characters back into chars in place; this works
 * because a decoded value is never longer than its source text. Errors found in the name are
 * thrown as IllegalStateException carrying the whole DN.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * Parses the RFC 2253 String representation of a DN.
 */
public class DnParser {
    /**
     * Fixed at construction; each getValues call parses it again from the start.
     */
    public final String dnString;
    /**
     * Length of dnString and so of chars; every bounds check compares pos against it.
     */
    public final int length;
    /**
     * Start and exclusive end of the current token in chars; for escaped and quoted values end is
     * the write position of the decoded output, which never runs ahead of pos.
     */
    public int begin, end;
    /**
     * Read cursor into chars, shared by all parse methods; each leaves it just past what it
     * consumed.
     */
    public int pos;
    /**
     * Output position where the latest run of spaces in an unquoted value began, so those spaces
     * can be dropped when they end the value.
     */
    public int trimEnd;
    /**
     * Working copy of dnString, overwritten in place while values are decoded; null until
     * getValues creates it, so the parse methods must not run before that.
     */
    public char[] chars;

    /**
     * Only the string form is kept; chars and the cursor are set up by getValues.
     */
    public DnParser(X500Principal principalIn) {
        this.dnString = principalIn.getName(X500Principal.RFC2253);
        this.length = this.dnString.length();
    }

    /**
     * Reads the two hex digits at index and index + 1, in either case, and returns 0 to 255; for
     * "4A", hi is 4 and lo is 10, giving (4 << 4) + 10 = 74. Throws if index + 1 is past the end
     * or either character is not a hex digit.
     */
    public final int parseHexByte(int index) {
        int i = index + 1;
        if (i >= length) {
            throw new IllegalStateException("Malformed DN: " + dnString);
        }
        int hi = chars[index];
        if (hi >= '0' && hi <= '9') {
            hi -= '0';
        } else if (hi >= 'a' && hi <= 'f') {
            // Subtracting 'a' - 10 maps 'a' to 10; for 'c', 99 - 87 = 12.
            hi -= 'a' - 10;
        } else if (hi >= 'A' && hi <= 'F') {
            hi -= 'A' - 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + dnString);
        }
        int lo = chars[i];
        if (lo >= '0' && lo <= '9') {
            lo -= '0';
        } else if (lo >= 'a' && lo <= 'f') {
            lo -= 'a' - 10;
        } else if (lo >= 'A' && lo <= 'F') {
            lo -= 'A' - 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + dnString);
        }
        return (hi << 4) + lo;
    }

    /**
     * Starts at pos, copies the unquoted value into chars from begin while resolving backslash
     * escapes, and stops on an unescaped separator without consuming it, so getValues can check
     * and skip that separator.
     */
    public final String parseEscapedValue() {
        end = begin = pos;

        while (pos < length) {
            switch (chars[pos]) {
                case ';':
                case '+':
                case ',':
                    // stop at token
                    return new String(chars, begin, end - begin);
                // For "CN=a b ,O=x" the inner space is kept because 'b' follows it, while the
                // space before ',' sets trimEnd, so the value returned is "a b".
                case ' ':
                    // remember where the spaces start so trailing spaces can be trimmed
                    trimEnd = end;
                    pos++;
                    chars[end++] = ' ';
                    while (pos < length && chars[pos] == ' ') {
                        chars[end++] = ' ';
                        pos++;
                    }
                    if (pos == length || chars[pos] == ',' || chars[pos] == '+' || chars[pos] == ';') {
                        // spaces before a token or the end of the DN are trimmed
                        return new String(chars, begin, trimEnd - begin);
                    }
                    // spaces inside the value are kept
                    break;
                case '\\':
                    // readEscapedChar leaves pos on the last character it read, so pos++ moves
                    // past the whole escape.
                    chars[end++] = readEscapedChar();
                    pos++;
                    break;
                default:
                    chars[end++] = chars[pos++];
                    break;
            }
        }
        // trailing spaces should have been removed
        // so don't trim the string
        return new String(chars, begin, end - begin);
    }

    /**
     * Called with pos on a backslash. A listed special character is returned as itself; anything
     * else is read as hex-encoded UTF-8 through readUtf8Char. Either way pos ends on the last
     * character consumed, and a backslash at the very end throws.
     */
    public final char readEscapedChar() {
        pos++;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dnString);
        }
        switch (chars[pos]) {
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case '\\':
            case '"':
            case ' ':
            case '%':
            case '_':
            case '*':
                return chars[pos];
            default:
                return readUtf8Char();
        }
    }

    /**
     * Returns the values of every attribute whose type equals attributeType ignoring case, in DN
     * order; for "CN=a,OU=b,CN=c" and "cn" the result is [a, c]. The fields are reset and chars
     * recopied so that repeated calls start from the unmodified name. An empty or all-space DN
     * yields the empty list.
     */
    public List<String> getValues(String attributeType) {
        pos = 0;
        begin = 0;
        end = 0;
        trimEnd = 0;
        chars = dnString.toCharArray();

        // Collections.emptyList is immutable, so a list is only created once something matches.
        List<String> result = Collections.emptyList();
        String attName = parseKeyword();
        if (attName == null) {
            return result;
        }
        while (true) {
            // Get the attribute value
            String attValue;
            // A name that ends right after '=' has no value to read, and nothing is added for that
            // attribute.
            if (pos >= length) {
                return result;
            }

            switch (chars[pos]) {
                case '"':
                    attValue = parseQuotedValue();
                    break;
                case '#':
                    attValue = parseHexString();
                    break;
                // A separator right after '=' (spaces already skipped by parseKeyword) means an
                // empty value, and pos stays on it for the separator check below.
                case '+':
                case ',':
                case ';':
                    attValue = "";
                    break;
                default:
                    attValue = parseEscapedValue();
                    break;
            }
            if (attributeType.equalsIgnoreCase(attName)) {
                // Swap the shared immutable empty list for a new ArrayList before the first add.
                if (result.isEmpty()) {
                    result = new ArrayList<>();
                }
                result.add(attValue);
            }
            if (pos >= length) {
                return result;
            }

            // '+' of a multi-valued name is treated like ','. Any other character here, such as
            // text after a closing quote, is an error.
            if (chars[pos] == ',' || chars[pos] == ';' || chars[pos] == '+') {
                pos++;
            } else {
                throw new IllegalStateException("Malformed DN: " + dnString);
            }
            // A separator must be followed by another attribute, so a trailing ',' with nothing
            // after it throws.
            attName = parseKeyword();
            if (attName == null) {
                throw new IllegalStateException("Malformed DN: " + dnString);
            }
        }
    }

    /**
     * Decodes one character from hex-encoded UTF-8 bytes such as "\C3\A9", starting with pos on
     * the first hex digit of the lead byte. The lead byte sets how many continuation bytes follow;
     * each must be preceded by a backslash and have the form 10xxxxxx, otherwise '?' is returned.
     * For "\C3\A9": 0xC3 gives count 1 and b = 0x03, then 0xA9 passes the check and b = (3 << 6) +
     * 0x29 = 0xE9. On success pos ends on the last hex digit read.
     */
    public final char readUtf8Char() {
        int b0 = parseHexByte(pos);
        pos++;
        if (b0 < 0x80) {
            // 1 byte: 0xxxxxxx
            return (char) b0;
        } else if (b0 >= 0xc0 && b0 <= 0xf7) {
            int count, b;
            if (b0 <= 0xdf) {
                // 2 bytes: 110xxxxx 10xxxxxx
                count = 1;
                b = b0 & 0x1f;
            } else if (b0 <= 0xef) {
                // 3 bytes: 1110xxxx 10xxxxxx 10xxxxxx
                count = 2;
                b = b0 & 0x0f;
            } else {
                // 4 bytes: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                count = 3;
                b = b0 & 0x07;
            }
            for (int i = 0; i < count; i++) {
                // Moves past the previous byte's second hex digit onto the expected backslash.
                pos++;
                if (pos == length || chars[pos] != '\\') {
                    // Invalid UTF-8 sequence
                    // should have started another escaped sequence
                    return '?';
                }
                pos++;
                int bi = parseHexByte(pos);
                pos++;
                if ((bi & 0xc0) != 0x80) {
                    // Invalid UTF-8 sequence
                    // should have continuation byte of form 10xxxxxx
                    return '?';
                }
                // Each continuation byte adds its low six bits below the bits gathered so far.
                b = (b << 6) + (bi & 0x3f);
            }
            return (char) b;
        } else {
            // Invalid UTF-8 sequence
            // first byte has form 10xxxxxx or 11111xxx
            return '?';
        }
    }

    /**
     * Handles a '#'-prefixed value: scans to a separator, a space or the end, lowercasing A-F in
     * place, then checks the length and that every pair is valid hex. Returns the scanned text
     * itself, '#' included and in lower case, not the decoded bytes.
     */
    public final String parseHexString() {
        // encoded TLV form - hex rep DER
        if (pos + 4 >= length) {
            // Reached when fewer than five characters remain from the '#', the least this form
            // accepts.
            throw new IllegalStateException("Unexpected end of DN: " + dnString);

        }
        begin = pos;
        pos++;
        // The label lets the separator and space cases leave the outer loop from inside the
        // switch.
        scan:
        while (true) {
            switch (chars[pos]) {
                case '+':
                case ',':
                case ';':
                    // stop at tokens
                    end = pos;
                    break scan;
                // Spaces after the hex digits are consumed so that pos lands on the next separator
                // or the end.
                case ' ':
                    // stop at space - handle trailing spaces
                    end = pos;
                    pos++;
                    while (pos < length && chars[pos] == ' ') {
                        pos++;
                    }
                    break scan;
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                    // let's go to lowercase (ascii): |0x20
                    chars[pos] |= 0x20;
                    // Don't forget the increment!
                    pos++;
                    break;
                default:
                    pos++;
            }
            // Reaching the end of the name also ends the value.
            if (pos == length) {
                end = pos;
                break;
            }
        }

        // Counts the '#' too, so an odd count means an even number of hex digits; "#0403" gives 5,
        // which is 2 bytes.
        int byteCount = end - begin;
        // BER encoded - at least 5 chars - lacking optional bytes (ex: len 5
        // bytes)
        if (byteCount < 5 || (byteCount & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + dnString);
        }

        byte[] encoded = new byte[byteCount / 2];
        // p starts at begin + 1 to skip the '#'; parseHexByte throws on any non-hex pair.
        for (int i = 0, p = begin + 1; i < encoded.length; i++, p += 2) {
            encoded[i] = (byte) parseHexByte(p);
        }

        return new String(chars, begin, byteCount);
    }

    /**
     * Skips leading spaces and reads an attribute type up to '=' or a space, allows spaces before
     * '=', then consumes '=' and any spaces after it so pos is on the first value character.
     * Returns null only when nothing but spaces remains; a type that runs to the end without '='
     * throws.
     */
    public final String parseKeyword() {
        while ((pos < length) && (chars[pos] == ' ')) {
            pos++;

        }
        if (pos == length) {
            // end of string
            return null;
        }

        begin = pos;
        pos++;
        while ((pos < length) && (chars[pos] != '=') && (chars[pos] != ' ')) {
            // chars[pos] not in (' ','=')
            pos++;
        }

        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + dnString);
        }

        end = pos;
        if (chars[pos] == ' ') {
            while ((pos < length) && (chars[pos] != '=') && (chars[pos] == ' ')) {
                // skip spaces before '='
                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + dnString);

            }
        }

        pos++; // skip '='
        while ((pos < length) && (chars[pos] == ' ')) {
            pos++;

        }
        // strip an "OID." prefix, ignoring case
        if (end - begin > 4 && chars[begin + 3] == '.'
            && (chars[begin] == 'O' || chars[begin] == 'o')
            && (chars[begin + 1] == 'I' || chars[begin + 1] == 'i')
            && (chars[begin + 2] == 'D' || chars[begin + 2] == 'd')) {
            begin += 4;
        }
        return new String(chars, begin, end - begin);
    }

    /**
     * Called with pos on the opening quote. Copies everything up to the closing quote, escapes
     * decoded, into chars from begin, so separators and spaces inside the quotes are part of the
     * value; "\"a,b\"" yields a,b. A missing closing quote throws.
     */
    public final String parseQuotedValue() {
        begin = ++pos;
        end = begin;

        while (true) {
            if (pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + dnString);

            }

            if (chars[pos] == '"') {
                // skip '"' and ' ', if any
                pos++;
                while (pos < length && chars[pos] == ' ') {
                    pos++;
                }
                break;
            }

            if (chars[pos] == '\\') {
                // readEscapedChar leaves pos on the last character of the escape, so the shared
                // pos++ below moves past it.
                chars[end] = readEscapedChar();
            } else {
                chars[end] = chars[pos];
            }
            pos++;
            end++;
        }

        return new String(chars, begin, end - begin);
    }
}
