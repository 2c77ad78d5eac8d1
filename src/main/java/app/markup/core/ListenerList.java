/*
 * Fans each change event out to every registered GraphListener: each fire method copies the
 * current listener list, then calls the same-named method on each listener in registration order.
 * addListener and removeListener change the shared list directly, while dispatch works on the
 * copy, so listener changes made during a dispatch take effect from the next event. A
 * ParseException thrown by a listener stops the dispatch and reaches the caller, and later
 * listeners are not called for that event.
 */
package app.markup.core;

import app.markup.core.input.ChangeEvent;
import app.markup.core.input.ChangeListener;
import app.markup.core.input.GraphListener;
import app.markup.core.input.ParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListenerList implements ChangeListener, GraphListener
{
   /**
    * Holds GraphListener instances in insertion order and keeps duplicates; because the list is
    * raw, each element is cast when an event is dispatched.
    */
   private List listeners = new LinkedList();

   public void fireStarting(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         // Iterating a copy means a listener that adds or removes listeners during dispatch does
         // not cause a ConcurrentModificationException on the live list.
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireStarting(evt);
         }
      }
   }

   /**
    * Same copy-then-dispatch steps as fireStarting; only the listener method called differs, and
    * the same holds for every fire method below.
    */
   public void firePreparing(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).firePreparing(evt);
         }
      }
   }

   public void fireHandling(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireHandling(evt);
         }
      }
   }

   public void fireJoined(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireJoined(evt);
         }
      }
   }

   /**
    * With listeners A then B registered, fireFinished calls A.fireFinished and then
    * B.fireFinished; if A throws, B is not called for this event.
    */
   public void fireFinished(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireFinished(evt);
         }
      }
   }

   public void fireAdded(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireAdded(evt);
         }
      }
   }

   public void fireOpening(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireOpening(evt);
         }
      }
   }

   public void fireMerging(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireMerging(evt);
         }
      }
   }

   public void fireBinding(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireBinding(evt);
         }
      }
   }

   public void fireDeleting(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireDeleting(evt);
         }
      }
   }

   public void fireIndexing(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireIndexing(evt);
         }
      }
   }

   public void fireKeyed(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireKeyed(evt);
         }
      }
   }

   public void fireLoading(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireLoading(evt);
         }
      }
   }

   public void fireClosing(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireClosing(evt);
         }
      }
   }

   public void fireNotifying(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireNotifying(evt);
         }
      }
   }

   /**
    * fireEnding is dispatched like the rest; the list itself enforces no order among the different
    * fire methods.
    */
   public void fireEnding(ChangeEvent evt) throws ParseException
   {
      if (this.listeners != null) {
         Iterator i = (new ArrayList(this.listeners)).iterator();
         while (i.hasNext()) {
            ((GraphListener) i.next()).fireEnding(evt);
         }
      }
   }

   public void addListener(GraphListener l)
   {
      // Adding the same listener twice makes it receive each event twice, since the list does not
      // check for duplicates.
      this.listeners.add(l);
   }

   public void removeListener(GraphListener l)
   {
      // Removes only the first entry equal to l by equals; a listener added twice must be removed
      // twice, and removing an unknown listener does nothing.
      this.listeners.remove(l);
   }

}
