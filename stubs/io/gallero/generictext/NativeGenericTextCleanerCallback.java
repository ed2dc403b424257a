// Stand-in for the native generic text engine's cleaner callback interface.
package io.gallero.generictext;

public interface NativeGenericTextCleanerCallback {
    String process(String string);
}
