/*
 * Appends a ZIP central directory and its end record to an archive file. writeArchive buffers one
 * central header per FileHeader in the model, measures that buffer, adds the end record and writes
 * it all at the file's current pointer in a single write. Every multi-byte field goes through the
 * model's LittleEndianIo.
 */
package com.lorradex.archive;

import com.lorradex.model.FileHeader;
import com.lorradex.model.ZipModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

@com.lorradex.meta.ClassMark(value = {0, 1, 529, 16})
public class ZipWriter {

    // Writes one central directory file header record.
    private void writeCentralHeader(FileHeader file, ByteArrayOutputStream b, LittleEndianIo io) throws IOException {
        if (file == null) {
            throw new IOException("input parameters is null, cannot write local file header");
        }

        byte[] zeros = new byte[2];

        // After the signature, fields follow the ZIP central directory header layout; changing any
        // field's width shifts every later field. The flag 2048 (bit 11) marks the name as UTF-8.
        io.writeIntToStream(b, 0x02014b50);
        io.writeShortToStream(b, 0);
        io.writeShortToStream(b, 0);
        io.writeShortToStream(b, 2048);
        io.writeShortToStream(b, file.getCompressionMethod());
        io.writeShortToStream(b, 2081);
        io.writeShortToStream(b, 545);
        // The (int) casts keep the low 32 bits, so a value up to 0xFFFFFFFF is written unchanged:
        // a CRC of 0xFFFFFFFF becomes -1, then the bytes FF FF FF FF.
        io.writeIntToStream(b, (int) file.getCrc());
        io.writeIntToStream(b, (int) file.getCompressedSize());
        io.writeIntToStream(b, (int) file.getUncompressedSize());

        // A null or whitespace-only name is written with length 0 and no name bytes.
        byte[] nameBytes = new byte[0];

        if (file.getFileName() != null) {
            if (file.getFileName().trim().length() > 0) {
                nameBytes = toUtf8(file.getFileName());
            }
        }

        io.writeShortToStream(b, nameBytes.length);
        int eflen = file.getExtraFieldLength();
        // This length must match the eflen zero bytes appended last, or every later header would
        // be misread.
        io.writeShortToStream(b, eflen);
        io.writeShortToStream(b, 0);
        b.write(zeros);
        b.write(zeros);
        b.write(zeros);
        b.write(zeros);
        io.writeIntToStream(b, (int) file.getOffsetLocalHeader());
        if (nameBytes.length > 0) {
            b.write(nameBytes);
        }

        if (eflen > 0) {
            b.write(new byte[eflen]);
        }
    }

    private void writeEndRecord(ZipModel z, int sizecd, int offcd, ByteArrayOutputStream b) throws IOException {

        // The 22-byte end record writes disk numbers 0 and the header count twice, once for this
        // disk and once in total.
        z.getLittleEndianIo().writeIntToStream(b, 0x06054b50);
        z.getLittleEndianIo().writeShortToStream(b, 0);
        z.getLittleEndianIo().writeShortToStream(b, 0);
        int sz = z.getCentralDirectory().getFileHeaders().size();
        z.getLittleEndianIo().writeShortToStream(b, sz);
        z.getLittleEndianIo().writeShortToStream(b, sz);
        z.getLittleEndianIo().writeIntToStream(b, sizecd);
        z.getLittleEndianIo().writeIntToStream(b, offcd);
        z.getLittleEndianIo().writeShortToStream(b, 0);
    }

    // With no headers nothing is appended, so writeArchive records a directory size of 0.
    private void writeEntries(ZipModel z, ByteArrayOutputStream b) throws IOException {
        if (z.getCentralDirectory() == null) {
            return;
        }
        if (z.getCentralDirectory().getFileHeaders() == null) {
            return;
        }
        if (z.getCentralDirectory().getFileHeaders().size() <= 0) {
            return;
        }

        for (FileHeader header : z.getCentralDirectory().getFileHeaders()) {
            writeCentralHeader(header, b, z.getLittleEndianIo());
        }
    }

    private byte[] toUtf8(String str) {
        return str.getBytes(Charset.forName("UTF-8"));
    }

    public void writeArchive(ZipModel z, RandomAccessFile outz) throws IOException {
        ByteArrayOutputStream b = null;

        if ((z == null) || (outz == null)) {
            throw new IOException("input parameters is null, cannot finalize zip file");
        }

        try {
            b = new ByteArrayOutputStream();

            // The directory starts where the caller left the pointer, so the local entries must
            // already be written and the pointer placed right after them.
            long offcd = outz.getFilePointer();
            writeEntries(z, b);
            // Measured before the end record is added, so it counts only central headers: two
            // entries named a.txt without extras give 2 × (46 + 5) = 102.
            int sizecd = b.size();
            writeEndRecord(z, sizecd, (int) offcd, b);

            outz.write(b.toByteArray());

        } finally {
            if (b != null) {
                b.close();
            }
        }

    }
}
