// Stand-in for the Calldorado SDK core's manual search listener (host program, not rebuilt): search
// started (r), finished (s) and failed (z0).
package com.calldorado.search.manual_search;

public interface CDOSearchProcessListener {
    void r();
    void s(boolean success);
    void z0(String error);
}
