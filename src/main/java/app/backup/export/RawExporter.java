package app.backup.export;

/**
 * Uses the base behaviour unchanged: attributes only, no element body.
 */
public class RawExporter extends Exporter {
}
