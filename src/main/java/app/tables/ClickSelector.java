/*
 * Lets a caller thread block until the user clicks with the left button. mousePressedLeft records
 * the press point, and mouseReleasedLeft counts a release within 2 units of it as a click.
 * getClickedNode waits for a click that hits a node and returns that node, while awaitClick waits
 * for any click. All three share the state field under this object's lock, and reset sets it back
 * to idle and wakes the waiters.
 */
package app.tables;

import app.reflect.CellRef;

public class ClickSelector extends MouseMode {

    double pressX;
    double pressY;

    CellRef clickedNode;
    boolean selected;

    private static final int STATE_READY = 0; // while getClickedNode waits for a node click.
    private static final int STATE_WAITING = 1; // after an awaitClick.
    private static final int STATE_IDLE = 2; // initial state.
    private int state = STATE_IDLE;

    public void mousePressedLeft(double x, double y) {
        pressX = x;
        pressY = y;
    }

    private boolean isNear(double x, double y) {

        double deltax = pressX - x;
        double deltay = pressY - y;
        // Press (10,10) and release (11,11) are about 1.41 apart and count; (12,10) is exactly 2
        // apart and does not.
        return Math.sqrt( deltax * deltax + deltay * deltay ) < 2d;
    }

    private synchronized void reset() {
        try {
            this.state = STATE_IDLE;
            this.notifyAll();
        }

        catch (Exception e)  { e.printStackTrace( System.err ); }
    }

    public synchronized void mouseReleasedLeft(double x, double y) {
        if (isNear(x, y)) {
            switch (this.state) {

                case STATE_READY: // a node click is requested
                    break;
                case STATE_WAITING: // we're waiting.
                    reset(); // any click ends the wait
                    return;
                // While idle no one is waiting, so releases are ignored.
                default:
                    return;
            }

            // With no node hit, the state stays ready and getClickedNode keeps waiting.
            this.clickedNode = view.hitTest(x, y, 1, true).getNode();
            if (this.clickedNode != null) {
                reset();
            }
        }
    }

    public synchronized CellRef getClickedNode() {

        this.state = STATE_READY;
        // The state is checked again after every wake, so a wake that did not come from reset does
        // not end the wait.
        while (true) {
            if (this.state == STATE_IDLE)
                break;

            try {
                this.wait();
            }

            catch (Exception e) {
                System.out.println( "bummer! getClickedNode. " + e );
            }
        }
        return this.clickedNode;
    }

    public synchronized void awaitClick() {

        this.state = STATE_WAITING;
        while (this.state != STATE_IDLE) {

            try { this.wait(); }

            catch (Exception e) { e.printStackTrace( System.err ); }
        }
    }
}
