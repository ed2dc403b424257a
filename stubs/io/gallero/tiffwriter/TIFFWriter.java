// Stand-in for the native TIFF writer, which cannot be had here.
package io.gallero.tiffwriter;

public class TIFFWriter {
    public TIFFWriter() {
    }
}
