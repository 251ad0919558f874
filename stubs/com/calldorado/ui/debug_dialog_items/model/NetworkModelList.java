// Stand-in for the Calldorado SDK core's network log (host program, not rebuilt): one row per
// network call.
package com.calldorado.ui.debug_dialog_items.model;

import java.util.ArrayList;

public class NetworkModelList extends ArrayList<NetworkModelList.NetworkModel> {
    public static class NetworkModel {
        public String callback, networkInfo, additionalInfo, time;
        public String getCallback() { return callback; }
        public String getNetworkInfo() { return networkInfo; }
        public String getAdditionalInfo() { return additionalInfo; }
        public String getTime() { return time; }
    }
}
