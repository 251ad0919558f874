/*
 * Subclasses LocalizedStringsProvider.StringBundle without adding or overriding any member.
 */
package app.callinfo;

public class EnglishStrings extends LocalizedStringsProvider.StringBundle {
}
