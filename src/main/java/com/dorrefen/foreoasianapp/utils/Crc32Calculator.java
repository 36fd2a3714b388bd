/*
 * Computes standard CRC-32 checksums, using the same reflected polynomial, all-ones start value
 * and final inversion as java.util.zip.CRC32. An instance keeps a running value in crcValue, and
 * each update call folds bytes into it with one table lookup per byte. reset must come before
 * reuse, and getValue returns the inverted running value. computeFileCrc32 streams a file through
 * this class, while computeFileChecksum uses the library CRC32 and returns its result as decimal
 * text.
 */
package com.dorrefen.foreoasianapp.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class Crc32Calculator {
    int crcValue = 0xFFFFFFFF;
    /**
     * The static block fills this once. Each entry is its index run through eight shift-and-xor
     * steps, so crcTable[0] is 0. crcTable[128] is 0xEDB88320, because 0x80 shifts down to 1 in
     * seven steps and the eighth step xors in the polynomial.
     */
    public static int crcTable[] = new int[256];
    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xedb88320;
                } else {
                    crc = (crc >>> 1);
                }
            }
            crcTable[i] = crc;
        }
    }
    public Crc32Calculator() {

    }
    public void reset() {
        crcValue = 0xFFFFFFFF;
    }

    public void update(byte b[], int off, int len) {
        for (int i = 0; i < len; i++) {
            // b[off + i] is sign-extended to int, but the & 0xff keeps only its low eight bits, so
            // negative bytes still index the table correctly.
            crcValue = crcTable[(crcValue ^ b[off + i]) & 0xff]
                ^ (crcValue >>> 8);
        }
    }

    public void update(byte b[]) {
        for (int i = 0, len = b.length; i < len; i++) {
            crcValue = crcTable[(crcValue ^ b[i]) & 0xff]
                ^ (crcValue >>> 8);
        }
    }

    /**
     * Only the low eight bits of b affect the result.
     */
    public void update(int b) {
        crcValue = crcTable[(crcValue ^ b) & 0xff] ^ (crcValue >>> 8);
    }

    public int getValue() {
        // The result is a signed int; its unsigned value matches CRC32.getValue for the same
        // bytes.
        return ~crcValue;
    }

    public static int computeFileCrc32(String fileName) {
        File file = new File(fileName);

        if (!file.exists()) {
            System.out.println("文件：" + fileName + "不存在！");
            // A missing file returns 0, as does a read error below, and 0 is also a possible real
            // checksum.
            return 0;
        }
        FileInputStream in = null;
        int crc = 0;
        try {
            in = new FileInputStream(file);
            byte[] buf = new byte[1024];
            Crc32Calculator crc32 = new Crc32Calculator();
            int len;
            crc32.reset();
            // reads until the stream reports end of file
            do {
                len = in.read(buf);
                if (len > 0) {
                    crc32.update(buf, 0, len);
                }
            } while (len != -1);
            crc = crc32.getValue();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return crc;
    }

    public static String computeFileChecksum(File file) {
        String checksum = null;
        CRC32 crc = new CRC32();
        FileInputStream fileStream = null;
        CheckedInputStream checkedStream = null;
        try {
            fileStream = new FileInputStream(file);
            checkedStream = new CheckedInputStream(fileStream, crc);
            while (checkedStream.read() != -1) {
                ;
            }
            checksum = Long.toString(crc.getValue()).toUpperCase();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (checkedStream != null) {
                try {
                    checkedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return checksum;
    }
}
