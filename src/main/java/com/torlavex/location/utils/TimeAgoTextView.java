package com.torlavex.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.ResourceBundle;

import p1.a_2;
import p1.b_2;

@SuppressLint("AppCompatCustomView")
public final class TimeAgoTextView extends TextView {
    public b_2 messages;

    public TimeAgoTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only the language is kept, so "en-GB" looks up the "en" bundle.
        Locale useLocale = Locale.forLanguageTag(Locale.getDefault().getLanguage());
        // getBundle throws MissingResourceException if no bundle is found, failing view inflation.
        ResourceBundle bundle = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages", useLocale);
        b_2 messageSource = new b_2(null);
        messageSource.a = bundle;
        messages = messageSource;
    }

    @Override
    public void setText(CharSequence timeTemp, BufferType type) {
        String finalText = "";
        // Null or empty input shows empty text. Non-numeric input throws NumberFormatException
        // from parseLong.
        if (timeTemp != null && timeTemp.length() > 0) {
            long time = Long.parseLong(timeTemp.toString());
            b_2 resources = messages;
            // A future time gives a negative value. Division truncates toward zero: -90500 ms
            // gives -90 s.
            long seconds = (System.currentTimeMillis() - time) / 1000;
            // elapsed time in minutes
            long minutes = Math.round(seconds / 60);
            StringBuilder timeAgo = new StringBuilder();
            a_2.b_2 period = null;
            // The first a_2.b_2 value whose check accepts minutes is used, so the order of
            // values() matters. If none matches, the text is empty.
            for (a_2.b_2 candidate : a_2.b_2.values()) {
                if (candidate.w.a(minutes)) {
                    period = candidate;
                    break;
                }
            }
            if (period != null) {
                String key = period.v;
                String text;
                int value;
                // Branches depend on ordinal positions; reordering a_2.b_2's constants changes
                // which branch runs.
                switch (period.ordinal()) {
                    case 2:
                        text = resources.b(key, minutes);
                        break;
                    case 4:
                        // Integer division truncates: 150 minutes gives 2.
                        text = a_2.a(resources, "ml.timeago.aboutanhour.past", key, Math.round(minutes / 60));
                        break;
                    case 6:
                        // 1440 minutes per day.
                        text = a_2.a(resources, "ml.timeago.oneday.past", key, Math.round(minutes / 1440));
                        break;
                    case 8:
                        // 43200 minutes, a 30-day month.
                        text = a_2.a(resources, "ml.timeago.aboutamonth.past", key, Math.round(minutes / 43200));
                        break;
                    case 12:
                        // 525600 minutes, a 365-day year.
                        text = resources.b(key, Math.round(minutes / 525600));
                        break;
                    case 14:
                        text = resources.b(key, Math.abs((float) minutes));
                        break;
                    case 16:
                        // Future values are negative, so float division, rounding and abs are
                        // used: -90 minutes gives -1.5, rounds to -1, abs 1. A value of 24 shows
                        // the one-day text instead.
                        value = Math.abs(Math.round(minutes / 60.0F));
                        if (value == 24) {
                            text = resources.a("ml.timeago.oneday.future");
                        } else {
                            text = a_2.a(resources, "ml.timeago.aboutanhour.future", key, value);
                        }
                        break;
                    case 18:
                        text = a_2.a(resources, "ml.timeago.oneday.future", key,
                                Math.abs(Math.round(minutes / 1440.0F)));
                        break;
                    case 20:
                        value = Math.abs(Math.round(minutes / 43200.0F));
                        // A value of 12 months shows the about-a-year text instead.
                        if (value == 12) {
                            text = resources.a("ml.timeago.aboutayear.future");
                        } else {
                            text = a_2.a(resources, "ml.timeago.aboutamonth.future", key, value);
                        }
                        break;
                    case 24:
                        text = resources.b(key, Integer.valueOf(Math.abs(Math.round(minutes / 525600.0F))));
                        break;
                    default:
                        text = resources.a(key);
                        break;
                }
                timeAgo.append(text);
            }
            finalText = timeAgo.toString();
        }
        super.setText(finalText, type);
    }

    public final b_2 getMessages() {
        return messages;
    }
    public final void setMessages(b_2 messageSource) {
        messages = messageSource;
    }
}
