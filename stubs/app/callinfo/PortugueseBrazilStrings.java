// Stand-in for the Calldorado SDK core's PortugueseBrazil strings (host program, not rebuilt; its translation is
// not in this tree): the English texts of StringBundle.
package app.callinfo;

public class PortugueseBrazilStrings extends LocalizedStringsProvider.StringBundle {
}
