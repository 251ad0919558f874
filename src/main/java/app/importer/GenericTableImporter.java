/*
 * Adds nothing to KeyedImporter and has no NAME field, so handler lookup never matches it.
 */
package app.importer;

public class GenericTableImporter extends KeyedImporter {
}
