/*
 * The start or the end of an element while a document is read.
 */
package app.markup.core.handlers;

import org.w3c.dom.Element;

public class ElementEvent {

    private final Element element;

    public ElementEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

}
