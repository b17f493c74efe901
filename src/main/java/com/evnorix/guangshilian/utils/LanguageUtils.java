/*
 * Converts place names between simplified and traditional Chinese one character at a time, using
 * two parallel character tables.
 */
package com.evnorix.guangshilian.utils;

/**
 * 城市、区县名的简繁转换。对照表只收地名（省市区县）中简繁不同的常用字，逐字替换。
 */
public class LanguageUtils {

    private static final String JIAN = "广东门阳汉连沈苏无锡乐兴凤鸡宁龙庆贵陕长乌鲁齐尔滨辽陆云湾岛济郑开张厦泽抚铁锦营芦华莱荆随黄冈娄怀顺区县镇乡宝兰临绍温丽义泸绵资达内凉红沧庄晋运吕扬盐闽赣饶鹰铜芜马鹤双绥岭罗头边亚万荣关个丰灵凯历杨闵闸静卢汇淀沟岗从萝萧余庐硚进园业发经术际场车机产线滩峡泾浔沪筑毕厅树赵钟韩郸烟枣陇银吴卫库伦萨满鸭盘顶许驻钦贺来宾贡节贝彦迁潍远维壮别肃贤鹏琼辖";
    /**
     * FAN must keep the same length as JIAN, with each character at its counterpart's index,
     * because convert maps by position.
     */
    private static final String FAN = "廣東門陽漢連瀋蘇無錫樂興鳳雞寧龍慶貴陝長烏魯齊爾濱遼陸雲灣島濟鄭開張廈澤撫鐵錦營蘆華萊荊隨黃岡婁懷順區縣鎮鄉寶蘭臨紹溫麗義瀘綿資達內涼紅滄莊晉運呂揚鹽閩贛饒鷹銅蕪馬鶴雙綏嶺羅頭邊亞萬榮關個豐靈凱歷楊閔閘靜盧匯澱溝崗從蘿蕭餘廬礄進園業發經術際場車機產線灘峽涇潯滬築畢廳樹趙鍾韓鄲煙棗隴銀吳衛庫倫薩滿鴨盤頂許駐欽賀來賓貢節貝彥遷濰遠維壯別肅賢鵬瓊轄";

    /**
     * lantype "1" 转为简体，"2" 转为繁体，其他原样返回；null 返回 null
     */
    public static String getStr(String lantype, String text) {
        if (text == null) {
            return null;
        }
        if ("1".equals(lantype)) {
            return convert(text, FAN, JIAN);
        } else if ("2".equals(lantype)) {
            return convert(text, JIAN, FAN);
        }
        return text;
    }

    private static String convert(String text, String from, String to) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character at index k of from becomes to.charAt(k); characters absent from from are
            // copied unchanged, so text outside the tables passes through as is.
            int k = from.indexOf(c);
            sb.append(k >= 0 ? to.charAt(k) : c);
        }
        return sb.toString();
    }
}
