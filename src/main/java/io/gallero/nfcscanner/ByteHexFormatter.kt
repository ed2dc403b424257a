/*
 * Formats a byte as unsigned uppercase hex, so -1 becomes 0xFF.
 */
package io.gallero.nfcscanner

internal object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "0x" + byte.toUByte().toString(16).uppercase().padStart(2, '0')
    }
}
