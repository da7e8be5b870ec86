package com.sunmi.test;

public class ByteUtils {

    /**
     * Two upper-case hex digits a byte, without a prefix.
     */
    public static String ByteArrToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * As ByteArrToHex, but "null" for a null array.
     */
    public static String ByteArrToHex2(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        return ByteArrToHex(bytes);
    }

    /**
     * The high and low byte of the low 16 bits of value.
     */
    public static byte[] getHighAndLowByte(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
