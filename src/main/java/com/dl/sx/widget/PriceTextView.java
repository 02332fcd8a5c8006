/*
 * Prefixes any non-empty text passed to the two-argument setText with the currency symbol, drawn
 * at 60 percent of the text size. The amount itself keeps the view's own size.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格文字：setText 传入金额数字，显示时前面加上小一号的 "¥"
 */
public class PriceTextView extends AppCompatTextView {
    private static final String SYMBOL = "¥";

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text that already starts with the symbol is left alone, so passing the displayed text
        // back in, as in setText(getText()), does not produce a second symbol. Null or empty text
        // passes through unchanged.
        if (!TextUtils.isEmpty(text) && !text.toString().startsWith(SYMBOL)) {
            SpannableString price = new SpannableString(SYMBOL + text);
            // The span covers only index 0 to SYMBOL.length(), so only the symbol shrinks.
            price.setSpan(new RelativeSizeSpan(0.6f), 0, SYMBOL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = price;
        }
        super.setText(text, type);
    }
}
