/*
 * Told of the steps of a read. The reader fires Starting and Ending at the document's start and end,
 * Keyed for each key, Binding for each key that a registration takes, Opening and Closing for each
 * graph, Added for each node, Joined for each edge and Handling for each data value read; the other
 * methods name no step of reading and are not fired.
 */
package app.markup.core.input;

public interface GraphListener {

    void fireStarting(ChangeEvent evt) throws ParseException;

    void firePreparing(ChangeEvent evt) throws ParseException;

    void fireHandling(ChangeEvent evt) throws ParseException;

    void fireJoined(ChangeEvent evt) throws ParseException;

    void fireFinished(ChangeEvent evt) throws ParseException;

    void fireAdded(ChangeEvent evt) throws ParseException;

    void fireOpening(ChangeEvent evt) throws ParseException;

    void fireMerging(ChangeEvent evt) throws ParseException;

    void fireBinding(ChangeEvent evt) throws ParseException;

    void fireDeleting(ChangeEvent evt) throws ParseException;

    void fireIndexing(ChangeEvent evt) throws ParseException;

    void fireKeyed(ChangeEvent evt) throws ParseException;

    void fireLoading(ChangeEvent evt) throws ParseException;

    void fireClosing(ChangeEvent evt) throws ParseException;

    void fireNotifying(ChangeEvent evt) throws ParseException;

    void fireEnding(ChangeEvent evt) throws ParseException;

}
