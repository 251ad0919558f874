// Stand-in for the Calldorado SDK core's ad provider matrix entry (host program, not rebuilt).
package app.callinfo;

public class ProviderEntry {
    private String matrix, provider;
    private boolean continued;

    public void setMatrix(String matrix) { this.matrix = matrix; }
    public void setProvider(String provider) { this.provider = provider; }
    public void setContinued(boolean continued) { this.continued = continued; }
    public String getProvider() { return provider; }
    public String getMatrix() { return matrix; }
    public boolean isContinued() { return continued; }
}
