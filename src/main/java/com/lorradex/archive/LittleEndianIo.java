/*
 * Converts ints to and from little-endian bytes, least significant first, for RandomAccessFile and
 * stream I/O. Every call reuses the two public buffers, so their contents hold only until the next
 * call on the same instance.
 */
package com.lorradex.archive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

@com.lorradex.meta.ClassMark(value = {0, 1, 529, 49})
public class LittleEndianIo {
    public final byte[] shortBuf = new byte[2];
    public final byte[] intBuf = new byte[4];

    private int decodeShort(byte[] b) {
        // Masking with 255 keeps the result unsigned: bytes 0x34 0x12 give 0x1234, and 0xFF 0xFF
        // gives 65535.
        return (b[0] & 255) | ((b[1] & 255) << 8);
    }

    private void encodeShort(byte[] buf, int value) {
        // Only the low 16 bits are kept: 0x12345 writes 0x45 then 0x23.
        buf[1] = (byte) (value >>> 8);
        buf[0] = (byte) (value & 255);
    }

    private int decodeInt(byte[] b) {
        return (b[0] & 255) | ((b[1] & 255) << 8) | ((b[2] & 255) << 16) | ((b[3] & 255) << 24);
    }

    private void encodeInt(byte[] buf, int value) {
        buf[3] = (byte) (value >>> 24);
        buf[2] = (byte) (value >>> 16);
        buf[1] = (byte) (value >>> 8);
        buf[0] = (byte) (value & 255);
    }

    public int readInt(RandomAccessFile inz) throws IOException {
        // readFully throws EOFException if the file ends before four bytes are read.
        inz.readFully(intBuf);
        return decodeInt(intBuf);
    }

    public void writeShortToStream(ByteArrayOutputStream stream, int value) throws IOException {
        encodeShort(shortBuf, value);
        stream.write(shortBuf);
    }

    public void writeIntToStream(OutputStream b, int value) throws IOException {
        encodeInt(intBuf, value);
        b.write(intBuf);
    }

    public void writeShortToFile(RandomAccessFile outz, int value) throws IOException {
        encodeShort(shortBuf, value);
        outz.write(shortBuf);
    }

    public int readShort(RandomAccessFile inz) throws IOException {
        inz.readFully(shortBuf);
        return decodeShort(shortBuf);
    }
}
