package com.zalvato.yo.more;

import android.app.AlertDialog;
import android.content.Context;

import com.zalvato.R;

/**
 * Shows a link with a button that opens it and a button that only closes the dialog.
 */
public class LinkDialog {
    static Context context;
    private final String link;

    public LinkDialog(Context context, String link) {
        LinkDialog.context = context;
        this.link = link;
    }

    String getLink() {
        return link;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setMessage(link)
                .setPositiveButton(R.string.link_open, new ViewLinkOnClickListener(this))
                .setNegativeButton(R.string.link_cancel, new DialogNoOpOnClickListener(this))
                .show();
    }
}
