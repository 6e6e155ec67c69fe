/*
 * Big-endian 16-bit read and write at an offset; both touch index and index+1.
 */
package com.gardanex.cms.tools.utils;

/**
 * 短整型与字节的转换(高位在前), 用于日历数据文件 calendar 的记录
 */
public class ByteUtil
{
    public static short getShort(byte[] b, int index)
    {
        // Masking with 0xff stops sign extension, e.g. 0x01,0xF4 gives 500.
        return (short) (((b[index] & 0xff) << 8) | (b[index + 1] & 0xff));
    }

    public static void putShort(byte[] b, short s, int index)
    {
        b[index] = (byte) (s >> 8);
        b[index + 1] = (byte) s;
    }
}
