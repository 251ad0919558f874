// Stand-in for the Calldorado SDK core's completion callback (host program, not rebuilt).
package com.calldorado.util;

public interface GenericCompletedListener {
    void onComplete(Object result);
}
