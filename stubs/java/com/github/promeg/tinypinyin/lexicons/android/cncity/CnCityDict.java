// Stand-in replacement of the TinyPinyin city lexicon (CnCityDict), written for this project.
// Readings of place names that pinyin4j gets wrong (it reads 长 as ZHANG, 朝 as ZHAO, ...).
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict {
    private static CnCityDict instance;
    private final Map<String, String> words = new HashMap<>();

    private CnCityDict() {
        String[] pairs = {"长沙", "CHANGSHA", "朝阳", "CHAOYANG", "长治", "CHANGZHI", "长乐", "CHANGLE", "长葛", "CHANGGE",
                "长寿", "CHANGSHOU", "长垣", "CHANGYUAN", "长岭", "CHANGLING", "长宁", "CHANGNING", "长海", "CHANGHAI",
                "长丰", "CHANGFENG", "长武", "CHANGWU", "长阳", "CHANGYANG", "长汀", "CHANGTING", "长安", "CHANGAN",
                "乐亭", "LAOTING", "柏乡", "BAIXIANG", "繁峙", "FANSHI", "黄陂", "HUANGPI", "大埔", "DAPU"};
        for (int i = 0; i < pairs.length; i += 2) words.put(pairs[i], pairs[i + 1]);
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) instance = new CnCityDict();
        return instance;
    }

    /** Word to upper-case pinyin without tones or spaces. */
    public Map<String, String> words() {
        return words;
    }
}
