/*
 * TextView that takes epoch milliseconds as text and shows them as relative time, such as minutes
 * ago, through the TimeAgo library. It uses messages loaded for the default language at
 * construction.
 */
package com.torlavex.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.ResourceBundle;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

@SuppressLint("AppCompatCustomView")
public final class TimeAgoTextView extends TextView {
    public TimeAgoMessages messages;

    public TimeAgoTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Keeps only the language and drops the region, so for example a default of en-US loads
        // the "en" messages.
        Locale useLocale = Locale.forLanguageTag(Locale.getDefault().getLanguage());
        // Throws MissingResourceException if no bundle with this base name can be found.
        ResourceBundle bundle = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages", useLocale);
        TimeAgoMessages.Builder builder = new TimeAgoMessages.Builder();
        builder.setInnerBundle(bundle);
        TimeAgoMessages messageSource = builder.build();
        messages = messageSource;
    }

    @Override
    public void setText(CharSequence timeTemp, BufferType type) {
        String finalText = "";
        if (timeTemp != null && timeTemp.length() > 0) {
            long time = Long.parseLong(timeTemp.toString());
            StringBuilder timeAgo = new StringBuilder();
            // The library picks the period (minutes, hours, days...) and its text, past or future.
            timeAgo.append(TimeAgo.using(time, messages));
            finalText = timeAgo.toString();
        }
        super.setText(finalText, type);
    }

    public final TimeAgoMessages getMessages() {
        return messages;
    }
    /**
     * A new message source affects only later setText calls; text already shown is not redrawn.
     */
    public final void setMessages(TimeAgoMessages messageSource) {
        messages = messageSource;
    }
}
