/*
 * Wraps one mutable long, exposed as a public field and through a getter and setter.
 */
package app.fetch;

public class ValueHolder {
    public long value;

    public ValueHolder(long value) {this.value = value;}

    public long getValue() {return value;}

    public void setValue(long value) {this.value = value;}
}
