/*
 * Wraps any object under a single "list" key and serializes it with fastjson, e.g. [1,2] gives
 * {"list":[1,2]}.
 */
package com.evnorix.guangshilian.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

public class JsonUtils {
    public static String getJson(Object map){
        HashMap hashMap = new HashMap();
        hashMap.put("list",map);
        String toJson = JSON.toJSONString(hashMap);
        return toJson;
    }
}
