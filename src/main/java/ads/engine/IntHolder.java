/*
 * Mutable int box, readable and writable directly or through accessors.
 */
package ads.engine;

public class IntHolder {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
