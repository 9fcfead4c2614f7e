/*
 * Supplies a dialog button listener that opens its LinkDialog's link in another activity. onClick
 * cycles through string states selected by a hashed switch: one state starts a VIEW intent for the
 * link through the static LinkDialog.context, and another state returns. That static context must
 * be set before any click arrives.
 */
package com.zalvato.yo.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ViewLinkOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Read when the click happens, so the link used is the owner's value at that moment.
     */
    final LinkDialog owner;

    ViewLinkOnClickListener(LinkDialog linkDialog) {
        owner = linkDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Flattened state machine: opens the owner's link in a viewer activity, then returns.
        String state = "\u06e4\u06d6\u06e5\u06d8\u06e2\u06e0\u06da\u06e6\u06dc\u06e8\u06e7\u06d8\u06db\u06db\u06d7\u06dc\u06d8\u06e5\u06df\u06d6\u06d8\u06e1\u06ec\u06df\u06db\u06d9\u06d7\u06eb\u06db\u06e6\u06d7\u06e5";
        while (true) {
            // The selector is the state's String.hashCode XORed with four constants, and each case
            // either sets the next state or returns.
            switch (state.hashCode() ^ 0x118 ^ 0x2d5 ^ 0x92 ^ 0x6dc7fce8) {
                case -1721828679:
                    state = "\u06db\u06e2\u06e4\u06e6\u06d9\u06db\u06e0\u06dc\u06e5\u06d6\u06da\u06e5\u06d8\u06d9\u06df\u06e5\u06e1\u06dc\u06e1\u06d6\u06d8\u06e4\u06d9\u06dc\u06d8\u06dc\u06e7\u06e8\u06df\u06d7\u06dc\u06db\u06e7\u06ec\u06d7\u06db\u06ec\u06e1\u06da\u06e7\u06e1\u06e6\u06e6\u06e8\u06e5\u06e0\u06ec\u06df";
                    break;
                case -1677070393:
                    // The loop's only exit; the dialog and which arguments are not read on any
                    // path.
                    return;
                case -1624423221:
                    state = "\u06db\u06df\u06db\u06e8\u06e5\u06dc\u06e0\u06eb\u06dc\u06e0\u06df\u06d6\u06d9\u06e4\u06d8\u06d8\u06db\u06e5\u06dc\u06d8\u06e1\u06e5\u06e0\u06e4\u06d6\u06db\u06db\u06d6\u06e8\u06df\u06ec";
                    break;
                case 34554706:
                    state = "\u06e2\u06da\u06e6\u06dc\u06eb\u06dc\u06d8\u06d6\u06e5\u06d7\u06db\u06e5\u06e4\u06df\u06e1\u06d6\u06ec\u06e5\u06df\u06e4\u06e6\u06e1\u06d8\u06e6\u06ec\u06ec\u06e2\u06d8\u06e5\u06ec\u06dc\u06ec\u06d7\u06e0\u06e7\u06d7\u06e2\u06eb\u06e6\u06e5\u06e5\u06ec\u06e5\u06e1\u06d8\u06da\u06ec\u06e8\u06e1\u06ec\u06d6\u06d8";
                    break;
                case 832600251:
                    // Uri.parse does no validation, and startActivity throws
                    // ActivityNotFoundException when no activity handles the URI; nothing here
                    // catches it, so it propagates out of onClick.
                    LinkDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getLink())));
                    // After starting the activity the method does not return here but moves on to
                    // another state.
                    state = "\u06dc\u06e2\u06e4\u06d8\u06e1\u06dc\u06d6\u06e1\u06d6\u06ec\u06d7\u06e2\u06e1\u06e6\u06d6\u06e7\u06e1\u06e0\u06db\u06d6\u06d8\u06e7\u06e1\u06e8\u06d8\u06d9\u06eb\u06e1\u06d7\u06e0\u06e0\u06e4\u06df\u06e6\u06e1\u06d6\u06e8\u06d6\u06e5\u06eb\u06e6\u06e7\u06d8\u06d8\u06dc\u06d8\u06e1\u06d9\u06e0\u06e0";
                    break;
                default:
                    break;
            }
        }
    }
}
