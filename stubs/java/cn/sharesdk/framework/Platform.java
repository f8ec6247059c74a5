// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: shares text through Android's chooser.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    public Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /**
     * Reports onComplete as soon as the chooser opens, before anything is sent; ShareSDK's share
     * takes ShareParams, not plain text.
     */
    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(send, name));
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        } catch (ActivityNotFoundException e) {
            listener.onError(this, ACTION_SHARE, e);
        }
    }

    public void cancel() {
        listener.onCancel(this, ACTION_SHARE);
    }
}
