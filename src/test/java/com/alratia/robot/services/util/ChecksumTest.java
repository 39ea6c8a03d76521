/*
 * Checks CRC16Util against the standard CRC-16/MODBUS check value, and FileReaderUtil's splitting
 * of a file into fixed-size chunks and its MD5 of the file.
 */
package com.alratia.robot.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChecksumTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** CRC-16/MODBUS over a slice: the standard check "123456789" gives 4B37. */
    @Test
    public void crc16OfTheGivenSlice() {
        byte[] data = "xx123456789".getBytes(StandardCharsets.US_ASCII);
        // Offset 2 skips "xx" and length 9 covers exactly "123456789".
        assertEquals(0x4B37, CRC16Util.calculateCRC16(data, 2, 9));
    }

    /** A file splits into chunks of the size, the last one short, and hashes as its bytes do. */
    @Test
    public void fileChunksAndMd5() throws Exception {
        byte[] bytes = new byte[2500];
        // i·7 truncated to a byte makes contents that vary, so a misplaced or repeated chunk
        // breaks the join check.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        File file = dir.newFile("update.bin");
        Files.write(file.toPath(), bytes);

        List<byte[]> chunks = FileReaderUtil.readFileInChunks(null, file, 1024);
        // 2500 = 1024 + 1024 + 452.
        assertEquals(3, chunks.size());
        assertEquals(452, chunks.get(2).length);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] chunk : chunks) joined.write(chunk);
        assertArrayEquals(bytes, joined.toByteArray());
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(bytes), FileReaderUtil.calculateMD5(file));
    }
}
