/*
 * Adds no members; all behavior comes from the superclass.
 */
package app.util;

public class DoraemonkitInit extends com.didichuxing.doraemonkit.a.a_2 {
}
