/*
 * Conversion helpers between bytes, hex text and strings, plus two helpers that restyle part of a
 * TextView's text. The hex helpers pair up. StringToAsciiString writes each char as hex, and
 * AsciiStringToString and hexStringToString read it back through hexStringToAlgorism.
 * bytesToHexString and HexCommandtoByte move between byte arrays and hex digits. getInt and
 * getVersionNum parse numbers out of a byte array and a dotted version string.
 */
package com.bravario.myapplication.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class StringUtils {
    // 字符数组转换成字符串输出
    public static String bytetoString(byte[] buf) {

        String str = "";

        int len = buf.length;
        // Each byte becomes one char by sign extension, so 0x41 gives 'A' but 0xC3 (-61) gives
        // char 0xFFC3. buf must not be null.
        for (int i = 0; i < len; ++i)
            str += (char) buf[i];

        return str;
    }

    /**
     * 将字符串转换为Ascii字符串
     * 字符串转ascii码，返回对应的ascii码十六进制
     */
    public static String StringToAsciiString(String para) {
        String str = "";
        // Each char gives at least two lowercase hex digits, so "A1" gives "4131". A char above
        // 0xFF gives more digits, so such output no longer splits into fixed pairs.
        for (int i = 0; i < para.length(); ++i)
            str += String.format("%02x", (int) para.charAt(i));

        return str;
    }

    /**
     * 功能：十六进制转换为字符串 如 40 40 01 31 应该传入的参数是16进制 返回值是40 40 01 31对应的String类型
     *
     * @param input
     * @param maxLen 每个字符对应的十六进制位数
     */
    public static String hexStringToString(String input, int maxLen) {
        // Trailing digits short of a full chunk are dropped, so "41424" with maxLen 2 gives "AB";
        // maxLen 0 throws ArithmeticException.
        int len = input.length() / maxLen;
        String output = "";
        for (int i = 0; i < len; ++i)
            output += (char) hexStringToAlgorism(input.substring(i * maxLen,
                    (i + 1) * maxLen));

        return output;
    }

    /**
     * 十六进制字符串转为整数
     */
    public static int hexStringToAlgorism(String hex) {
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        // Walks from the last digit, weighting each by 16 raised to its distance from the end:
        // "1F" gives 15 * 1 + 1 * 16 = 31.
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            // Any non-digit maps to its code minus 55, so 'A' to 'F' give 10 to 15. Other letters
            // are not rejected; for example, 'G' gives 16.
            if (c >= '0' && c <= '9')
                algorism = c - '0';
            else
                algorism = c - 55;
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    /**
     * 将以空格分隔的十六进制指令转为byte[]输出
     */
    public static byte[] HexCommandtoByte(byte[] sourceData) {
        byte[] destData;

        if (sourceData == null) {
            return null;
        }
        int sourceLen = sourceData.length;
        // Decodes with the platform default charset, then splits on single spaces.
        String sourcestr = new String(sourceData, 0, sourceLen);
        String str[] = sourcestr.split(" ");
        int len = str.length;
        destData = new byte[len];
        for (int i = 0; i < len; i++) {
            // Tokens that are not exactly two characters, including empty ones from doubled
            // spaces, become 0x00, and so do pairs that cannot be parsed. For example, "01 ff 3"
            // gives {0x01, (byte) 0xFF, 0x00}. An empty array still gives one 0x00 byte, since
            // splitting "" yields one empty token.
            if (str[i].length() != 2) {
                destData[i] = 0x00;
            } else {
                try {
                    destData[i] = (byte) Integer.parseInt(str[i], 16);
                } catch (Exception e) {
                    // 转换异常的时候以0x00处理
                    destData[i] = 0x00;
                }

            }

        }
        return destData;
    }

    /**
     * 将Byte[]转换16进制字符串
     */
    public static String bytesToHexString(byte[] buf) {
        StringBuilder hexString = new StringBuilder("");
        if (buf != null && buf.length > 0) {
            for (int i = 0; i < buf.length; i++) {
                // Masking with 0xFF stops sign extension, so -1 gives "ff", and single digits get
                // a leading 0. A null or empty array returns null, not "".
                String hex = Integer.toHexString(buf[i] & 0xFF);
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }
            return hexString.toString();
        }

        return null;
    }

    /**
     * 将两位一组的十六进制Ascii字符串转回普通字符串
     */
    public static String AsciiStringToString(String value) {
        String result = "";
        // Reverses StringToAsciiString for chars up to 0xFF, so "4131" gives "A1"; an odd trailing
        // digit is dropped.
        int max = value.length() / 2;
        for (int i = 0; i < max; i++) {
            char c;
            c = (char) hexStringToAlgorism(value.substring(i * 2, i * 2 + 2));
            result += String.valueOf(c);
        }
        return result;
    }

    /**
     * 将字节数组的前 intBaseNum 个字节转换为整型
     *
     * @param arr
     * @param bAllByteToInt
     *            -> true 时以最后一个字节为最高位（小端），false 时以第一个字节为最高位（大端）
     * @param intBaseNum
     *            -> 参与转换的字节数，不能超过 4
     */
    public static final int getInt(byte[] arr, boolean bAllByteToInt, int intBaseNum) {
        // arr must hold at least intBaseNum bytes. For {0x01, 0x02} and 2, true gives 0x0201 = 513
        // and false gives 0x0102 = 258. With 4 bytes, a top byte of 0x80 or more gives a negative
        // int, and intBaseNum 0 gives 0.
        int iRet = 0;
        if (arr == null) {
            throw new IllegalArgumentException("byte array is null!");
        } else if (intBaseNum > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        if (bAllByteToInt) {
            for (int i = intBaseNum - 1; i >= 0; i--) {
                iRet <<= 8;
                iRet |= (arr[i] & 0xff);
            }
        } else {
            for (int i = 0; i < intBaseNum; i++) {
                iRet <<= 8;
                iRet |= (arr[i] & 0xff);
            }
        }
        return iRet;
    }      //Byte数组转换整数int

    /**
     *  based on version: '1.0.0.1'
     *  获得对应的长度
     * @param version
     */
    public static int[] getVersionNum(String version, int avgLen) {
        // Slots that are not reached stay 0, and a null version returns all zeros; for example,
        // "1.2" with avgLen 4 gives {1, 2, 0, 0}.
        int[] res = new int[avgLen];
        if (version != null) {
            int forn = 0;
            String str = "";
            int i = 0;
            for (; i < version.length(); i++) {
                char ch = version.charAt(i);
                if (ch == '.') {
                    res[forn++] = Integer.valueOf(str);
                    str = "";
                    if (forn == avgLen - 1) {
                        break;
                    }
                    continue;
                }
                str += ch;
            }

            // After the break, i points at the last dot consumed, so i + 1 starts the final part.
            // Without a break, i is the length and str holds the final part.
            res[forn] = Integer.valueOf(i < version.length() ? version.substring(i + 1, version.length()) : str);
        }
        return res;
    }

    /**
     * 设置textview中指定字符的大小，颜色
     *
     * @param content        字符串
     * @param target         需要设置样式的字符
     * @param mEmprecipeNumb 需要设置颜色的textview
     */
    public static void setTextSizeColor(String content, String target, TextView mEmprecipeNumb) {
        try {
            int index = content.indexOf(target);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Only the single character at the first match is styled, whatever the target's
            // length. A missing target gives index -1, so setSpan throws and the catch leaves the
            // TextView unchanged.
            int length = index + 1;
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
            builder.setSpan(sizeSpan, index, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3030"));
            builder.setSpan(colorSpan, index, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEmprecipeNumb.setText(builder);
        } catch (Exception e) {
            if (BuildConfig.DEBUG)
                e.printStackTrace();
        }
    }

    /**
     * 设置textview中指定字段的大小
     *
     * @param content        字符串
     * @param target         需要设置大小的字段的起始内容
     * @param length         需要设置大小的字符数
     * @param mEmprecipeNumb 需要设置大小的textview
     */
    public static void setTextSize(String content, String target, int length, TextView mEmprecipeNumb) {
        try {
            int index = content.indexOf(target);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.70f);
            // A missing target or a range past the end throws inside the try, so the TextView
            // keeps its old text; stack traces print only in debug builds.
            builder.setSpan(sizeSpan, index, index + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEmprecipeNumb.setText(builder);
        } catch (Exception e) {
            if (BuildConfig.DEBUG)
                e.printStackTrace();
        }
    }
}
