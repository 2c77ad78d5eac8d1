/*
 * The listeners waiting for the next element start and for the end of the document. Each list is
 * emptied before its listeners run, so a listener may add itself again for the next time.
 */
package app.markup.core.handlers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElementEvents {

    private final List startEvents = new ArrayList();
    private final List endEvents = new ArrayList();

    public void addStartEvent(ElementListener listener) {
        startEvents.add(listener);
    }

    public List getEndEvents() {
        return endEvents;
    }

    public void fireStart(ElementEvent event) throws HandlerException {
        Iterator i = drain(startEvents).iterator();
        while (i.hasNext()) {
            ((ElementListener) i.next()).onStart(event);
        }
    }

    public void fireEnd(ElementEvent event) throws HandlerException {
        Iterator i = drain(endEvents).iterator();
        while (i.hasNext()) {
            ((ElementListener) i.next()).onEnd(event);
        }
    }

    private static List drain(List list) {
        List copy = new ArrayList(list);
        list.clear();
        return copy;
    }

}
