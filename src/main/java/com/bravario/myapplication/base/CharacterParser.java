package com.bravario.myapplication.base;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese text into pinyin letters for the city index. Kept small: each common Chinese
 * character (GB2312 level 1, whose code order follows pinyin) becomes the first letter of its
 * pinyin, e.g. "北京" gives "bj". Other characters, Latin text included, are kept as they are.
 */
public class CharacterParser {
    // First GB2312 area-position code of each initial letter; the last entry ends level 1.
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    // No pinyin starts with i, u or v.
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 128) {
                sb.append(c);
            } else {
                sb.append(firstLetter(c));
            }
        }
        return sb.toString();
    }

    private char firstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        // Area and position are each stored plus 0xA0.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return c;
    }
}
