// Stand-in replacement of the TinyPinyin library (Pinyin), written for this project.
// Conversion is handed on to pinyin4j; words of the configured dictionary are read from it first.
package com.github.promeg.pinyinhelper;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.Map;

public final class Pinyin {
    private static volatile CnCityDict dict;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dict = config == null ? null : config.dict;
    }

    /** Upper-case toneless pinyin of text with no separators; characters that are not Chinese are kept. */
    public static String toPinyin(String text) {
        // Characters are joined with no separator, unlike TinyPinyin, whose toPinyin takes a
        // separator string to put between characters.
        if (text == null) return "";
        Map<String, String> words = dict == null ? null : dict.words();
        StringBuilder out = new StringBuilder();
        int seg = 0;
        for (int i = 0; i < text.length(); ) {
            String hit = null;
            for (int len = Math.min(4, text.length() - i); words != null && len >= 2 && hit == null; len--)
                if (words.containsKey(text.substring(i, i + len))) hit = text.substring(i, i + len);
            if (hit == null) {
                i++;
                continue;
            }
            out.append(convert(text.substring(seg, i))).append(words.get(hit));
            i += hit.length();
            seg = i;
        }
        return out.append(convert(text.substring(seg))).toString();
    }

    private static String convert(String s) {
        if (s.isEmpty()) return s;
        HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
        f.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        f.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        f.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            return PinyinHelper.toHanYuPinyinString(s, f, "", true);
        } catch (Exception e) {
            return s;
        }
    }

    public static final class Config {
        CnCityDict dict;

        public Config with(CnCityDict d) {
            dict = d;
            return this;
        }
    }
}
