/*
 * Sends a firmware image file to a BLE device one block at a time through FastBle writes. osFile
 * reads the file into mFileBuffer and parses an ImgHdr, whose CRC is computed over the image.
 * startProgramming then writes the 16-byte header to one characteristic, and once that write
 * succeeds programBlock writes 18-byte blocks to another characteristic. Each block is sent only
 * after the previous write has succeeded and a timer delay has run, progress is tracked in
 * mProgInfo, and results are reported through OADListener. setStop halts the chain, reStartUpdate
 * resends the header, and a longer delay is used once the failure flag is set.
 */
package com.dorrefen.foreoasianapp.helper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RxTimer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OTAHelper {

    /**
     * 0x40000 is 262144 bytes, the largest image osFile reads.
     */
    protected final static int FILE_BUFFER_SIZE = 0x40000;
    /**
     * Each block write is 2 bytes of block index followed by OAD_BLOCK_SIZE bytes of image data.
     */
    protected final static int OAD_BUFFER_SIZE = 2+16;
    /**
     * Image lengths are counted in 4-byte flash words, so a byte count is divided by this value.
     */
    protected final static int HAL_FLASH_WORD_SIZE = 4;
    protected ImgHdr mFileImgHdr;
    protected BleDevice mDevice;
    protected OADListener oadListener;
    /**
     * This counter is incremented on every block write that succeeds and is reset each time the
     * header is sent.
     */
    protected int packetsSent = 0;//发送的包数量

    public static final String NAME_ADVERTISING = "UFO";
    public static final String NAME_ADVERTISING_FOFO  = "FOFO";
    public static final String NAME_ADVERTISING_MINI = "UFO MINI";
    public static final String NAME_ADVERTISING_LUNA3 = "LUNA 3";
    public static final String NAME_ADVERTISING_LUNA3_PLUS = "LUNA3 PLUS";
    public static final String NAME_ADVERTISING_LUNA3_MINI = "LUNA MINI3";
    // MAC for OAD Mode
    public static String LUNA3_OTA_MAC = "01:D0:AD:0A:D0:AD";
    // MAC for OAD Mode
    public static String LUNA3_PLUS_OTA_MAC = "02:D0:AD:0A:D0:AD";
    // MAC for OAD Mode
    public static String LUNA_MINI3_OTA_MAC = "03:D0:AD:0A:D0:AD";
    public static String BEAR_OTA_MAC = "06:D0:AD:0A:D0:AD";
    public static String BEAR_MINI_OTA_MAC = "07:D0:AD:0A:D0:AD";


    /**
     * The list holds the five device addresses defined above.
     */
    public static List OTAList = new ArrayList<String>() {
        {
            add(LUNA3_OTA_MAC);
            add(LUNA3_PLUS_OTA_MAC);
            add(LUNA_MINI3_OTA_MAC);
            add(BEAR_OTA_MAC);
            add(BEAR_MINI_OTA_MAC);
        }
    };

    /**
     * The map translates an advertised device name into its OAD-mode address, for three of the
     * names only.
     */
    public static HashMap<String, String> name2MacMap = new HashMap<String, String>() {
        {
            put(NAME_ADVERTISING_LUNA3, LUNA3_OTA_MAC);
            put(NAME_ADVERTISING_LUNA3_PLUS, LUNA3_PLUS_OTA_MAC);
            put(NAME_ADVERTISING_LUNA3_MINI, LUNA_MINI3_OTA_MAC);
        }
    };
    private boolean isOTAFinish = false;

    /**
     * OAD Block Size
     */
    protected final static int OAD_BLOCK_SIZE = 16;
    public static int DELAY_STATIC_TIME = 20;
    /**
     * The per-instance delay between blocks starts at 20 and is passed to RxTimer.timerSubscribe.
     */
    public int delayTime = DELAY_STATIC_TIME;

    private boolean otaFailureFlag;
    // allocate buffers for the entire image
    protected final byte[] mFileBuffer = new byte[FILE_BUFFER_SIZE];
    /**
     * The buffer is reused for every block, so each block must be fully written before the next
     * one is prepared, which the success-then-timer chain ensures.
     */
    protected final byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];

    // image transfer configuration
    protected ProgInfo mProgInfo = new ProgInfo();
    /**
     * The flag is set when blocks start flowing; while it is true, a successful header write does
     * not start a second block loop.
     */
    protected boolean mProgramming = false;
    protected boolean isStop = false;

    /**
     * Both stopping and resuming reset progress to block 0; reset reads mFileImgHdr.len, so a
     * header must already have been parsed by osFile.
     */
    public void setStop(boolean stop) {
        isStop = stop;
        Logger.d("setStop mProgInfo.reset");
        mProgInfo.reset();
    }

    /**
     * The file and header loaded by osFile are reused, and setting the failure flag makes later
     * blocks use the longer delay.
     */
    public void reStartUpdate(boolean otaFailureFlag) {
        Logger.d("reStartUpdate", delayTime + "");
        this.otaFailureFlag = otaFailureFlag;
        startProgramming();
    }

    /**
     * This is the entry point: it stores the device and listener used by every later write, loads
     * the image and starts the transfer.
     */
    public void osFile(File hexFile, final BleDevice mDevice, final OADListener oadListener) {
        this.mDevice = mDevice;
        this.oadListener = oadListener;
        Logger.d("dorrefen", "osFile");
        try {
            FileInputStream inputStream = new FileInputStream(hexFile);
            // A single read copies at most 262144 bytes, and fileLen is the count it returned; any
            // read error reports failure and stops.
            int fileLen = inputStream.read(mFileBuffer, 0, mFileBuffer.length);
            inputStream.close();
            // save the header
            mFileImgHdr = new ImgHdr(mFileBuffer, fileLen);
        } catch (Exception e) {
            Logger.d("onWriteFailure" + getLineInfo());
            runOADFail();
            return;
        }
        startProgramming();
    }

    public boolean isOTAFinish() {
        return isOTAFinish;
    }

    /**
     * **********开始升级  步骤1***************
     */
    private void startProgramming() {
        // A null header, meaning no file was loaded, fails at once instead of writing anything.
        Logger.d("startProgramming");
        if (mFileImgHdr != null) {
            // The header is written first; block transfer starts only from its success callback.
            packetsSent = 0;
            //发送镜像头
            BleManager.getInstance().write(
                    mDevice,
                    "f000ffc0-0451-4000-b000-000000000000",
                    "f000ffc1-0451-4000-b000-000000000000",
                    mFileImgHdr.getRequest(),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Logger.d("onWriteSuccess" + getLineInfo());
                            // Progress is reset before the first block, so blocks always begin at
                            // index 0 and offset 0.
                            if (!mProgramming) {
                                Logger.d(" mProgInfo.reset");
                                mProgInfo.reset();
                                programBlock();
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            Logger.d("onWriteFailure" + getLineInfo());
                            //提示升级失败
                            runOADFail();
                        }
                    });

        } else {
            Logger.d("onWriteFailure" + getLineInfo());
            runOADFail();
        }
    }

    /**
     * Failure is reported only when a listener exists and the transfer was not stopped, and it
     * carries the current delay; otherwise it is only logged.
     */
    public void runOADFail() {
        if (oadListener != null && !isStop) {
            oadListener.runOADFail(delayTime);
        } else {
            Logger.d("oadListener runOADFail  isStop" + isStop + getLineInfo());
        }
    }

    /**
     * **********开始升级  步骤2***************
     */
    public void programBlock() {
        // The stop check runs before every block, so setStop(true) ends the chain at the next
        // scheduled block.
        if (isStop) {
            return;
        }
        // Once iBlocks reaches nBlocks, or when nBlocks is 0, no write happens and the flag is
        // cleared.
        if (mProgInfo.iBlocks < mProgInfo.nBlocks)
        {
            mProgramming = true;
            // prepare block
            // form request
            mOadBuffer[0] = FileUtil.Conversion.loUint16((mProgInfo.iBlocks));
            // The block index is stored in the first two bytes through
            // FileUtil.Conversion.loUint16 and hiUint16, followed by 16 bytes copied from offset
            // iBytes of the image.
            mOadBuffer[1] = FileUtil.Conversion.hiUint16((mProgInfo.iBlocks));
            // copy next OAD_BLOCK_SIZE bytes into the OAD buffer
            System.arraycopy(mFileBuffer, mProgInfo.iBytes, mOadBuffer, 2, OAD_BLOCK_SIZE);

            // Block data goes to the ffc2 characteristic, while the header went to ffc1.
            BleManager.getInstance().write(
                    mDevice,
                    "f000ffc0-0451-4000-b000-000000000000",
                    "f000ffc2-0451-4000-b000-000000000000",
                    mOadBuffer,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            // Indices advance only after a confirmed write, and the next block is
                            // scheduled only from here after getDelayTime(), so a failed write
                            // stops the chain instead of skipping data.
                            packetsSent++;//记录发送的包数
                            mProgInfo.iBlocks++;
                            mProgInfo.iBytes += 16;

                            // report progress
                            int progress = mProgInfo.iBlocks*100 / mProgInfo.nBlocks;
                            // For example, with nBlocks 256, after block 64 the progress is
                            // 64*100/256 = 25; the listener is called without a null check.
                            oadListener.onOADProgressRefresh(progress);
                            Logger.d("FwUpdateActivity_CC26xx", "nBlocks :" + mProgInfo.nBlocks + "    Sent block :" + mProgInfo.iBlocks + "    当前更新进度:" + progress + "%"+"delayTime="+delayTime);

                            // check if the image transfer completed
                            if (mProgInfo.iBlocks == mProgInfo.nBlocks) {
                                // Completion is signalled here, right after the last block write
                                // succeeds.
                                isOTAFinish = true;
                                oadListener.runOADSuccess();
                            } else {
                                // schedule to send next OAD block
                                RxTimer.timerSubscribe(getDelayTime(), o -> programBlock());
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            Logger.d("onWriteFailure" + getLineInfo());
                            //提示升级失败
                            runOADFail();
                        }
                    });


        } else {
            Logger.d(" mProgramming.false");
            mProgramming = false;
        }
    }


    /**
     * When the failure flag is set, delayTime becomes 60 and stays 60 for this instance, because
     * nothing lowers it again.
     */
    public int getDelayTime() {
        if (otaFailureFlag)
            delayTime = 60;
        return delayTime;
    }

    /**
     * The method returns this so calls can be chained.
     */
    public OTAHelper setOtaFailureFlag(boolean otaFailureFlag) {
        this.otaFailureFlag = otaFailureFlag;
        Logger.d("setOtaFailureFlag otaFailureFlag=" + otaFailureFlag);
        return this;
    }

    public static String getLineInfo() {
        // Stack frame 1 is the method that called getLineInfo, so the string names that caller's
        // file and line.
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return ste.getFileName() + ": Line "
                + ste.getLineNumber();
    }

    /**
     * ImgHdr derives the header fields from the start of the loaded image and packs them into the
     * 16-byte header request.
     */
    public class ImgHdr {
        // User-defined Image Identification bytes
        byte[] uid = new byte[4];
        // Flash Word address of image (address = word address * (4 Bytes/Word))
        short addr;
        // Size of the image in flash words, (size = len * (4 Bytes/Word))
        int len;
        // Version of the image, not used for comparisons
        short ver;
        // Image CRC, takes position of end-of-file that contains this as FFFF
        short crc0;
        short crc1;
        // Type of image, 0 = Onboard/multi-block, 1 = External Flash/single-block
        byte imgType;

        public ImgHdr(byte[] fileBuffer, int fileLen) {

            // For example, a 4096-byte file gives len 1024 words.
            len = (fileLen / HAL_FLASH_WORD_SIZE);
            // Bytes of the file are sign-extended as they are widened to short.
            ver = fileBuffer[0 + 4];

            uid[0] = fileBuffer[8];
            uid[1] = fileBuffer[8];
            uid[2] = fileBuffer[8];
            uid[3] = fileBuffer[8];
            addr = fileBuffer[8 + 5];
            imgType = fileBuffer[8 + 6];

            // The CRC must be computed after len is set, because calcImageCRC uses len to find
            // where the image ends.
            crc0 = calcImageCRC(0, fileBuffer);//calculates the image CRC
            // The second CRC slot is always sent as 0xFFFF.
            crc1 = (short) 0xFFFF;
            Logger.d("FwUpdateActivity_CC26xx", "ImgHdr.len = " + len);
            Logger.d("FwUpdateActivity_CC26xx", "ImgHdr.ver = " + ver);
            Logger.d("FwUpdateActivity_CC26xx", String.format("ImgHdr.uid = %02x%02x%02x%02x", uid[0], uid[1], uid[2], uid[3]));
            Logger.d("FwUpdateActivity_CC26xx", "ImgHdr.addr = " + addr);
            Logger.d("FwUpdateActivity_CC26xx", "ImgHdr.imgType = " + imgType);
            Logger.d("FwUpdateActivity_CC26xx", String.format("ImgHdr.crc0 = %04x", crc0));

        }

        /**
         * The 16-byte layout is crc0, crc1, ver and len as low/high byte pairs, then uid[0] in
         * bytes 8 to 11, addr as a byte pair, imgType, and a final 0xFF.
         */
        public byte[] getRequest() {
            byte[] request = new byte[16];

            request[0] = FileUtil.Conversion.loUint16(crc0);
            request[1] = FileUtil.Conversion.hiUint16(crc0);
            request[2] = FileUtil.Conversion.loUint16(crc1);
            request[3] = FileUtil.Conversion.hiUint16(crc1);
            request[4] = FileUtil.Conversion.loUint16(ver);
            request[5] = FileUtil.Conversion.hiUint16(ver);
            request[6] = FileUtil.Conversion.loUint16((short) len);
            request[7] = FileUtil.Conversion.hiUint16((short) len);
            request[8] = request[9] = request[10] = request[11] = uid[0];
            request[12] = FileUtil.Conversion.loUint16(addr);
            request[13] = FileUtil.Conversion.hiUint16(addr);
            request[14] = imgType;
            request[15] = (byte) 0xFF;

            return request;
        }

        /**
         * The image is walked in 4096-byte pages starting at page, skipping the first 4 bytes of
         * the first page, until len words have been covered.
         */
        short calcImageCRC(int page, byte[] buf) {
            short sum = 0;
            // The page number is multiplied by 4096 to get the byte offset of that page in buf.
            long sectoradd = page * 4096; //每个page 4K
            byte firstPage = (byte) page;
            // 每页 1024 个 4 字节单位
            byte lastPage = (byte) (len / 1024);
            // 最后一页中有效数据结束的字节位置
            int last = (len - lastPage * 1024) * HAL_FLASH_WORD_SIZE;
            // For example, len 1500 gives lastPage 1 and last (1500-1024)*4 = 1904, so the CRC
            // stops at byte 4096+1904 = 6000, the file length.
            lastPage = (byte) (lastPage + firstPage);

            while (true) {
                for (int i = 0; i < 4096; i++) {
                    // At i 0 of the first page, i becomes 3 and the loop increment makes it 4, so
                    // bytes 0 to 3 are excluded.
                    if (page == firstPage && i == 0) {
                        // 首页的前 4 个字节不参与计算
                        i += 3;
                    } else {
                        // The loop stops exactly at the end of the image; the two zero bytes push
                        // 16 zero bits through this shift-in CRC to finish it. With len 1024, last
                        // is 0, so the CRC ends at the start of page 1.
                        if (page == lastPage && i == last) {
                            sum = crc16(sum, (byte) 0x00);
                            sum = crc16(sum, (byte) 0x00);
                            return sum;
                        }
                        // Each remaining byte is folded into the running CRC at its absolute
                        // offset in buf.
                        sum = crc16(sum, buf[(int) (sectoradd + i)]);
                    }
                }
                // After a full page, the walk moves to the next 4096-byte page.
                page++;
                sectoradd = page * 4096;
            }
        }

        /**
         * crc16 shifts the byte's bits into the CRC's low end, most significant bit first, and
         * XORs in 0x1021 whenever a 1 bit leaves the top.
         */
        short crc16(short crc, byte c) {
            int i;

            final int poly = 0x1021; //crc-ccitt mask
            for (i = 0; i < 8; ++i) {
                // The top bit is captured before the shift, since the shift discards it.
                int highBit = (crc & 0x8000);
                crc <<= 1;
                //获取当前比特位，为1时置crc最低位
                int bit = (c & 0x80);
                // c & 0x80 is 128 exactly when the current top bit of the byte is set, even though
                // byte is signed.
                if (bit == 128) {
                    crc |= (0x0001);
                }
                if (highBit == 0x8000) {
                    crc ^= poly;
                }
                c <<= 1;
            }
            return crc;
        }

    }

    /**
     * ProgInfo holds the position of the block transfer, which is shared between programBlock and
     * the write callbacks.
     */
    public class ProgInfo {
        /**
         * Current image transfer position(equivalent to packets sent at the
         * moment)
         */
        public int iBytes;
        /**
         * Current number of blocks programmed
         */
        public short iBlocks;
        /**
         * Total number of OAD blocks to transfer
         */
        public short nBlocks;
        /**
         * Time packets of image have been sent for programming
         */
        public int iTimeElapsed;

        public ProgInfo() {
        }

        /**
         * For example, len 1024 words divided by 4 words per 16-byte block gives nBlocks 256.
         */
        public void reset() {
            iBytes = 0;
            iBlocks = 0;
            iTimeElapsed = 0;
            // len 以 4 字节为单位，每个块 16 字节
            nBlocks = (short) (mFileImgHdr.len / (OAD_BLOCK_SIZE / HAL_FLASH_WORD_SIZE));
        }

    }


    /**
     * The callbacks are for progress percent, failure with the current delay, and success after
     * the last block.
     */
    public interface OADListener {
        void onOADProgressRefresh(int Progress);
        void runOADFail(int delayTime);
        void runOADSuccess();
    }


}
