/*
 * Stores the logged-in user's profile and a few counters in one private SharedPreferences file
 * named by PREFERENCE_NAME, and reads them back. Typed put and get helpers each open that file,
 * write through an editor and commit synchronously, returning commit's result, while the getters
 * fall back to a default per type. put(Login) writes every profile field as a string key, and
 * getLogin rebuilds a Login from the same keys. The narrower getters and setters (id, logo, tel,
 * balance, notice counts) read or overwrite single keys of that same set. exit clears the whole
 * file, which makes isLogin false and getLogin null.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnorix.guangshilian.entry.Login;

/**
 * Description:保存登录类
 */
public class PreferencesLoginUtils {

    /**
     * Public and non-final, so any code may reassign it; every method reads it on each call, so a
     * change sends all later reads and writes to another preferences file.
     */
    public static String PREFERENCE_NAME = "login";

    /**
     * Uses commit rather than apply, so the write reaches storage before returning and the boolean
     * reports whether it succeeded; the other put methods follow the same pattern.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }


    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing value.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }


    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Same -1 fallback as getInt, widened to long.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }


    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * The -1 default is widened to -1.0f when the key is absent.
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getFloat(key, defaultValue);
    }


    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * Clears every key in the file, including the notice counts and balance, not just the profile;
     * afterwards getUid returns "-1", isLogin false and getLogin null.
     */
    public static boolean exit(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * 判断用户是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // The default "-1" doubles as the logged-out marker, matching getUid and getLogin.
        String id = PreferencesLoginUtils.getString(context, "id", "-1");
        // "-1".equals(id) is null-safe, so the later null test cannot be reached too late; an
        // empty id also counts as logged out.
        if (!"-1".equals(id) && null != id && !"".equals(id)) {
            // The id must also parse as an int: "42" gives true, while "abc" or "99999999999"
            // (beyond int range) throws and gives false.
            try {
                Integer.valueOf(id);
                return true;
            } catch (Exception ex) {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Locks on the class, so it does not interleave with getLogin, though the single-key setters
     * take no lock. A null user writes nothing and returns false.
     */
    public synchronized static boolean put(Context context, Login user) {
        if (user == null) {
            return false;
        }
        // All fields go into one editor and one commit, so the profile is saved together; by the
        // SharedPreferences contract a null value passed to putString removes that key, so a null
        // getter result drops it and getLogin later sees its default.
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("id", user.getId());
        editor.putString("user_type", user.getUser_type());
        editor.putString("user_name", user.getUser_name());
        editor.putString("user_tel", user.getUser_tel());
        editor.putString("weixin_number", user.getWeixin_number());
        editor.putString("nickname", user.getNickname());
        editor.putString("sex", user.getSex());
        editor.putString("nation", user.getNation());
        editor.putString("birthday", user.getBirthday());
        editor.putString("logo", user.getLogo());
        editor.putString("work_time", user.getWork_time());
        editor.putString("user_status", user.getUser_status());
        editor.putString("card_number", user.getCard_number());
        editor.putString("card_front", user.getCard_front());
        editor.putString("card_back", user.getCard_back());
        editor.putString("user_balance", user.getUser_balance());
        editor.putString("user_distance", user.getUser_distance());
        editor.putString("work_status", user.getWork_status());
        editor.putString("evaluation", user.getEvaluation());
        editor.putString("company_name", user.getCompany_name());
        editor.putString("company_cover", user.getCompany_cover());
        editor.putString("company_address", user.getCompany_address());
        editor.putString("company_email", user.getCompany_email());
        editor.putString("company_web", user.getCompany_web());
        editor.putString("company_describe", user.getCompany_describe());
        editor.putString("licence", user.getLicence());
        editor.putString("credit_code", user.getCredit_code());
        editor.putString("create_time", user.getCreate_time());
        editor.putString("update_time", user.getUpdate_time());
        editor.putString("enter_endtime", user.getEnter_endtime());
        editor.putString("last_login_time", user.getLast_login_time());
        editor.putString("user_pass_status", user.getUser_pass_status());
        editor.putString("city", user.getCity());
        // The count key is shared with putNoticenum and getNoticenum, so saving a user overwrites
        // the notice count and vice versa.
        editor.putString("count", user.getCount());
        return editor.commit();
    }


    /**
     * 保存公告数量
     *
     * @param context
     * @param value
     * @return
     */
    public static boolean putNoticenum(Context context, String value) {
        // Writes the same count key that put(Login) fills and getLogin reads back.
        return putString(context, "count", value);
    }

    public static boolean putNoticenum1(Context context, String value) {
        return putString(context, "count1", value);
    }

    public static boolean putNoticenum2(Context context, String value) {
        return putString(context, "count2", value);
    }

    /**
     * Counts are kept as strings; "0" is returned when nothing is stored.
     */
    public static String getNoticenum(Context context) {
        return getString(context, "count", "0");
    }

    public static String getNoticenum1(Context context) {
        return getString(context, "count1", "0");
    }

    public static String getNoticenum2(Context context) {
        return getString(context, "count2", "0");
    }


    /**
     * Returns "-1" when no user is saved, the same marker isLogin and getLogin test.
     */
    public static String getUid(Context context) {
        return getString(context, "id", "-1");
    }

    public static String getLogo(Context context) {
        return getString(context, "logo", "");
    }

    public static String getMobile(Context context) {
        return getString(context, "user_tel", "");
    }

    /**
     * Overwrites only user_tel, so the next getLogin returns the new number alongside the other
     * saved fields.
     */
    public static boolean pueMobile(Context context, String mobile) {
        return putString(context, "user_tel", mobile);
    }

    public static String getNickname(Context context) {
        return getString(context, "nickname", "");
    }

    public static String getUsername(Context context) {
        return getString(context, "user_name", "");
    }

    /**
     * Parses the stored balance string: "12.5" yields 12.5, a missing key yields 0.0 through the
     * "0" default, and text that is not a number is swallowed by the catch and also yields 0.0.
     */
    public static double getAccount(Context context) {
        String account = getString(context, "user_balance", "0");

        double mNum = 0;
        try {
            mNum = Double.valueOf(account);
        } catch (Exception e) {

        }
        return mNum;
    }

    /**
     * Stores the balance unchecked; getAccount turns an unparsable value into 0.0.
     */
    public static boolean putAccount(Context context, String account) {
        return putString(context, "user_balance", account);
    }


    /**
     * Reads a stored string and parses it as an int; a missing key gives "0", and a parse failure
     * leaves result at 0.
     */
    public static int getMenuNoticeNum(Context context) {
        String cityName = getString(context, "", "0");
        int result = 0;
        try {
            result = Integer.valueOf(cityName);
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Writes the same key getMenuNoticeNum reads; the value is stored as a string and only parsed
     * on read.
     */
    public static void setMenuNoticeNum(Context context, String userName) {
        putString(context, "", userName);
    }

    /**
     * Rebuilds a Login from the keys put writes, under the same class lock. Only a stored or
     * missing id of "-1" yields null; any other id, even "" or non-numeric, produces an object, so
     * this check is looser than isLogin.
     */
    public static synchronized Login getLogin(Context context) {
        Login user = null;
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String id = settings.getString("id", "-1");
        if ("-1".equals(id)) {
            return user;
        } else {
            String user_type = settings.getString("user_type", "");
            String user_name = settings.getString("user_name", "");
            String user_tel = settings.getString("user_tel", "");
            String weixin_number = settings.getString("weixin_number", "");
            String nickname = settings.getString("nickname", "");
            String sex = settings.getString("sex", "");
            String nation = settings.getString("nation", "");
            String birthday = settings.getString("birthday", "");
            String logo = settings.getString("logo", "");
            String work_time = settings.getString("work_time", "");
            String user_status = settings.getString("user_status", "");
            String card_number = settings.getString("card_number", "");
            String card_front = settings.getString("card_front", "");
            String card_back = settings.getString("card_back", "");
            // Unlike the other fields, balance and count default to "0", matching getAccount and
            // getNoticenum.
            String user_balance = settings.getString("user_balance", "0");
            String user_distance = settings.getString("user_distance", "");
            String work_status = settings.getString("work_status", "");
            String evaluation = settings.getString("evaluation", "");
            String company_name = settings.getString("company_name", "");
            String company_cover = settings.getString("company_cover", "");
            String company_address = settings.getString("company_address", "");
            String company_email = settings.getString("company_email", "");
            String company_web = settings.getString("company_web", "");
            String company_describe = settings.getString("company_describe", "");
            String licence = settings.getString("licence", "");
            String credit_code = settings.getString("credit_code", "");
            String create_time = settings.getString("create_time", "");
            String update_time = settings.getString("update_time", "");

            String enter_endtime = settings.getString("enter_endtime", "");

            String last_login_time = settings.getString("last_login_time", "");
            String user_pass_status = settings.getString("user_pass_status", "");
            String city = settings.getString("city", "");

            String count = settings.getString("count", "0");


            // A fresh Login on each call; changes to it are not saved until it is passed back to
            // put.
            user = new Login();
            user.setId(id);
            user.setUser_type(user_type);
            user.setUser_name(user_name);
            user.setUser_tel(user_tel);
            user.setWeixin_number(weixin_number);
            user.setNickname(nickname);
            user.setSex(sex);
            user.setNation(nation);
            user.setBirthday(birthday);
            user.setLogo(logo);
            user.setWork_time(work_time);
            user.setUser_status(user_status);
            user.setCard_number(card_number);
            user.setCard_front(card_front);
            user.setCard_back(card_back);
            user.setUser_balance(user_balance);
            user.setUser_distance(user_distance);
            user.setWork_status(work_status);
            user.setEvaluation(evaluation);
            user.setCompany_name(company_name);
            user.setCompany_cover(company_cover);
            user.setCompany_address(company_address);
            user.setCompany_email(company_email);
            user.setCompany_web(company_web);
            user.setCompany_describe(company_describe);
            user.setLicence(licence);
            user.setCredit_code(credit_code);
            user.setCreate_time(create_time);
            user.setUpdate_time(update_time);
            user.setEnter_endtime(enter_endtime);
            user.setLast_login_time(last_login_time);
            user.setUser_pass_status(user_pass_status);
            user.setCity(city);
            user.setCount(count);
        }
        return user;
    }
}
