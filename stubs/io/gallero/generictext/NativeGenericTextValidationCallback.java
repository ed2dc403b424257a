// Stand-in for the native generic text engine's validation callback interface.
package io.gallero.generictext;

public interface NativeGenericTextValidationCallback {
    boolean validate(String string);
}
