package app.backup.export;

/*
 * We do not need to override anything, since the most Exporter would do is just create
 * elements from cursor element name and value (if the value is not null) pairs.
 */
public class PlainExporter extends Exporter {
}
