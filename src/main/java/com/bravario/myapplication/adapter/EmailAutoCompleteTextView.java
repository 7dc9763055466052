package com.bravario.myapplication.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * E-mail field that offers the common mail domains: typing "tom" or "tom@g" suggests
 * "tom@gmail.com" and so on.
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "gmail.com",
            "hotmail.com", "outlook.com", "yahoo.com", "sina.com"};

    private final ArrayAdapter<String> adapter;

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        setAdapter(adapter);
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Rebuild the candidates from the name typed so far; the adapter's own filter then keeps
        // those that start with the whole text.
        String typed = text.toString();
        int at = typed.indexOf('@');
        String name = at < 0 ? typed : typed.substring(0, at);
        List<String> candidates = new ArrayList<>();
        if (name.length() > 0 && typed.indexOf('@', at + 1) < 0) {
            for (String domain : DOMAINS) {
                candidates.add(name + "@" + domain);
            }
        }
        adapter.clear();
        adapter.addAll(candidates);
        super.performFiltering(text, keyCode);
    }
}
