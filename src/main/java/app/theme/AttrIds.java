/*
 * Holds a one-element static array of attribute resource identifiers.
 */
package app.theme;

public final class AttrIds {

    public static final int[] attributeIds = new int[]{
            2130969155
    };
}
