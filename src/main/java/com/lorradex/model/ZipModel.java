package com.lorradex.model;

import com.lorradex.archive.LittleEndianIo;

/**
 * What ZipWriter needs of an archive: the byte writer and the central directory's headers.
 */
public class ZipModel {
    private final LittleEndianIo littleEndianIo = new LittleEndianIo();
    private final CentralDirectory centralDirectory = new CentralDirectory();

    public LittleEndianIo getLittleEndianIo() {
        return littleEndianIo;
    }

    public CentralDirectory getCentralDirectory() {
        return centralDirectory;
    }
}
