// Stand-in for NoInternetDialog's connection callback.
package am.appwise.components.ni;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
