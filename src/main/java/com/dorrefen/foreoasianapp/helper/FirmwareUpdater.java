/*
 * Sends a firmware image to a BLE device block by block. startUpdate reads the file into a fixed
 * buffer and parses an ImageHeader from it. startProgramming then writes the 16-byte header to one
 * characteristic and, once that succeeds, resets BlockProgress and calls sendNextBlock.
 * sendNextBlock writes 18-byte packets to a second characteristic and schedules each following
 * packet on a timer only after the previous write succeeds. Progress, success and failure go to
 * the UpdateListener. The stopped flag halts blocks and silences failures, and otaFailureFlag
 * raises the delay between blocks.
 */
package com.dorrefen.foreoasianapp.helper;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.utils.HexUtils;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirmwareUpdater {

  protected ImageHeader imageHeader;
  /**
   * Each packet holds two block-index bytes followed by BLOCK_SIZE image bytes, which is why
   * PACKET_SIZE is 18.
   */
  protected static final int BLOCK_SIZE = 16;
  protected static final int PACKET_SIZE = 18;
  /**
   * Counts successful block writes in the current run and is reset each time the header is
   * written.
   */
  protected int sentBlocks = 0;
  protected static final int IMAGE_BUFFER_SIZE = 256 * 1024;// 256 KB

  /**
   * Only up to this many bytes of the firmware file are read into the image.
   */
  protected final byte[] imageBuffer = new byte[IMAGE_BUFFER_SIZE];
  /**
   * One buffer is reused for every packet, which works because a new packet is built only after
   * the previous write's callback.
   */
  protected final byte[] packetBuffer = new byte[PACKET_SIZE];
  protected UpdateListener listener;
  protected FirmwareUpdater.BlockProgress blockProgress = new FirmwareUpdater.BlockProgress();
  protected BleDevice device;
  /**
   * True while block writes are chained. A header write that succeeds while this is true neither
   * resets progress nor starts a second chain.
   */
  protected boolean programming = false;
  protected boolean stopped = false;
  protected static final int MAX_RETRY_COUNT = 4;
  /**
   * Delay handed to RxTimer between blocks and reported through onFailure.
   */
  public int delayTime = DEFAULT_DELAY_TIME;
  
  /**
   * Once getDelayTime sees this set, it overwrites delayTime with 60, and that value stays even
   * after the flag is cleared.
   */
  private boolean otaFailureFlag;


  /**
   * Static and mutable, and read only when an instance is created, so a change affects later
   * instances only.
   */
  public static int DEFAULT_DELAY_TIME = 20;

  public static final String PRODUCT_UFO = "UFO";
  public static final String PRODUCT_UFO_MINI = "UFO MINI";
  public static final String PRODUCT_FOFO = "FOFO";
  public static final String PRODUCT_LUNA_3 = "LUNA 3";
  public static final String PRODUCT_LUNA_MINI3 = "LUNA MINI3";
  public static final String PRODUCT_LUNA3_PLUS = "LUNA3 PLUS";
  public static String MAC_LUNA_3 = "01:D0:AD:0A:D0:AD";
  public static String MAC_LUNA3_PLUS = "02:D0:AD:0A:D0:AD";
  public static String MAC_LUNA_MINI3 = "03:D0:AD:0A:D0:AD";
  public static String MAC_ADDRESS_06 = "06:D0:AD:0A:D0:AD";
  public static String MAC_ADDRESS_07 = "07:D0:AD:0A:D0:AD";
  /**
   * All five fixed device addresses, in declaration order.
   */
  public static List MAC_ADDRESS_LIST = new ArrayList() {
    {
      add(MAC_LUNA_3);
      add(MAC_LUNA3_PLUS);
      add(MAC_LUNA_MINI3);
      add(MAC_ADDRESS_06);
      add(MAC_ADDRESS_07);
    }
  };

  /**
   * Maps product names to their fixed addresses. Only three of the six product names have an
   * entry, so lookups for the others return null.
   */
  public static HashMap<String, String> MAC_BY_PRODUCT = new HashMap<String, String>() {
    {
      put(PRODUCT_LUNA_3, MAC_LUNA_3);
      put(PRODUCT_LUNA3_PLUS, MAC_LUNA3_PLUS);
      put(PRODUCT_LUNA_MINI3, MAC_LUNA_MINI3);
    }
  };


  /**
   * The reset reads imageHeader.length, so an image must already have been parsed before this is
   * called.
   */
  public void setStopped(boolean stop) {
    stopped = stop;
    LogUtils2.log("setStop mProgInfo.reset");
    blockProgress.reset();
  }

  /**
   * Rewrites the header from the image already in memory, so no file is read again. Block progress
   * restarts only if programming is false when the header write succeeds.
   */
  public void restartUpdate(boolean stop) {
    LogUtils2.log("reStartUpdate", delayTime + "");
    otaFailureFlag = stop;
    startProgramming();
  }

  /**
   * Header fields are taken from fixed offsets of the image and packed into 16 bytes to start an
   * update.
   */
  public class ImageHeader {

    byte[] uid = new byte[4]; // Image identification code
    int length; // Length of code blocks in 4-byte groups
    short version; // Image version number
    short address; // Image address
    byte imageType; // Image type
    short crc;// CRC of the image
    short reservedCrc;// Always 0xFFFF

    /**
     * length is set first because calculateCrc reads it. For example, an 8192-byte image gives
     * 2048 words. Version and address each come from a single byte, and all four uid bytes copy
     * offset 8.
     */
    public ImageHeader(byte[] imageData, int imageSize) {
      length = imageSize / 4;
      version = (short) imageData[4];
      uid[3] = uid[2] = uid[1] = uid[0] = imageData[8];
      address = (short) imageData[13];
      imageType = imageData[14];
      crc = calculateCrc(0, imageData);
      reservedCrc = (short) 0xffff;

      LogUtils2.log("FwUpdateActivity_CC26xx", "ImgHdr.len = " + length);
      LogUtils2.log("FwUpdateActivity_CC26xx", "ImgHdr.ver = " + version);
      LogUtils2.log("FwUpdateActivity_CC26xx", String.format("ImgHdr.uid = %02x%02x%02x%02x",
          (byte) uid[0], (byte) uid[1], (byte) uid[2], (byte) uid[3]));
      LogUtils2.log("FwUpdateActivity_CC26xx", "ImgHdr.addr = " + address);
      LogUtils2.log("FwUpdateActivity_CC26xx", "ImgHdr.imgType = " + imageType);
      LogUtils2.log("FwUpdateActivity_CC26xx", String.format("ImgHdr.crc0 = %04x", crc));
    }

    /**
     * Layout is CRC, reserved CRC, version, word count, uid in reverse order, address, image type
     * and a final 0xFF. Each two-byte field uses HexUtils.lowByte then highByte.
     */
    public byte[] toBytes() {
      byte[] buff = new byte[16];

      int idx = 0;

      buff[idx++] = HexUtils.lowByte(crc);
      buff[idx++] = HexUtils.highByte(crc);

      buff[idx++] = HexUtils.lowByte(reservedCrc);
      buff[idx++] = HexUtils.highByte(reservedCrc);

      buff[idx++] = HexUtils.lowByte(version);
      buff[idx++] = HexUtils.highByte(version);

      // Only the low 16 bits of the word count fit into the header.
      buff[idx++] = HexUtils.lowByte((short) length);
      buff[idx++] = HexUtils.highByte((short) length);

      buff[idx++] = uid[3];
      buff[idx++] = uid[2];
      buff[idx++] = uid[1];
      buff[idx++] = uid[0];

      buff[idx++] = HexUtils.lowByte(address);
      buff[idx++] = HexUtils.highByte(address);

      buff[idx++] = imageType;
      buff[idx++] = (byte) 0xFF;

      return buff;
    }

    /**
     * Feeds the image into crc16 in 4096-byte pages, skipping the first 4 bytes of the first page.
     * It stops right after the last word and flushes the CRC with two zero bytes. For example,
     * with 1500 words, fullPages is 1 and lastByteInLastPage is (1500 - 1024) * 4 = 1904, so page
     * 0 contributes bytes 4 to 4095 and page 1 contributes bytes 0 to 1903.
     */
    short calculateCrc(int crcPageNumber, byte[] pImageBin) {
      int pageSize = 4096; // Number of bytes in one page
      long imageIndex = crcPageNumber * pageSize;
      byte firstPage = (byte) crcPageNumber;
      int wordCount = this.length;
      // A page holds 1024 words of 4 bytes
      byte fullPages = (byte) (wordCount / 1024);
      int lastByteInLastPage = (wordCount - fullPages * 1024) * 4;
      byte lastPage = (byte) (fullPages + firstPage);
      short crc = 0;
      // The loop exits only through the return once the last page's end offset is reached.
      while (true) {
        for (int byteIndex = 0; byteIndex < pageSize; byteIndex++) {
          // Skip the first 4 bytes that contain the CRC fields
          if (crcPageNumber == firstPage && byteIndex == 0) {
            // Adding 3 here plus the loop increment makes the next index 4.
            byteIndex += 3;
          } else {
            // Check for the end of the image and flush the CRC with two zero bytes
            if (crcPageNumber == lastPage && byteIndex == lastByteInLastPage) {
              return crc16(crc16(crc, (byte) 0), (byte) 0);
            }
            crc = crc16(crc, pImageBin[(int) (byteIndex + imageIndex)]);
          }
        }
        crcPageNumber++;
        // Align to the next page start address offset.
        imageIndex = crcPageNumber * pageSize;
      }
    }

    // CRC-16 with polynomial 0x1021, feeding one byte most significant bit first
    short crc16(short crc, byte value) {
      for (int bit = 0; bit < 8; bit++) {
        // The top bit is tested before the shift because the shift discards it.
        int highBitSet = (crc & 0x8000) == 32768 ? 1 : 0;
        crc <<= 1;
        // Message bits enter at the bottom of the register, so the two zero bytes fed at the end
        // of calculateCrc are what push the last data bits through.
        if ((value & 0x80) == 128) {
          crc |= 1;
        }
        if (highBitSet == 1) {
          crc ^= 0x1021;
        }
        value <<= 1;
      }
      return crc;
    }

  }

  /**
   * Tracks the block index and its matching byte offset during a transfer.
   */
  public class BlockProgress {

    public int byteOffset = 0;
    public short blockIndex = 0;
    public short blockCount = 0;
    public int totalSize = 0;

    public void reset() {
      byteOffset = 0;
      blockIndex = 0;
      totalSize = 0;
      // Four words make one 16-byte block, so 2048 words give 512 blocks.
      blockCount = (short) (imageHeader.length / 4);
    }
  }

  /**
   * 文件读取完成，并且firmware发送结果回调
   */
  public interface UpdateListener {

    void onSuccess();

    void onFailure(int delay);

    void onProgress(int percentage);
  }

  /**
   * If reading or parsing throws, the listener is told of the failure and no write is attempted.
   */
  public void startUpdate(File osFile, BleDevice device, UpdateListener listener) {
    this.device = device;
    this.listener = listener;
    LogUtils2.log("dorrefen", "osFile");

    try {
      FileInputStream inputStream = new FileInputStream(osFile);
      int length = inputStream.read(imageBuffer, 0, imageBuffer.length);
      inputStream.close();

      imageHeader = new ImageHeader(imageBuffer, length);

    } catch (Exception ex) {
      LogUtils2.log("onWriteFailure" + getCallerLocation());
      notifyFailure();
      return;
    }

    startProgramming();
  }

  /**
   * With no parsed header, this reports failure instead of writing.
   */
  private void startProgramming() {
    LogUtils2.log("startProgramming");
    if (imageHeader != null) {
      sentBlocks = 0;
      // Write the image header first
      BleManager.getInstance().write(device,
          "f000ffc0-0451-4000-b000-000000000000", "f000ffc1-0451-4000-b000-000000000000",
          imageHeader.toBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int flag, int errorCode, byte[] value) {
              LogUtils2.log("onWriteSuccess" + getCallerLocation());
              // If the header is rewritten while blocks are still chained, the running chain
              // continues and no new one starts.
              if (programming == false) {
                LogUtils2.log(" mProgInfo.reset");
                blockProgress.reset();

                // Send the first block
                sendNextBlock();
              }
            }

            @Override
            public void onWriteFailure(BleException exception) {
              LogUtils2.log("onWriteFailure" + getCallerLocation());
              notifyFailure();
            }

          });
    } else {
      LogUtils2.log("onWriteFailure" + getCallerLocation());
      notifyFailure();
    }
  }

  /**
   * Stays silent when there is no listener or the update was stopped, so a stopped transfer never
   * reports a failure.
   */
  public void notifyFailure() {
    if (listener == null || stopped) {
      LogUtils2.log("oadListener runOADFail  isStop" + stopped + getCallerLocation());
      return;
    }
    listener.onFailure(delayTime);
  }

  /**
   * Each call sends one block. The next call is scheduled only from that block's write success, so
   * writes never overlap.
   */
  public void sendNextBlock() {
    if (stopped) {
      return;
    }
    // Send the next block
    if (blockProgress.blockIndex < blockProgress.blockCount) {
      programming = true;
      // Copy into packet buffer: [blkNumber, blockData[16 bytes]]
      packetBuffer[0] = HexUtils.lowByte(blockProgress.blockIndex);
      packetBuffer[1] = HexUtils.highByte(blockProgress.blockIndex);

      // byteOffset advances by BLOCK_SIZE with each index, so it always equals blockIndex * 16.
      System.arraycopy(imageBuffer, blockProgress.byteOffset, packetBuffer, 2, BLOCK_SIZE);

      BleManager.getInstance().write(device, "f000ffc0-0451-4000-b000-000000000000",
          "f000ffc2-0451-4000-b000-000000000000", packetBuffer,
          new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int flag, int errorCode, byte[] value) {
              sentBlocks++;
              blockProgress.blockIndex++;
              blockProgress.byteOffset += BLOCK_SIZE;

              // For example, after block 256 of 512 the progress is 50. blockCount cannot be zero
              // here because of the index check above.
              int percent =
                  blockProgress.blockIndex * 100
                      / blockProgress.blockCount;
              listener.onProgress(percent);
              LogUtils2.log("FwUpdateActivity_CC26xx",
                  "nBlocks :" + blockProgress.blockCount + "    Sent block :" + blockProgress.blockIndex
                  + "    当前更新进度:" + percent + "%" + "delayTime=" + delayTime);

              // Success is reported once, when the last block's write succeeds.
              if (blockProgress.blockIndex
                  == blockProgress.blockCount) {
                programming = false;
                listener.onSuccess();
              } else {
                // Waits getDelayTime() before the next block, which is 60 once the failure flag
                // has been seen.
                RxTimer.timerSubscribe(getDelayTime(), aLong -> {
                  sendNextBlock();
                });
              }
            }

            @Override
            public void onWriteFailure(BleException exception) {
              LogUtils2.log("onWriteFailure" + getCallerLocation());
              // Clearing programming lets a later restart reset progress and start from block 0.
              programming = false;
              notifyFailure();
            }
          });
    } else {
      // Write complete
      LogUtils2.log(" mProgramming.false");
      programming = false;
    }

  }

  /**
   * Frame 1 is the method that called this one. The result is that caller's file name and line,
   * used only in log text.
   */
  public static String getCallerLocation() {
    StackTraceElement element = new Throwable().getStackTrace()[1];
    return element.getFileName() + ": Line " + element.getLineNumber();
  }

  public int getDelayTime() {
    if (otaFailureFlag) {
      delayTime = 60;
    }
    return delayTime;
  }

  /**
   * Returns this so the call can be chained.
   */
  public FirmwareUpdater setOtaFailureFlag(boolean bool) {
    otaFailureFlag = bool;
    LogUtils2.log("setOtaFailureFlag otaFailureFlag=" + bool);
    return this;
  }
}
