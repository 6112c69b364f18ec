/*
 * Bridges Gson's streaming reader and writer to JSON element trees and lets any Appendable serve
 * as a Writer. read peeks first so an empty input can be told apart from a truncated one. It then
 * hands off to the JSON_ELEMENT adapter and maps stream failures to syntax or I/O exceptions.
 * AppendableWriter forwards every write to its Appendable and reuses one CharArraySequence to
 * expose char arrays without copying them.
 */
package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonElements {

    public static Writer asWriter(Appendable appendable) {
        // An Appendable that is already a Writer is returned as it is, so no extra wrapper sits
        // between caller and target.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    public static final class AppendableWriter extends Writer {

        public final Appendable appendable;
        /**
         * Reused for every char-array write, so each write replaces the array it views.
         */
        public final CharArraySequence buffer = new CharArraySequence();

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(final char[] chars, final int offset, final int length) throws IOException {
            // Converts Writer's offset and length into Appendable's start and end. For example,
            // offset 2 and length 3 append chars 2 to 4, which is end 5.
            buffer.reset(chars);
            appendable.append(buffer, offset, offset + length);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public void write(final int i) throws IOException {
            appendable.append((char) i);
        }

        @Override
        public Writer append(final CharSequence charSequence) throws IOException {
            appendable.append(charSequence);
            return this;
        }

        @Override
        public Writer append(final CharSequence charSequence, final int start, final int end) throws IOException {
            appendable.append(charSequence, start, end);
            return this;
        }

        @Override
        public void write(String str, int offset, int length) throws IOException {
            // Fails fast on null instead of letting Appendable append the text "null".
            Objects.requireNonNull(str);
            appendable.append(str, offset, offset + length);
        }

        /**
         * A mutable CharSequence that reads from a changing char array.
         */
        public static class CharArraySequence implements CharSequence {

            public char[] chars;
            public String cached;

            public CharArraySequence() {
            }

            public void reset(char[] chars) {
                this.chars = chars;
                this.cached = null;
            }

            @Override
            public int length() {
                // The length covers the whole array, not the written slice; the start and end
                // given to append pick out the slice.
                return chars.length;
            }

            @Override
            public char charAt(int index) {
                return chars[index];
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }

            @Override
            public String toString() {
                // The string is built once per reset and cached until the next reset.
                if (cached == null) {
                    cached = new String(chars);
                }
                return cached;
            }
        }
    }

    public static JsonElement read(JsonReader reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // peek throws EOFException here only when the input has no content at all, which
            // leaves isEmpty true.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // An empty document reads as JsonNull; an end inside the document is a syntax error.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void write2(JsonElement json, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, json);
    }
}
