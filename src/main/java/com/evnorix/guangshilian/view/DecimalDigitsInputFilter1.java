/*
 * Rejects any edit that would leave the whole text outside a digits-with-optional-fraction
 * pattern.
 */
package com.evnorix.guangshilian.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 限制小数点前最多 intDigits 位、小数点后最多 decimalDigits 位
 */
public class DecimalDigitsInputFilter1 implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter1(int intDigits, int decimalDigits) {
        // With (3, 2) the pattern is ^\d{0,3}(\.\d{0,2})?$, which also accepts "", "." and ".5".
        pattern = Pattern.compile("^\\d{0," + intDigits + "}(\\.\\d{0," + decimalDigits + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text is checked as it would look after the edit: typing "5" into "12.34" gives
        // "12.345", which is rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        // 拒绝这次输入；删除时保留原文
        return dest.subSequence(dstart, dend);
    }
}
