/*
 * Writes markup text: write as it is, writeText with the XML special characters escaped. An
 * IOException is thrown on as an UncheckedIOException.
 */
package app.markup.core.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class MarkupWriter {

    private final Writer out;

    public MarkupWriter(Writer out) {
        this.out = out;
    }

    public void write(String text) {
        try {
            out.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeText(String text) {
        write(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;"));
    }

}
