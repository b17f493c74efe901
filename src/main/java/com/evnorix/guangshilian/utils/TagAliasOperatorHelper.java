/*
 * Sends JPush alias requests through one shared instance: a set request uses the bean's alias, a
 * delete request clears it, and sequence is passed through as the request's id.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名操作：注册后设置别名（action 2），退出登录时删除别名（action 3）。
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Requests that are not alias actions, or that have a null context or bean, are dropped
        // silently.
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            // A null or empty alias makes a set request do nothing, and action values other than 2
            // and 3 also do nothing.
            if (!TextUtils.isEmpty(tagAliasBean.alias)) {
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
            }
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
