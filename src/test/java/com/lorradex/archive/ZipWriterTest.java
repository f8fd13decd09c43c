package com.lorradex.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.lorradex.model.FileHeader;
import com.lorradex.model.ZipModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipWriterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Writes a stored entry's local header and data, and returns its central directory header.
    private static FileHeader writeEntry(ZipModel model, RandomAccessFile out, String name, String text) throws IOException {
        LittleEndianIo io = model.getLittleEndianIo();
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(data);
        long offset = out.getFilePointer();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        io.writeIntToStream(b, 0x04034b50);
        io.writeShortToStream(b, 10);
        io.writeShortToStream(b, 0);
        io.writeShortToStream(b, 0);
        io.writeShortToStream(b, 2081);
        io.writeShortToStream(b, 545);
        io.writeIntToStream(b, (int) crc.getValue());
        io.writeIntToStream(b, data.length);
        io.writeIntToStream(b, data.length);
        io.writeShortToStream(b, nameBytes.length);
        io.writeShortToStream(b, 0);
        b.write(nameBytes);
        b.write(data);
        out.write(b.toByteArray());
        return new FileHeader(name, 0, crc.getValue(), data.length, data.length, 0, offset);
    }

    @Test
    public void centralDirectoryReadsBackWithJavaUtilZip() throws Exception {
        File file = tmp.newFile("pond.zip");
        ZipModel model = new ZipModel();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            model.getCentralDirectory().getFileHeaders().add(writeEntry(model, out, "ledger.json", "[]"));
            model.getCentralDirectory().getFileHeaders().add(writeEntry(model, out, "鱼塘.txt", "草鱼 × 5"));
            new ZipWriter().writeArchive(model, out);
        }
        try (ZipFile zip = new ZipFile(file)) {
            assertEquals(2, zip.size());
            assertEquals("[]", new String(zip.getInputStream(zip.getEntry("ledger.json")).readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("草鱼 × 5", new String(zip.getInputStream(zip.getEntry("鱼塘.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        // The UTF-8 flag lets a reader set to a legacy code page still read the names.
        try (ZipFile zip = new ZipFile(file, Charset.forName("IBM437"))) {
            assertNotNull(zip.getEntry("鱼塘.txt"));
        }
    }

    @Test
    public void nullModelThrows() throws Exception {
        try (RandomAccessFile out = new RandomAccessFile(tmp.newFile("x.zip"), "rw")) {
            assertThrows(IOException.class, () -> new ZipWriter().writeArchive(null, out));
        }
    }
}
