/*
 * What an animation changes, such as a view.
 */
package app.anim;

public interface AnimationTarget {
}
