/*
 * Limits a numeric text field to decimal input with at most one digit after the point. An input
 * filter refuses typing past that digit and turns a point typed into an empty field into "0.". A
 * text watcher then reshapes text that still gets through, such as several characters inserted at
 * once: it clears a lone point, prefixes a leading point with zero and cuts surplus decimals.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 小数输入控件
 */

public class DecimalEditText extends AppCompatEditText {
    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        applyFilters();
        addDecimalWatcher();
    }

    public final void applyFilters() {
        // setFilters replaces any filters already set on the view with this single one.
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterDecimal(source, start, end, dest, dstart, dend)});
    }

    public final void addDecimalWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    return;
                }

                String text = s.toString();

                // A lone point is cleared rather than turned into "0.".
                if (s.length() == 1 && text.equals(".")) {
                    setText("");
                    return;
                }

                if (text.startsWith(".")) {
                    text = "0" + text;
                }

                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    //小数点后输入字符超过1个
                    if (text.length() - index > 2) {
                        // Everything after the point is dropped, not just the extra digit.
                        // Example: "1.23" has index 1 and length 4, and 4 - 1 = 3 > 2, leaving
                        // "1.".
                        setText(text.substring(0, index + 1));
                    } else { //字符串变化才setText
                        // The only possible difference here is the added leading zero, e.g. ".5"
                        // becoming "0.5"; skipping equal text avoids another setText and the
                        // callback it brings.
                        if (!TextUtils.equals(s.toString(), text)) {
                            setText(text);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * InputFilter contract: null keeps the inserted source, "" drops it. Example: dest "3.5" has
     * index 1 and tail ".5" of length 2, so any insert after the point is refused, while one
     * before the point passes.
     */
    public static CharSequence filterDecimal(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }

        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            //小数点后最多可输入一位
            if (dstart > index && mlength == 2) {
                return "";
            }
        }

        return null;
    }

}
