package com.lorradex.model;

/**
 * One entry's central directory fields, as ZipWriter writes them.
 */
public class FileHeader {
    private final String fileName;
    private final int compressionMethod;
    private final long crc;
    private final long compressedSize;
    private final long uncompressedSize;
    private final int extraFieldLength;
    private final long offsetLocalHeader;

    public FileHeader(String fileName, int compressionMethod, long crc, long compressedSize,
                      long uncompressedSize, int extraFieldLength, long offsetLocalHeader) {
        this.fileName = fileName;
        this.compressionMethod = compressionMethod;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.uncompressedSize = uncompressedSize;
        this.extraFieldLength = extraFieldLength;
        this.offsetLocalHeader = offsetLocalHeader;
    }

    public String getFileName() {
        return fileName;
    }

    public int getCompressionMethod() {
        return compressionMethod;
    }

    public long getCrc() {
        return crc;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public int getExtraFieldLength() {
        return extraFieldLength;
    }

    public long getOffsetLocalHeader() {
        return offsetLocalHeader;
    }
}
