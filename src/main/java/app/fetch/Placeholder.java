/*
 * An empty public class with no fields, constructors or methods.
 */
package app.fetch;

public class Placeholder {
}
