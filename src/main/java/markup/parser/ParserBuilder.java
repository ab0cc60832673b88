/*
 * Collects parser factories, post-processors and options that extensions register through
 * applyExtensions, which passes the builder itself to each extension.
 */
package markup.parser;

import app.marker2.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.commonmark.internal.DocumentParser;

public final class ParserBuilder {

    public ParserFactory options;
    public final ArrayList blockParserFactories = new ArrayList();
    public final ArrayList inlineParserFactories = new ArrayList();
    public final ArrayList postProcessors = new ArrayList();
    public final LinkedHashSet specialCharacters = (LinkedHashSet) DocumentParser.getDefaultBlockParserTypes();

    /**
     * Extensions run in the set's iteration order. A null set throws NullPointerException, an
     * element that is not a Marker throws ClassCastException, and Markers that are not
     * ParserExtension are skipped.
     */
    public final void applyExtensions(Set extensions) {
        if (extensions == null) {
            throw new NullPointerException("extensions must not be null");
        }
        Iterator iterator = extensions.iterator();
        while (iterator.hasNext()) {
            Marker next = (Marker) iterator.next();
            if (next instanceof ParserExtension) {
                ((ParserExtension) next).extend(this);
            }
        }
    }
}
